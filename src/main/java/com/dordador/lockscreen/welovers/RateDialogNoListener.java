/*
 * Handles the "no" button of the rating dialog: it records the answer, closes the dialog and
 * finishes StartActivity.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateDialogNoListener implements View.OnClickListener {


    final StartActivity activity;
    private final Dialog dialog;

    RateDialogNoListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Resets the launch counter to 1 and stores isFirstt as false; the "yes" listener writes
        // the same counter but true.
        editor.putInt("APP_LAUNCH_TIMES", 1);
        editor.putBoolean("isFirstt", false);
        editor.commit();
        this.dialog.cancel();
        activity.finish();
    }
}
