/*
 * Stores the unlock size chosen in the dialog when its save button is clicked, closing the dialog
 * first.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SaveUnlockSizeListener implements View.OnClickListener {

    final UnlockSizeClickListener clickListener;
    private final Dialog dialog;

    SaveUnlockSizeListener(UnlockSizeClickListener clickListener, Dialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();

        // The value comes from settingsFragment.unlockSize, which UnlockSizeSeekListener updates
        // as the bar moves, and is written to the StartActivity.prefsName file.
        SharedPreferences.Editor editor = clickListener.settingsFragment.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("Unlock_Size", clickListener.settingsFragment.unlockSize);
        editor.commit();
    }
}
