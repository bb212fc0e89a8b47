// Stand-in for Google Mobile Ads (not served, not rebuilt): a() loaded, b() opened, c() closed.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
