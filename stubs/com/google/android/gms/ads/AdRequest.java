// Stand-in for Google Mobile Ads (not served, not rebuilt): an ad request that asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
