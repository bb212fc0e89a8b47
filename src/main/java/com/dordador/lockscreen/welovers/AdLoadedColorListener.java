/*
 * Makes the ad banner of a BColor screen visible once its ad has finished loading, so the banner
 * shows only when it has content.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedColorListener extends AdListener {


    final BColor colorActivity;

    AdLoadedColorListener(BColor colorActivity) {
        this.colorActivity = colorActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        colorActivity.adView.setVisibility(View.VISIBLE);
    }
}
