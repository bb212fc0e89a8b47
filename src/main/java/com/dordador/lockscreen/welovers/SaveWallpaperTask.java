/*
 * Saves the cropped wallpaper held by the app object to "backimage.JPEG" on a background thread. A
 * saving toast and the progress bar show first. Back on the UI thread, the task hides the progress
 * bar and closes the wallpaper screen.
 */
package com.dordador.lockscreen.welovers;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class SaveWallpaperTask extends AsyncTask<Void, Void, Void>
{
    final FgWallpaperPhoto wallpaperPhoto;

    SaveWallpaperTask(FgWallpaperPhoto photo)
    {
        super();
        wallpaperPhoto = photo;
    }

    protected Void saveWallpaperInBackground(Void ... params)
    {
        try
        {
            // Waits one second before saving; an interruption is ignored and the save still runs.
            Thread.sleep(1000L);
        }
        catch(InterruptedException interruptedexception) { }
        // Reads the crop bitmap at run time, so whatever was stored last in the app object is what
        // gets saved.
        wallpaperPhoto.saveBitmap(wallpaperPhoto.app.getCropBitmap(), "backimage.JPEG");
        return null;
    }

    protected void onWallpaperSaved(Void result)
    {
        super.onPostExecute(result);
        // Called only after saveBitmap returns, so finishing cannot cut the save short.
        wallpaperPhoto.progressBar.setVisibility(View.GONE);
        wallpaperPhoto.finish();
    }

    @Override
    protected Void doInBackground(Void ... params)
    {
        return saveWallpaperInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        onWallpaperSaved(result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        try
        {
            Toast.makeText(wallpaperPhoto, "" + wallpaperPhoto.getString(R.string.txt_saving), Toast.LENGTH_SHORT).show();
            wallpaperPhoto.progressBar.setVisibility(View.VISIBLE);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
