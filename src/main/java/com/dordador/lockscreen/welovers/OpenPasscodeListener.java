/*
 * Opens PasscodeActivity from the settings screen when its preference is clicked.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.preference.Preference;

class OpenPasscodeListener implements Preference.OnPreferenceClickListener {

    final LockSettingsFragment settingsFragment;

    OpenPasscodeListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        Intent intent = new Intent(settingsFragment.context, PasscodeActivity.class);
        settingsFragment.startActivity(intent);

        // Returning false leaves the preference's own click handling in place.
        return false;
    }
}
