/*
 * Opens the system screen for setting a new device password when its preference is clicked.
 */
package com.dordador.lockscreen.welovers;

import android.app.admin.DevicePolicyManager;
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
            Intent intent = new Intent();
            intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
            settingsFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
