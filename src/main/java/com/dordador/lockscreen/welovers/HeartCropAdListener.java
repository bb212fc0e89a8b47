/*
 * Makes HeartCrop's ad view visible once its ad reports it has loaded, reaching that view through
 * the activity given at construction.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class HeartCropAdListener extends AdListener
{

    final HeartCrop crop;

    HeartCropAdListener(HeartCrop activity)
    {
        super();
        crop = activity;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        crop.adView.setVisibility(View.VISIBLE);
    }
}
