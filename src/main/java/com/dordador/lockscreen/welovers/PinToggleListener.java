/*
 * Turns the PIN lock on or off when its checkbox preference is clicked, and enables or disables
 * the passcode entry to match.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class PinToggleListener implements Preference.OnPreferenceClickListener {

    final LockSettingsFragment settingsFragment;

    PinToggleListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // The checkbox has already switched to its new state when this listener runs, so checked
        // means the PIN is being turned on.
        if (((CheckBoxPreference) preference).isChecked()) {
            SharedPreferences prefs = settingsFragment.context.getSharedPreferences(StartActivity.PREFS_NAME,
                    Context.MODE_PRIVATE);
            // A stored PIN shorter than four characters, including none at all, sends the user to
            // set one first; "isPin" is not written on this path.
            if (prefs.getString("PinValue", "").length() < 4) {
                Intent intent = new Intent(settingsFragment.context, PasscodeActivity.class);
                settingsFragment.startActivity(intent);
            } else {
                SharedPreferences.Editor editor = settingsFragment.context.getSharedPreferences(StartActivity.PREFS_NAME,
                        Context.MODE_PRIVATE).edit();
                // The flag is kept as the string "true" or "false", not as a boolean.
                editor.putString("isPin", "true");
                editor.commit();
            }

            settingsFragment.passcodeScreen.setEnabled(true);
        } else {
            settingsFragment.passcodeScreen.setEnabled(false);
            SharedPreferences.Editor editor = settingsFragment.context.getSharedPreferences(StartActivity.PREFS_NAME,
                    Context.MODE_PRIVATE).edit();
            editor.putString("isPin", "false");
            editor.commit();
        }
        // Returning true marks the click as handled.
        return true;
    }
}
