/*
 * Opens WinterLock from the settings screen when its preference is clicked; returning false lets
 * the preference's default click handling run too.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.preference.Preference;

class OpenWinterLockListener implements Preference.OnPreferenceClickListener {

    final LockSettingsFragment settingsFragment;

    OpenWinterLockListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(settingsFragment.context, WinterLock.class);
        settingsFragment.startActivity(intent);
        return false;
    }
}
