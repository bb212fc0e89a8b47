package com.dordador.lockscreen.welovers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;

class SetNewPasswordListener implements Preference.OnPreferenceClickListener {

    final LockSettingsFragment settingsFragment;

    SetNewPasswordListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            Intent intent1 = new Intent();
            intent1.setAction("android.app.action.SET_NEW_PASSWORD");
            settingsFragment.startActivity(intent1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
