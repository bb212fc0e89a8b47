/*
 * Opens a fullscreen dialog with a seek bar for choosing the unlock size each time its preference
 * is clicked. The bar starts at settingsFragment.unlockSize, UnlockSizeSeekListener updates that
 * field as the bar moves, SaveUnlockSizeListener stores it and closes the dialog, and
 * CancelDialogListener only closes it.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class UnlockSizeClickListener implements Preference.OnPreferenceClickListener {

    final LockSettingsFragment settingsFragment;

    UnlockSizeClickListener(LockSettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // A new dialog is built on every click, so each opening starts from the current
        // unlockSize.
        final Dialog dialog = new Dialog(settingsFragment.context, R.style.Dialog_Fullscreen);

        dialog.setTitle("");
        dialog.setContentView(R.layout.unlock_size);

        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.volume_bar);
        Button save = (Button) dialog.findViewById(R.id.btnDialogSave);
        Button cancel = (Button) dialog.findViewById(R.id.btnDialogCancel);
        seekBar.setProgress(settingsFragment.unlockSize);
        seekBar.setOnSeekBarChangeListener(new UnlockSizeSeekListener(this));

        // if button is clicked, close the custom dialog
        save.setOnClickListener(new SaveUnlockSizeListener(this, dialog));
        cancel.setOnClickListener(new CancelDialogListener(this, dialog));

        dialog.show();

        // Returning false lets the preference's default click handling run too.
        return false;
    }
}
