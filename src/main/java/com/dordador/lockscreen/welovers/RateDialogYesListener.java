/*
 * Handles the "yes" button of the rating dialog by opening this app's store page, then records the
 * answer and closes both the dialog and StartActivity.
 */
package com.dordador.lockscreen.welovers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateDialogYesListener implements View.OnClickListener {


    final StartActivity activity;
    private final Dialog dialog;

    RateDialogYesListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // The market URI is built from the package name at run time, so it follows the id the
            // app is installed under.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Same reset as the "no" path, except that isFirstt is stored as true.
        editor.putInt("APP_LAUNCH_TIMES", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();
        this.dialog.cancel();
        activity.finish();
    }
}
