/*
 * Crops the user's image on a background thread and saves it, while a progress bar shows. The
 * result is shrunk when it reaches screen size, then kept in the app object and in preferences as
 * Base64 under "image_bg". Back on the UI thread, the task reports RESULT_OK and closes the crop
 * screen.
 */
package com.dordador.lockscreen.welovers;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

class CropImageTask extends AsyncTask<Void, Void, Void>
{
    final FgCropActivity activity;

    CropImageTask(FgCropActivity cropActivity)
    {
        super();
        activity = cropActivity;
    }

    protected Void cropAndSaveImage(Void ... params)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;
        activity.bitmap = activity.cropImageView.getCroppedImage();
        Log.i("width", "" + activity.bitmap.getWidth());
        Log.i("height", "" + activity.bitmap.getHeight());
        // The bitmap is resized if either side reaches the screen's size; a smaller crop is kept
        // unchanged.
        if(activity.bitmap.getWidth() >= screenWidth || activity.bitmap.getHeight() >= screenHeight)
        {
            activity.bitmap = activity.resize(activity.bitmap, screenHeight, screenWidth);
        }
        activity.app.setCropBitmap(activity.bitmap);
        // commit writes synchronously, which is acceptable here because this runs off the UI
        // thread.
        activity.editor.putString("image_bg", FgCropActivity.toBase64(activity.bitmap));
        activity.editor.commit();
        Log.i("preference set...", "ok");
        return null;
    }

    protected void finishWithResult(Void result)
    {
        super.onPostExecute(result);
        try
        {
            activity.progressBar.setVisibility(View.GONE);
        }
        catch(Exception exception)
        {
        }
        Intent intent = new Intent();
        // An empty intent carries no data; the caller only learns that the crop succeeded and must
        // read the bitmap from the app object or preferences.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The AsyncTask callbacks only delegate to the named methods, so doInBackground runs the crop
     * off the UI thread and onPostExecute finishes on it.
     */
    @Override
    protected Void doInBackground(Void ... params)
    {
        return cropAndSaveImage(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        finishWithResult(result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
