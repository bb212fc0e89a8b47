/*
 * Builds a wallpaper image from a camera photo, a gallery pick or a strip of bundled drawables,
 * passing the chosen image through a crop screen and then a save task. The application object
 * carries the state between steps. createImageFile stores the camera target path in it, and
 * onActivityResult reads that path back. It decodes a downscaled, EXIF-rotated bitmap with
 * loadBitmap and stores it as the crop bitmap before starting FgCropActivity. A successful crop
 * result is then read back from the application object and shown in the image view. A gallery pick
 * is resolved to a file path and handed to LoadCropTask. Request codes 45, 55 and 65 tie each
 * started activity to its result branch.
 */
package com.dordador.lockscreen.welovers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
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
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FgWallpaperPhoto extends AppCompatActivity {

    ImageView imageView;
    ProgressBar progressBar;
    String imagePath;
    AppVarLiCt app;
    Bitmap bitmap;
    /**
     * Filled from the display metrics in onCreate and used by loadBitmap as the largest allowed
     * side, so it must be set before loadBitmap runs.
     */
    int screenHeight;
    int screenWidth;
    NativeExpressAdView adView;
    private InterstitialAd interstitialAd;

    private Gallery gallery;
    /**
     * Fifteen full-size drawables; smallThumbnails below lists fifteen more whose names follow the
     * same numbering, is1 through is15.
     */
    Integer[] wallpapers = {
            R.drawable.i1,
            R.drawable.i2,R.drawable.i3,
            R.drawable.i4,
            R.drawable.i5,
            R.drawable.i6,
            R.drawable.i7,
            R.drawable.i8,
            R.drawable.i9,
            R.drawable.i10,
            R.drawable.i11,
            R.drawable.i12,
            R.drawable.i13,
            R.drawable.i14,
            R.drawable.i15
    };
    Integer[] smallThumbnails = {
            R.drawable.is1,
            R.drawable.is2,R.drawable.is3,
            R.drawable.is4,
            R.drawable.is5,
            R.drawable.is6,
            R.drawable.is7,
            R.drawable.is8,
            R.drawable.is9,
            R.drawable.is10,
            R.drawable.is11,
            R.drawable.is12,
            R.drawable.is13,
            R.drawable.is14,
            R.drawable.is15
    };

    /**
     * Leaving the screen is left to the cancel item, which calls finish().
     */
    @Override
    public void onBackPressed() {
        // Back presses are ignored on this screen
    }

    /**
     * Decodes in two passes so a large photo is never loaded at full size. The first pass reads
     * only the dimensions, and the second decodes with a power-of-two sample size. The result is
     * then rotated to match the EXIF orientation. Returns null when the file cannot be opened for
     * the first pass or the rotated copy cannot be created.
     */
    Bitmap loadBitmap(String filePath) {
        Bitmap bitmap = null;

        //load the bitmap from its path, scaling down as needed
        int max = screenHeight;
        File bitmapFile = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(bitmapFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        BitmapFactory.decodeStream(inputStream, null, options);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int scale = 1;
        // The sample size is the smallest power of two that brings the larger side down to max.
        // With max 1920 and a 4000x3000 image, 1920/4000 = 0.48, log(0.48)/log(0.5) is about 1.06,
        // ceil gives 2, and the scale is 2^2 = 4, so the decode is about 1000x750. Images that
        // already fit keep scale 1.
        if (options.outHeight > max || options.outWidth > max) {
            scale =
                    (int) Math.pow(2, (int) Math.ceil(Math.log(max / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
        }

        // A fresh Options object leaves inJustDecodeBounds false, so this pass returns real
        // pixels.
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = scale;

        try {
            // The file is opened again because the first pass read from and then closed the
            // earlier stream.
            inputStream = new FileInputStream(bitmapFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap tempBitmap = BitmapFactory.decodeStream(inputStream, null, options2);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Matrix rotation = new Matrix();
        float rotate = getExifRotation(filePath);
        rotation.postRotate(rotate);

        int bitmapWidth = tempBitmap.getWidth();
        int bitmapHeight = tempBitmap.getHeight();

        try {
            // Filtering is on here so rotated pixels are smoothed; with a rotation of 0 the copy
            // keeps the same size and orientation.
            bitmap = Bitmap.createBitmap(tempBitmap, 0, 0, bitmapWidth, bitmapHeight, rotation, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder named after the package at the root of
     * external storage, replacing any file of the same name. mkdir creates only that last folder
     * level, and write failures are only printed.
     */
    void saveBitmap(Bitmap finalBitmap, String fileName) {
        String root = Environment.getExternalStorageDirectory().toString();
        String packageName = this.getPackageName();
        File myDir = new File(root + "/" + packageName);
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File file = new File(myDir.getAbsolutePath(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees for Matrix.postRotate: 90, 180 and 270 for the
     * matching tags. Normal, mirrored or missing orientations, and files EXIF cannot read, give 0.
     */
    private float getExifRotation(String filePath) {
        float degrees = 0;

        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {

        }
        return degrees;
    }

    /**
     * Loads a new interstitial; the ad unit id must already be set, which onCreate does just
     * before calling this.
     */
    final void requestAd() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Creates an empty, uniquely named .jpg in the shared Pictures directory for the camera to
     * write into. createTempFile adds random digits after the JPEG_<date>_<time>_ prefix, so two
     * captures in the same second still get different names. Keeping the path in the application
     * object rather than a field lets it outlive a recreation of this activity while the camera
     * app is in front.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be loaded afterwards

        String recordedImagePath = imageFile.getAbsolutePath();
        app.setImagePath(recordedImagePath);
        return imageFile;
    }

    /**
     * Resolves a content URI to a file path through the media DATA column. It falls back to the
     * URI path when the query returns no cursor, no DATA column or no row, and returns null for a
     * null URI.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String realPath = null;
        if (contentUri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = this
                    .getContentResolver()
                    .query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                // Only the first row is read, and the cursor is closed on both outcomes of this
                // choice.
                realPath = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : contentUri.getPath();
                cursor.close();
            } else {
                realPath = contentUri.getPath();
            }
        }
        return realPath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera result: the photo was written to the file chosen by createImageFile, so its path
        // comes from the application object rather than from the returned intent.
        if (requestCode == 45 && resultCode == RESULT_OK) {

            this.imagePath = app.getImagePath();

            this.bitmap = this.loadBitmap(imagePath);

            // The bitmap is stored before the null check, so a failed decode leaves null as the
            // crop bitmap.
            app.setCropBitmap(bitmap);
            // A picture that could not be read leaves nothing to crop.
            if (bitmap == null)
                return;
            Intent intent = new Intent(FgWallpaperPhoto.this, FgCropActivity.class);
            startActivityForResult(intent, 65);
        }

        // Gallery result: the picked URI is turned into a file path and left in imagePath.
        // LoadCropTask is then started on the thread pool with this activity.
        if (requestCode == 55 && resultCode == RESULT_OK) {

            Uri selectedImage = data.getData();
            this.imagePath = this.getRealPathFromUri(selectedImage);
            LoadCropTask task = new LoadCropTask(this);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Crop result: the image view shows whatever bitmap the application object holds once the
        // crop screen returns RESULT_OK.
        if (requestCode == 65 && resultCode == RESULT_OK) {
            this.bitmap = app.getCropBitmap();
            imageView.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.wallpaperphoto);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DisplayMetrics metrics = new DisplayMetrics();
        // Pixel sizes for the current orientation; the height becomes loadBitmap's size limit.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        this.screenHeight = metrics.heightPixels;
        this.screenWidth = metrics.widthPixels;

        app = (AppVarLiCt) this.getApplicationContext();

        //Initialize components of the app
        progressBar = (ProgressBar) findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);

        gallery = (Gallery) findViewById(R.id.gallery1);
        // The adapter and the item-click listener both receive this activity.
        gallery.setAdapter(new GalleryAdapter(this, this));
        gallery.setOnItemClickListener(new WallpaperItemClickListener(this));

        imageView = (ImageView) findViewById(R.id.Image1);

        //Punch in some interstitial ad code
        this.interstitialAd = new InterstitialAd(this);

        // Set the ad unit ID.
        this.interstitialAd.setAdUnitId(this.getString(R.string.inertitial_ad_unit_id));

        // The load comes after setAdUnitId, which it needs.
        this.requestAd();

        // Sets an ad listener on the ad.
        this.interstitialAd.setAdListener(new AdClosedSaveWallpaperListener(this));

        adView = (NativeExpressAdView) findViewById(R.id.adView);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdLoadedShowAdListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wphoto_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue;
        Intent galIntent, camIntent;
        File imageFile = null;

        int id = item.getItemId();
        if (id == R.id.wphoto_gal) {

            // Asks for any image through a chooser. If no app can handle the pick, the exception
            // is swallowed and the item still counts as handled.
            galIntent = new Intent();
            galIntent.setType("image/*");
            galIntent.setAction(Intent.ACTION_PICK);
            try {
                galIntent.putExtra("return-data", true);
                startActivityForResult(Intent.createChooser(galIntent, "Complete action using"), 55);
            } catch (ActivityNotFoundException ex) {
            }
            returnValue = true;
        } else if (id == R.id.wphoto_cam) {

            camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing starts when no camera app can take the intent or the target file cannot be
            // created, because imageFile then stays null.
            if (camIntent.resolveActivity(getPackageManager()) != null) {
                    try {
                        imageFile = createImageFile();
                    } catch (IOException ex) {
                    }
                if (imageFile != null) {
                    // With EXTRA_OUTPUT set, the camera writes the full photo into imageFile,
                    // whose path createImageFile already stored for the result handler.
                    camIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    startActivityForResult(camIntent, 45);
                }
            }
            returnValue = true;
        } else if (id == R.id.wphoto_done) {

                // Saving goes ahead without the interstitial only when the crop is flagged done or
                // the ad has not loaded; when the ad is shown, nothing here starts the save. Each
                // save branch also needs a non-null crop bitmap, so with none stored, done does
                // nothing.
                if (app.isCropDone()) {
                    if (this.app != null && this.app.getCropBitmap() != null) {
                        SaveWallpaperTask task = new SaveWallpaperTask(FgWallpaperPhoto.this);
                        // execute() runs on AsyncTask's default serial executor, unlike the
                        // thread-pool tasks started elsewhere in this class.
                        task.execute();
                    }
                } else {
                    if (this.interstitialAd.isLoaded()) {
                        this.interstitialAd.show();
                    } else {
                        if (this.app != null && this.app.getCropBitmap() != null) {
                            SaveWallpaperTask task = new SaveWallpaperTask(FgWallpaperPhoto.this);
                            task.execute();
                        }
                    }
                }

            returnValue = true;
        } else if (id == R.id.wphoto_cancel) {

            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity, and resumed after it in onResume.
        this.adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.adView.resume();
    }

}
