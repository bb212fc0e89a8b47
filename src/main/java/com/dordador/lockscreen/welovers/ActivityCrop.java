/*
 * Shows the bitmap held in AppVarLiCt in an ImageCropView fixed to a square ratio, with a native
 * ad under the toolbar. That bitmap must be stored in the shared application object before this
 * screen starts. Done writes the cropped square back as both the crop and the color bitmap and
 * finishes with RESULT_OK. Cancel finishes without setting a result, which the caller receives as
 * RESULT_CANCELED.
 */
package com.dordador.lockscreen.welovers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class ActivityCrop extends AppCompatActivity {
	private ImageCropView cropView;
	private AppVarLiCt appState;
	NativeExpressAdView adView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_crop);
		 Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The cast works only when AppVarLiCt is the app's Application class; the one instance is
		// shared by every screen in the process.
		appState = ((AppVarLiCt)getApplicationContext());
		
		cropView = (ImageCropView)findViewById(R.id.image_crop);

		cropView.setImageBitmap(appState.getCropBitmap());
		// A 1:1 ratio keeps the selectable area square.
		cropView.setAspectRatio(1,1);
		cropView.setAspectRatio(1,1);
		adView=(NativeExpressAdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new CropAdListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.done_menu, menu);
		return true;
	}
	
	/** Called when leaving the activity */
    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        // Releases the ad; the view must not be used after this call.
        adView.destroy();
        super.onDestroy();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		
    	int id = item.getItemId();
    	boolean handled=true;
		if (id == R.id.menu_done) {
			
			// The cropped image is only taken while the picture is not being moved; otherwise the
			// menu press does nothing and the activity stays open.
			if(!cropView.isChangingScale())
			{
			Bitmap cropped = cropView.getCroppedImage();
			
			// The same cropped bitmap object is stored under both names.
			appState.setCropBitmap(cropped);
			appState.setColorBitmap(cropped);
			Intent resultIntent=new Intent();
			// The empty intent carries no data; the result travels through AppVarLiCt.
			setResult(Activity.RESULT_OK,resultIntent);
			finish();
			}
			

		}else if(id == R.id.menu_cancel){
			// There is no setResult here, so AppVarLiCt keeps its earlier bitmaps.
			finish();
			
		}
		else
		{
			handled=super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
