/*
 * Opens the ChoosePhoto screen for the "Heart1" frame when its preference is clicked.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.preference.Preference;

class ChooseHeart1Listener implements Preference.OnPreferenceClickListener {


    final LockSettingsFragment settingsFragment;

    ChooseHeart1Listener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The frame is handed over through a static field, so it must be set before the activity
        // starts; returning false lets default preference handling run too.
        ChoosePhoto.frameName = "Heart1";
        Intent intent = new Intent(settingsFragment.context, ChoosePhoto.class);
        settingsFragment.startActivity(intent);
        return false;
    }
}
