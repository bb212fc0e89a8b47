/*
 * Reveals the crop screen's banner view when its ad finishes loading; the banner stays in whatever
 * visibility it had until then.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedShowProgressListener extends AdListener
{
    final FgCropActivity activity;

    AdLoadedShowProgressListener(FgCropActivity cropActivity)
    {
        super();
        activity = cropActivity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
