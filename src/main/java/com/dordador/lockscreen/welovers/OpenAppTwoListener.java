/*
 * Opens the second promoted app in the store when its tile is clicked, using the URL that
 * FetchAppsTask saved in appUrl2.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenAppTwoListener implements View.OnClickListener {


    final StartActivity activity;

    OpenAppTwoListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // With an empty URL the click does nothing.
        if (activity.appUrl2.length() > 0) {
            String url = activity.appUrl2.replace
                    ("https://play.google.com/store/apps/",
                            "market://");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
        }

    }
}
