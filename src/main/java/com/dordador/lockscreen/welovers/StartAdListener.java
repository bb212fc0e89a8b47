/*
 * Shows StartActivity's ad banner once an ad has loaded; failures and openings only pass through
 * to the base listener, so the banner keeps its current visibility.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {

    final StartActivity activity;

    StartAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
