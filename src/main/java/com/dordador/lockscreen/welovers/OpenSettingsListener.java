/*
 * Starts the Settings activity from StartActivity when the view this listener is attached to is
 * clicked.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener{

    final StartActivity activity;

    OpenSettingsListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent i = new Intent();
        i.setClass(activity, Settings.class);
        activity.startActivity(i);

    }
}
