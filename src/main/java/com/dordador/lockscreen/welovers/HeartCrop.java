/*
 * Lets the user crop the photo held by the application object to a square with ImageCropView. The
 * done item writes the cropped bitmap back into the application object with setPhotoBitmap,
 * returns RESULT_OK and closes. The cancel item closes without setting a result, so the caller
 * sees RESULT_CANCELED. A native ad is loaded in onCreate and follows the activity's pause, resume
 * and destroy.
 */
package com.dordador.lockscreen.welovers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class HeartCrop extends AppCompatActivity {

    private ImageCropView cropView;
    private AppVarLiCt app;
    NativeExpressAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

     /* Get the photo that was set earlier */
        app = (AppVarLiCt) this.getApplicationContext();

        cropView = (ImageCropView)findViewById(R.id.image_crop);

        // The photo must already have been stored through setPhotoBitmap; this screen reads it
        // once, on creation.
        cropView.setImageBitmap(app.getPhotoBitmap());
        cropView.setAspectRatio(1, 1);

        adView = (NativeExpressAdView) findViewById(R.id.adView);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new HeartCropAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();
        if (id == R.id.menu_done) {
            // A tap while the view is still changing scale is ignored but still reported as
            // handled, so the user must tap done again.
            if (!cropView.isChangingScale()) {
                Bitmap p = cropView.getCroppedImage();
                app.setPhotoBitmap(p);
                setResult(RESULT_OK, new Intent());
                finish();
            }
            returnValue = true;
        } else if (id == R.id.menu_cancel) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }

}
