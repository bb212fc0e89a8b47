/*
 * Reacts to the user closing an ad on the wallpaper screen. It always asks FgWallpaperPhoto for a
 * fresh ad. It then starts SaveWallpaperTask, but only when a cropped bitmap is ready to save.
 */
package com.dordador.lockscreen.welovers;

import com.google.android.gms.ads.AdListener;

class AdClosedSaveWallpaperListener extends AdListener
{

    final FgWallpaperPhoto wallpaperPhoto;

    AdClosedSaveWallpaperListener(FgWallpaperPhoto photo)
    {
        super();
        wallpaperPhoto = photo;
    }

    public void onAdClosed()
    {
        wallpaperPhoto.requestAd();
        // With no app object or no cropped bitmap there is nothing to save, so the screen stays
        // open and no task runs.
        if(wallpaperPhoto.app == null || wallpaperPhoto.app.getCropBitmap() == null)
        {
            return;
        } else
        {
            (new SaveWallpaperTask(wallpaperPhoto)).execute();
            return;
        }
    }
}
