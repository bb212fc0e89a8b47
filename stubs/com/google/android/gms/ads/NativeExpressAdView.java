// Stand-in for Google Mobile Ads (not served, not rebuilt): a blank view whose every load
// finishes at once, reported to the listener's onAdLoaded() on the main thread; resume(), pause()
// and destroy() do nothing. Its blank ad is a plain grey block.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {

    private AdListener listener = new AdListener();

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            public void run() {
                listener.onAdLoaded();
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
