package com.dordador.lockscreen.welovers;

import com.google.android.gms.ads.a_2;

class AdLoadedShowProgressListener extends a_2
{
    final FgCropActivity activity;

    AdLoadedShowProgressListener(FgCropActivity cropActivity)
    {
        super();
        activity = cropActivity;
    }

    /**
     * The ad view stays hidden until an ad has loaded.
     */
    public void a()
    {
        super.a();
        activity.adView.setVisibility(android.view.View.VISIBLE);
    }
}
