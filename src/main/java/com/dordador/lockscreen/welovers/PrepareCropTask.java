/*
 * Loads a scaled copy of the chosen photo on a background thread and stores it in the shared app
 * state. Back on the UI thread, it hides the progress bar and opens HeartCrop for a result with
 * request code 3, but only if a bitmap was loaded.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

class PrepareCropTask extends AsyncTask<Void, Void, Void>
{
    final ChoosePhoto photo;

    PrepareCropTask(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    protected Void prepareCropBitmap(Void ... params)
    {
    	// Runs off the UI thread because loading and scaling the photo may be slow.
    	Bitmap bitmap = photo.loadScaledPhoto();
    	photo.appState.setPhotoBitmap(bitmap);
        return null;
    }

    protected void startCropActivity(Void result)
    {
        super.onPostExecute(result);
        photo.progressBar.setVisibility(View.GONE);
        // A photo that could not be read leaves nothing to crop.
        if (photo.appState.getPhotoBitmap() == null)
            return;
        Intent intent = new Intent(photo, HeartCrop.class);
        // Passes no data in the intent; the crop screen is started after the photo was stored in
        // appState.
        photo.startActivityForResult(intent, 3);
    }

    @Override
    protected Void doInBackground(Void ... params)
    {
        return prepareCropBitmap(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        startCropActivity(result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        photo.progressBar.setVisibility(View.VISIBLE);
    }
}
