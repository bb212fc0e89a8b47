/*
 * Shows the bitmap held by the application object in a crop view with a square ratio. The user can
 * rotate it in 90-degree steps, confirm by starting CropImageTask on the thread pool, or cancel by
 * finishing. A native ad is loaded in onCreate, and its pause, resume and destroy calls follow the
 * activity's own lifecycle callbacks. When a screen started with request code 75 comes back with
 * RESULT_OK, this screen passes RESULT_OK to its own caller and closes. The aspect-ratio pair is
 * written to and read back from saved instance state under fixed keys.
 */
package com.dordador.lockscreen.welovers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.ByteArrayOutputStream;

public class FgCropActivity extends AppCompatActivity {

    CropImageView cropImageView;
    ProgressBar progressBar;
    private SharedPreferences preferences;
    SharedPreferences.Editor editor;
    AppVarLiCt app;
    Bitmap bitmap;

    /**
     * 10:10 reduces to 1:1, so the crop frame is square.
     */
    private int aspectRatioX = 10;
    private int aspectRatioY = 10;

    NativeExpressAdView adView;

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT inserts line
     * breaks, so the result is not a single line. The whole encoded string is also written to the
     * debug log.
     */
    public static String toBase64(Bitmap b) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String base64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        Log.d("Image Log:", base64);
        return base64;
    }


    /**
     * Takes the height before the width. Each axis is scaled separately, so the aspect ratio
     * changes unless both factors match: a 200x100 bitmap resized with newHeight 50 and newWidth
     * 100 gets scaleWidth 100/200 = 0.5 and scaleHeight 50/100 = 0.5. Filtering is off, so pixels
     * are sampled without smoothing.
     */
    public Bitmap resize(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // Resize the bitmap
        matrix.postScale(scaleWidth, scaleHeight);

        // Recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0,
                width, height, matrix, false);
        return resizedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 75 with RESULT_OK closes this screen; any other result, including a cancel,
        // leaves the user on the crop view.
        if (requestCode == 75 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgcrop);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        preferences = this.getSharedPreferences("preference", Context.MODE_PRIVATE);
        editor = preferences.edit();

        progressBar = (ProgressBar)findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);

        // The application must be an AppVarLiCt, or this cast throws ClassCastException.
        app = (AppVarLiCt) getApplicationContext();
        //Initialize components of the app
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        /* Sets the aspect ratio to 1/1. */
        cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);

        // The image is whatever the caller stored in the application object, as FgWallpaperPhoto
        // does through setCropBitmap just before starting this screen.
        Bitmap bitmap = app.getCropBitmap();

        cropImageView.setImageBitmap(bitmap);

        adView = (NativeExpressAdView) findViewById(R.id.adView);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdLoadedShowProgressListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rcrop_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean returnValue;
        int id = item.getItemId();

        if (id == R.id.rcrop_rotate) {
            cropImageView.rotateImage(90);
            returnValue = true;
        } else if (id == R.id.rcrop_done) {
            // Runs on the thread pool rather than AsyncTask's default serial executor, so the crop
            // does not wait behind other queued tasks.
            new CropImageTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            returnValue = true;
        } else if (id == R.id.rcrop_cancel) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity and resumed after it in onResume, so the two calls
        // mirror each other.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a key that was never saved.
        aspectRatioX = savedInstanceState.getInt("ASPECT_RATIO_X");
        aspectRatioY = savedInstanceState.getInt("ASPECT_RATIO_Y");
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ASPECT_RATIO_X", aspectRatioX);
        outState.putInt("ASPECT_RATIO_Y", aspectRatioY);
    }

}
