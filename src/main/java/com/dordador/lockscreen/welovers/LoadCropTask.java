/*
 * Loads the chosen wallpaper picture on a background thread, while the progress bar shows, and
 * stores it both on the screen and in the app object. Back on the UI thread, it hides the progress
 * bar and opens FgCropActivity for a result with request code 65.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

class LoadCropTask extends AsyncTask<Void, Void, Void>
{

    final FgWallpaperPhoto wallpaperPhoto;

    LoadCropTask(FgWallpaperPhoto photo)
    {
        super();
        wallpaperPhoto = photo;
    }

    protected Void loadWallpaperForCrop(Void ... params)
    {
        wallpaperPhoto.bitmap = wallpaperPhoto.loadBitmap(wallpaperPhoto.imagePath);
        // Set before onPostExecute runs, so the crop bitmap in the app object is already in place
        // when the crop screen opens.
        wallpaperPhoto.app.setCropBitmap(wallpaperPhoto.bitmap);
        return null;
    }

    protected void openCropActivity(Void result)
    {
        super.onPostExecute(result);
        try
        {
            wallpaperPhoto.progressBar.setVisibility(View.GONE);
        }
        
        catch(Exception exception)
        {
        }
        // A picture that could not be read leaves nothing to crop.
        if (wallpaperPhoto.bitmap == null)
            return;
        Intent intent = new Intent(wallpaperPhoto, FgCropActivity.class);
        // The same request code identifies this result when it comes back to the wallpaper screen.
        wallpaperPhoto.startActivityForResult(intent, 65);
    }

    @Override
    protected Void doInBackground(Void ... params)
    {
        return loadWallpaperForCrop(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        openCropActivity(result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        wallpaperPhoto.progressBar.setVisibility(View.VISIBLE);
    }
}
