/*
 * Keeps the wallpaper screen's banner hidden until an ad has loaded, then shows it.
 */
package com.dordador.lockscreen.welovers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedShowAdListener extends AdListener
{

    final FgWallpaperPhoto wallpaperPhoto;

    AdLoadedShowAdListener(FgWallpaperPhoto photo)
    {
        super();
        wallpaperPhoto = photo;
    }

    public void onAdLoaded()
    {
        super.onAdLoaded();
        wallpaperPhoto.adView.setVisibility(View.VISIBLE);
        // Both the stored adView field and the view found again by id are made visible, so the
        // banner shows even if the two are not the same view.
        wallpaperPhoto.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }
}
