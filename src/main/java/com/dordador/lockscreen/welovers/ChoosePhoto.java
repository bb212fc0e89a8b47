/*
 * Main editing screen: it gets a photo from the camera (request 1) or the gallery (request 2) and
 * passes it to PrepareCropTask on a background thread. When request 3 or the color screen (request
 * 4) returns, the photo bitmap from AppVarLiCt is cut to a heart mask, and a hue-rotated heart
 * frame is drawn over it into framedBitmap. Paths, bitmaps and tint angles move through AppVarLiCt
 * and the static currentPhotoPath. Two interstitials are loaded at start and shown, when ready, on
 * done and on cancel.
 */
package com.dordador.lockscreen.welovers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChoosePhoto extends AppCompatActivity {

	ProgressBar progressBar;

	/**
	 * Chooses the output name in saveFrameImage: "Heart1", in any case, writes image1.png, and
	 * anything else writes image2.png.
	 */
	public static String frameName = "Heart1";


	int screenHeight;
	int screenWidth;

	private ImageView photoImage;
	/**
	 * Null until applyFrame runs; done does nothing while it is null.
	 */
	Bitmap framedBitmap;
	private ImageView resultImage;
	// Save a reference to the current photo path
	private static String currentPhotoPath;
	NativeExpressAdView adView;
	AppVarLiCt appState;
	private InterstitialAd interstitialBefore;
	private InterstitialAd interstitialAfter;
	int pendingRequest = -1;
	/**
	 * Tint angles in degrees, 0 until the color screen returns; 0 on every axis leaves the frame
	 * colours as drawn.
	 */
	float red, green, blue;
	SeekBar redSeek;
	SeekBar greenSeek;
	SeekBar blueSeek;
	// listen for seekbar changes
	SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

			updatePreview();

		}

		@Override
		// called whenever user starts to interact with seekbar
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		// called once the user stops interacting with the seekbar
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

	};

	/**
	 * Turns the EXIF orientation of the file at currentPhotoPath into degrees for postRotate.
	 * ROTATE_90, 180 and 270 map to those angles; any other value, a missing tag or a read error
	 * gives 0.
	 */
	private float readExifRotation(String imageAddress) {
		// Check for rotation

		float degree = 0;
		ExifInterface exif1;
		try {
			exif1 = new ExifInterface(currentPhotoPath);
			int orientation = exif1.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
				degree = 90;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
				degree = 180;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
				degree = 270;

		} catch (IOException e) {
			degree = 0;
		}
		return degree;
	}

	/**
	 * Same hue rotation as the colour screen: the r, g and b degree turns about the red, green and
	 * blue axes are merged into one ColorMatrix and drawn into a new ARGB_8888 bitmap of equal
	 * size.
	 */
	private Bitmap tintBitmap(Bitmap bitmap, float r, float g, float b) {
		Bitmap bmOut = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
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
		colorMatrix.setConcat(colorMatrix, colorB);

		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvasResult.drawBitmap(bitmap, 0, 0, paint);

		return bmOut;
	}

	/**
	 * Asks the camera to write the full picture into a new file, with request code 1. Nothing
	 * starts if no camera app resolves or the file cannot be created.
	 */
	private void dispatchTakePicture() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				// Error occurred while creating the File...
			}

			if (photoFile != null) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(photoFile));
				startActivityForResult(takePictureIntent,
						1);
			}
		}
	}

	/**
	 * Draws overlay unscaled at the top-left of a new bitmap holding source, so the result has
	 * source's size and config, and any part of overlay outside it is cut off.
	 */
	public static Bitmap overlayBitmap(Bitmap source, Bitmap overlay) {

		// create new blank bitmap
		Bitmap overlayBitmap = Bitmap.createBitmap(source.getWidth(),
				source.getHeight(), source.getConfig());
		// create a canvas
		Canvas canvas = new Canvas(overlayBitmap);

		// draw first bitmap
		canvas.drawBitmap(source, new Matrix(), null);

		// draw second bitmap on canvas
		canvas.drawBitmap(overlay, 0, 0, null);

		return overlayBitmap;
	}

	/**
	 * Loads the ad shown on done; until that ad is ready, done saves directly.
	 */
	final void loadAdBefore() {

		// Request a new ad
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialBefore.loadAd(adRequest);

	}

	/**
	 * Loads the ad shown on cancel; until that ad is ready, cancel just finishes.
	 */
	final void loadAdAfter() {

		// Request a new ad
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAfter.loadAd(adRequest);

	}

	// update image when adjustments made
	final void updatePreview() {

		resultImage
				.setImageBitmap(tintBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.heartframe), red, green,
						blue));

	}

	/**
	 * Creates an empty .jpg in the public Pictures directory named JPEG_yyyyMMdd_HHmmss_ plus the
	 * random part createTempFile adds, so shots taken in the same second still differ.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg"
				, Environment.
				getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));

		currentPhotoPath = image.getAbsolutePath();
		// The path is kept in AppVarLiCt as well, where onActivityResult reads it back after the
		// camera returns.
		appState.setImagePath(image.getAbsolutePath());

		return image;
	}

	// load custom sized image from file path
	final Bitmap loadScaledPhoto() {

		int size = screenHeight;

		File imagefile = new File(currentPhotoPath);

		// decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(imagefile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		BitmapFactory.decodeStream(fis, null, o);

		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		int scale = 1;
		// Chooses the smallest power of two that brings the longer side to size or below. A
		// 4000x3000 photo on a 1920-pixel-high screen gives 1920/4000 = 0.48, and
		// log(0.48)/log(0.5) ≈ 1.06 rounds up to 2, so scale is 4 and the decode is 1000x750.
		// Photos already within size keep scale 1.
		if (o.outHeight > size || o.outWidth > size) {
			scale = (int) Math.pow(
					2,
					(int) Math.ceil(Math.log(size
							/ (double) Math.max(o.outHeight, o.outWidth))
							/ Math.log(0.5)));
		}
		// decode with inSampleSize
		BitmapFactory.Options o2 = new BitmapFactory.Options();
		o2.inSampleSize = scale;
		try {
			fis = new FileInputStream(imagefile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		Bitmap thumb = BitmapFactory.decodeStream(fis, null, o2);

		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Matrix matrix = new Matrix();
		float degree = readExifRotation(currentPhotoPath);
		// Rotating by the EXIF angle turns camera shots upright; with 0 degrees the image stays as
		// decoded.
		matrix.postRotate(degree);
		int width = thumb.getWidth();
		int height = thumb.getHeight();
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap
					.createBitmap(thumb, 0, 0, width, height, matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Resolves a content URI to a file path through MediaStore's DATA column. A null URI gives
	 * null, and a null cursor falls back to the URI's own path.
	 */
	public String getRealPathFromUri(Uri contentUri) {
		String result = null;
		if (contentUri != null) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, proj, null,
				null, null);
		if (cursor != null) {
		int column_index = cursor
				.getColumnIndex(MediaStore.Images.Media.DATA);
		// Only the first row is read; without the column or a row, the URI path is used as with
		// no cursor.
		result = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : contentUri.getPath();
		cursor.close();
		} else
		result = contentUri.getPath();
		}

		return result;
	}

	// save the framed image as a PNG in a folder named after the package
	void saveFrameImage(Bitmap bitmap) {
		String root = Environment.getExternalStorageDirectory().toString();
		String packageName = getPackageName();
		// The folder sits at the external storage root, named after the package; mkdir creates
		// only this last level, and an existing file of the same name is overwritten.
		File dir = new File(root + "/" + packageName);
		if (!dir.exists()) {
			dir.mkdir();
		}
		String fileName = frameName.equalsIgnoreCase("Heart1") ? "image1.png" : "image2.png";
		File file = new File(dir.getAbsolutePath(), fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value of 70 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Make sure the request was successful
		if (requestCode == 1
				&& resultCode == RESULT_OK) {
			currentPhotoPath = appState.getImagePath();
			// THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queuing
			// behind them on the default serial executor.
			new PrepareCropTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		}
		if (requestCode == 2
				&& resultCode == RESULT_OK) {

			Uri selectedImageUri = data.getData();
		
			// The gallery returns a content URI; both its resolved path and the URI itself are
			// kept.
			currentPhotoPath = getRealPathFromUri(selectedImageUri);
			appState.setImageUri(selectedImageUri);
			new PrepareCropTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		}
		if(requestCode == 3
				&& resultCode == RESULT_OK)
				{
					
					applyFrame(appState.getPhotoBitmap(),photoImage,R.drawable.heartmask);
					
				}
		
		if(requestCode == 4
				&& resultCode == RESULT_OK)
				{
			// The colour screen left its angles in AppVarLiCt; applyFrame reads these fields, so
			// the same photo is re-framed in the new colours.
			red=appState.getRed();
			green=appState.getGreen();
			blue=appState.getBlue();
			applyFrame(appState.getPhotoBitmap(),photoImage,R.drawable.heartmask); 
					
				}
	}

	/**
	 * Back is ignored, so the screen is left through the menu.
	 */
	@Override
	public void onBackPressed() {
		// disabled
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosephoto);
		 Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);

		progressBar = (ProgressBar) findViewById(R.id.pbar);
		progressBar.setVisibility(View.GONE);
		appState = ((AppVarLiCt) getApplicationContext());
		// Both interstitials share one ad unit and start loading now, so they may be ready by the
		// time done or cancel is pressed.
		interstitialBefore = new InterstitialAd(
				this);
		interstitialBefore.setAdUnitId(getString(R.string.inertitial_ad_unit_id));
		loadAdBefore();
		interstitialBefore.setAdListener(new AdClosedStartSaveListener(this));

		interstitialAfter = new InterstitialAd(
				this);
		interstitialAfter
				.setAdUnitId(getString(R.string.inertitial_ad_unit_id));

		loadAdAfter();

		// Prepare an Interstitial Ad Listener
		interstitialAfter.setAdListener(new AdClosedFinishListener(this));
		DisplayMetrics displaymetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		photoImage = (ImageView) findViewById(R.id.Image1);
		
		adView = (NativeExpressAdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(new AdLoadedShowListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.cphoto_menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		boolean handled = true;
		if (id == R.id.cphoto_gal) {

			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_PICK);

			try {
				intent.putExtra("return-data", true);
				// Request 2; if no app can handle it, the error is silently ignored.
				startActivityForResult(Intent.createChooser(intent,
						"Complete action using"),
						2);
			} catch (ActivityNotFoundException ex) {
				// Potentially direct the user to the Market with a Dialog
			}

		} else if (id == R.id.cphoto_cam) {
			dispatchTakePicture();

		} else if (id == R.id.cphoto_done) {
			if (framedBitmap != null) {
				// When an ad is ready, only the ad is shown here; otherwise SaveBackgroundTask
				// starts at once.
				if (interstitialBefore.isLoaded()) {
					interstitialBefore.show();
				} else {
					new SaveBackgroundTask(this).execute();
				}
			}

		} else if (id == R.id.cphoto_cancel) {
			// Likewise, a ready ad is only shown here; otherwise the activity finishes at once.
			if (interstitialAfter.isLoaded()) {
				interstitialAfter.show();
			} else {
				finish();
			}

		} else if (id == R.id.cphoto_color) {
			Intent intent = new Intent(this, BColor.class);
			// Request 4; the chosen angles come back through AppVarLiCt.
			startActivityForResult(intent, 4);

		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}// onOptionsItemSelected
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}

	/**
	 * Cuts the photo to the mask's shape and draws the tinted frame over it. The mask sets the
	 * output size; the photo is stretched to exactly that size, so its aspect ratio can change.
	 * Drawing the mask second with DST_IN keeps each photo pixel only as far as the mask is
	 * opaque, so just the heart area remains.
	 */
	public void applyFrame(Bitmap photo, ImageView imageView, int resource) {

		Bitmap frameBitmap = BitmapFactory.decodeResource(this.getResources(),
				resource);

		Bitmap resultsBitmap = Bitmap.createBitmap(frameBitmap.getWidth(),
				frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas resultsCanvas = new Canvas(resultsBitmap);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		Bitmap scaledPhotoBitmap = Bitmap.createScaledBitmap(photo,
				frameBitmap.getWidth(), frameBitmap.getHeight(), true);

		resultsCanvas.drawBitmap(scaledPhotoBitmap, 0, 0, null);

		resultsCanvas.drawBitmap(frameBitmap, 0, 0, paint);

		paint.setXfermode(null);

		Bitmap colorFrame=tintBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.heartframe), red, green,
				blue);
		framedBitmap=overlayBitmap(resultsBitmap,colorFrame);
		imageView.setImageBitmap(framedBitmap);

		// CENTER shows the bitmap at its pixel size, unscaled and cropped if the view is smaller.
		imageView.setScaleType(ImageView.ScaleType.CENTER);
	}// applyFrame

}// activity
