package com.dordador.lockscreen.welovers;

import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener
    implements AdapterView.OnItemClickListener
{
    final FgWallpaperPhoto wallpaperPhoto;

    WallpaperItemClickListener(FgWallpaperPhoto photo)
    {
        wallpaperPhoto = photo;
    }

    /**
     * Decodes the chosen wallpaper's resource sampled toward screen size; the result may be null
     * if decoding fails.
     */
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        wallpaperPhoto.bitmap = BitmapUtils.decodeSampledResource(wallpaperPhoto, wallpaperPhoto.wallpapers[position], wallpaperPhoto.screenWidth, wallpaperPhoto.screenHeight);
        wallpaperPhoto.app.setCropBitmap(wallpaperPhoto.bitmap);
        wallpaperPhoto.imageView.setImageBitmap(wallpaperPhoto.bitmap);
    }
}
