/*
 * Colour picker for the heart frame: three seek bars give hue-rotation angles about the red, green
 * and blue axes, and the preview shows the frame drawable tinted by them. Done copies the three
 * progress values into AppVarLiCt and finishes with RESULT_OK, so the caller reads them from
 * there. Cancel finishes with no result. Back is ignored, so the menu is the only way out.
 */
package com.dordador.lockscreen.welovers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;

public class BColor extends AppCompatActivity {



	/**
	 * These are filled only when done is pressed; until then the seek bars hold the live values.
	 */
	float red;
	float green;
	float blue;
	SeekBar redSeek;
	SeekBar greenSeek;
	SeekBar blueSeek;
	private ImageView selectedImage;
	NativeExpressAdView adView;
	
	private AppVarLiCt appState;
	
	//listen for seekbar changes
		SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener(){
			
			@Override
			//called to indicate that progress has been made on a SeekBar
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				
				//refresh the image
				refreshPreview();
			}

			@Override
			//called whenever user starts to interact with seekbar
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			//called once the user stops interacting with the seekbar
			public void onStopTrackingTouch(SeekBar seekBar) {}
			
		};
		/**
		 * Rotates hue about each colour axis by r, g and b degrees, merges the three rotations
		 * into one ColorMatrix and draws the source through it into a new ARGB_8888 bitmap of
		 * equal size. A 0-degree rotation is the identity, so r=30, g=0, b=0 turns hue only about
		 * the red axis.
		 */
		private Bitmap tintBitmap(Bitmap bitmap, float r, float g, float b)
		{
		    Bitmap bmOut = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas canvasResult = new Canvas(bmOut);
		    Paint paint = new Paint();

		    ColorMatrix colorR = new ColorMatrix();
		    colorR.setRotate(0, r);

		    ColorMatrix colorG = new ColorMatrix();
		    colorG.setRotate(1, g);

		    ColorMatrix colorB = new ColorMatrix();
		    colorB.setRotate(2, b);

		    ColorMatrix colorMatrix = new ColorMatrix();
		    colorMatrix.setConcat(colorR, colorG);
		    // Red and green are combined first, then blue is folded into the same matrix.
		    colorMatrix.setConcat(colorMatrix, colorB);

		    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		    canvasResult.drawBitmap(bitmap, 0, 0, paint);

		    return bmOut;
		}


		//update image when adjustments made
		final void refreshPreview() {
		    // Decodes the frame resource afresh on each change and tints it with the current
		    // progress values, which widen from int to float degrees; a progress of 10 means a
		    // 10-degree turn.
		    selectedImage.setImageBitmap(tintBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heartframe), redSeek.getProgress(), greenSeek.getProgress(), blueSeek.getProgress()));
		}
		
		/**
		 * Back is swallowed, so the screen only closes through done or cancel.
		 */
		@Override
		public void onBackPressed() {
			// disabled
		}
		
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addphotocolor);
		 Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
		appState = ((AppVarLiCt)getApplicationContext());
		
		
		adView=(NativeExpressAdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdLoadedColorListener(this));
		
		selectedImage = (ImageView) findViewById(R.id.image_selected);
				
		selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.heartframe));
		
		

		redSeek = (SeekBar) findViewById(R.id.redSeek);
		greenSeek = (SeekBar) findViewById(R.id.greenSeek);
		blueSeek = (SeekBar) findViewById(R.id.blueSeek);
		// The bars start at 10 before any listener is attached, so no change callback fires and
		// the untinted frame set above stays until a callback arrives.
		redSeek.setProgress(10);
		greenSeek.setProgress(10);
		blueSeek.setProgress(10);

		//set listener for all seekbars
		 ColorSeekListener colorSeekListener = new ColorSeekListener(this);
		 // One listener instance serves all three bars.
		 redSeek.setOnSeekBarChangeListener(colorSeekListener);
		 greenSeek.setOnSeekBarChangeListener(colorSeekListener);
		 blueSeek.setOnSeekBarChangeListener(colorSeekListener);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.done_menu, menu);
		return true;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		
    	int id = item.getItemId();
    	boolean handled=true;
		if (id == R.id.menu_done) {
			   red = redSeek.getProgress();
				 green = greenSeek.getProgress();
				 blue = blueSeek.getProgress();
				 
				 appState.setRed(red);
				 appState.setGreen(green);
				 appState.setBlue(blue);
				 Intent resultIntent=new Intent();
				 // The empty intent carries nothing; the angles travel through AppVarLiCt.
				 setResult(Activity.RESULT_OK,resultIntent);
				 finish();
			

		}else if(id == R.id.menu_cancel){
			// Finishing without setResult reports RESULT_CANCELED and leaves AppVarLiCt untouched.
			finish();
			
		}
		else
		{
			handled=super.onOptionsItemSelected(item);
		}
		return handled;
	}
	@Override
	public void onPause() {
		super.onPause();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	
	

}
