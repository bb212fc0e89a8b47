/*
 * Builds and saves the final framed picture for ChoosePhoto. A toast and progress bar show first.
 * On a background thread it then picks a tag image by frame name, stacks it above framedBitmap and
 * saves the result. Back on the UI thread it closes the screen.
 */
package com.dordador.lockscreen.welovers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class SaveBackgroundTask extends AsyncTask<Void, Void, Void>
{

	final ChoosePhoto photo;

    SaveBackgroundTask(ChoosePhoto choosePhoto)
    {
        super();
        photo = choosePhoto;
    }

    protected Void buildBackground(Void ... params)
    {
        try
        {
            // An interrupted wait is ignored, and the save still goes ahead.
            Thread.sleep(1000L);
        }
        catch(InterruptedException interruptedexception) { }

		// The case-insensitive match picks the "tags" drawable for a frame named "Heart1" in any
		// capitalisation; every other frame uses "tag".
		if (ChoosePhoto.frameName.equalsIgnoreCase("Heart1")) {
			
			Bitmap specialBitmap = BitmapFactory.decodeResource(photo.getResources(), R.drawable.tags);
			// The tag is centred over the framed bitmap and overlaps its top by 50 pixels, as
			// stackBitmaps draws it.
			Bitmap stackedBitmap = BitmapUtils.stackBitmaps(specialBitmap, photo.framedBitmap);
			
			photo.saveFrameImage(stackedBitmap);
		}
		else {
			Bitmap specialBitmap = BitmapFactory.decodeResource(photo.getResources(), R.drawable.tag);
			Bitmap stackedBitmap = BitmapUtils.stackBitmaps(specialBitmap, photo.framedBitmap);
			photo.saveFrameImage(stackedBitmap);
		}
        return null;
    }

    protected void finishSaving(Void result)
    {
        super.onPostExecute(result);
        // Runs after saveFrameImage has returned, so the screen closes only after the save call is
        // done.
        photo.progressBar.setVisibility(View.GONE);
        photo.finish();
    }

    @Override
    protected Void doInBackground(Void ... params)
    {
        return buildBackground(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        finishSaving(result);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        try
        {
            Toast.makeText(photo, "Please wait Saving...", Toast.LENGTH_SHORT).show();
        	photo.progressBar.setVisibility(View.VISIBLE);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
