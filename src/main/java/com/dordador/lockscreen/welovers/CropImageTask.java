package com.dordador.lockscreen.welovers;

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

    /**
     * Crops, shrinks to the screen if needed, then stores the image both in the app object and as
     * Base64 in preferences.
     */
    protected Void cropAndSaveImage(Void ... params)
    {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int i = displaymetrics.heightPixels;
        int j = displaymetrics.widthPixels;
        activity.bitmap = activity.cropImageView.getCroppedImage();
        Log.i("width", (new StringBuilder()).append("").append(activity.bitmap.getWidth()).toString());
        Log.i("height", (new StringBuilder()).append("").append(activity.bitmap.getHeight()).toString());
        // A crop reaching either screen dimension is resized; smaller crops are kept as they are.
        if(activity.bitmap.getWidth() >= j || activity.bitmap.getHeight() >= i)
        {
            activity.bitmap = activity.resize(activity.bitmap, i, j);
        }
        activity.app.setCropBitmap(activity.bitmap);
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
        // Result -1 is RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }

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
