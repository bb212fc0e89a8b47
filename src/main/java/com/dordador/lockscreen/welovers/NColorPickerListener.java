/*
 * Opens a color picker dialog when its preference is clicked, with NColorPickerCallback saving the
 * result.
 */
package com.dordador.lockscreen.welovers;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class NColorPickerListener implements Preference.OnPreferenceClickListener {


    final LockSettingsFragment settingsFragment;

    NColorPickerListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // The dialog always starts at white, not at the color saved before.
        AmbilWarnaDialog colorPickDialog = new AmbilWarnaDialog(
                settingsFragment.context, Color.WHITE, new NColorPickerCallback(this));
        colorPickDialog.show();

        // Returning false lets the preference's default click handling run as well.
        return false;
    }
}
