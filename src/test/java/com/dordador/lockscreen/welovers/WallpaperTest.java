/*
 * Robolectric tests of choosing a lock screen wallpaper: a built-in thumbnail, a gallery pick or a
 * camera shot, each ending in a JPEG that a newly started lock screen shows. open() reaches
 * FgWallpaperPhoto through the settings screen, crop() drives the crop activity that a pick or
 * shot starts and hands its result back, and saveAndShowOnTheLock() presses Done and reads what
 * WinterLock then displays. The last two tests cover an unreadable pick and Cancel, where neither
 * a crop screen nor a file may appear.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Native graphics mode gives the bitmaps real pixels, which every getPixel comparison below
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Holds the test's own picture files and is emptied after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Where Done is expected to write the wallpaper: the folder named by StartActivity.PREFS_NAME
     * on external storage.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), StartActivity.PREFS_NAME + "/backimage.JPEG");

    private FgWallpaperPhoto open() {
        Settings settings = TestSupport.openSettings();
        TestSupport.tap(TestSupport.fragment(settings), "imageuri");
        // Tapping the "imageuri" entry is what starts the wallpaper screen that this returns.
        return TestSupport.startNext(settings, FgWallpaperPhoto.class);
    }

    private static Bitmap shown(ImageView view) {
        // Fails with a ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Done, then the lock screen of a new start shows the saved file. */
    private Bitmap saveAndShowOnTheLock(FgWallpaperPhoto wallpaper) throws Exception {
        shadowOf(wallpaper).clickMenuItem(R.id.wphoto_done);
        TestSupport.waitFor(wallpaper::isFinishing);
        assertTrue(saved.exists());
        ((AppVarLiCt) RuntimeEnvironment.getApplication()).setCropBitmap(null);
        // The application's crop bitmap has just been cleared, so the picture this lock shows
        // cannot come from that bitmap.
        WinterLock lock = Robolectric.buildActivity(WinterLock.class).setup().get();
        // Asserts TestSupport.isOpen reports the saved file as not open once the lock is set up.
        assertFalse(TestSupport.isOpen(saved));
        return shown((ImageView) lock.findViewById(R.id.surfaceview));
    }

    @Test
    public void aThumbnailIsSavedAndShownOnTheLockScreen() throws Exception {
        FgWallpaperPhoto wallpaper = open();
        Gallery gallery = (Gallery) wallpaper.findViewById(R.id.gallery1);
        // The gallery holds 15 built-in thumbnails.
        assertEquals(15, gallery.getAdapter().getCount());
        // Position 3 is the fourth thumbnail, so the expected picture is R.drawable.i4.
        gallery.performItemClick(gallery.getAdapter().getView(3, null, gallery), 3, 3);
        int colour = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.i4).getPixel(0, 0);
        // The preview must match exactly; the lock screen only nearly, since its picture went
        // through a JPEG.
        assertEquals(colour, shown(wallpaper.imageView).getPixel(0, 0));
        TestSupport.assertNear(colour, saveAndShowOnTheLock(wallpaper).getPixel(0, 0));
    }

    /** The crop screen: rotate, Done; returns the crop as FgWallpaperPhoto shows it. */
    private Bitmap crop(FgWallpaperPhoto wallpaper) throws Exception {
        // The crop screen is started asynchronously, so the test waits until a started activity is
        // there to read.
        TestSupport.waitFor(() -> shadowOf(wallpaper).peekNextStartedActivityForResult() != null);
        IntentForResult started = shadowOf(wallpaper).getNextStartedActivityForResult();
        FgCropActivity crop = Robolectric.buildActivity(FgCropActivity.class, started.intent).setup().get();
        shadowOf(crop).clickMenuItem(R.id.rcrop_rotate);
        // the user sees the turned picture before pressing Done
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(crop).clickMenuItem(R.id.rcrop_done);
        // the crop is read off the UI thread: let it finish before the next layout pass resets the frame
        for (int i = 0; crop.bitmap == null && i < 2000; i++) {
            // At most 2000 waits of 5 ms, about 10 s, after which the test goes on.
            Thread.sleep(5);
        }
        TestSupport.waitFor(crop::isFinishing);
        // Delivers the crop screen's result to the wallpaper screen, which then shows the crop.
        HeartPhotoTest.handBack(wallpaper, started, crop);
        return shown(wallpaper.imageView);
    }

    @Test
    public void aGalleryPhotoIsRotatedCroppedAndSaved() throws Exception {
        // A 300 by 200 picture in one colour, so every pixel of any crop has that colour.
        File picture = TestSupport.photo(folder.newFile("pick.png"), 300, 200, 0xFFFF00FF);
        FgWallpaperPhoto wallpaper = open();
        shadowOf(wallpaper).clickMenuItem(R.id.wphoto_gal);
        IntentForResult pick = shadowOf(wallpaper).getNextStartedActivityForResult();
        shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Bitmap cropped = crop(wallpaper);
        // turned a quarter: the landscape picture is now upright
        assertTrue(cropped.getHeight() > cropped.getWidth());
        assertEquals(0xFFFF00FF, cropped.getPixel(0, 0));
        Bitmap onLock = saveAndShowOnTheLock(wallpaper);
        // The lock shows the picture at the size it was cropped to.
        assertEquals(cropped.getWidth(), onLock.getWidth());
        TestSupport.assertNear(0xFFFF00FF, onLock.getPixel(0, 0));
    }

    @Test
    public void aCameraPhotoIsCroppedAndSaved() throws Exception {
        TestSupport.installCamera();

        FgWallpaperPhoto wallpaper = open();
        shadowOf(wallpaper).clickMenuItem(R.id.wphoto_cam);
        IntentForResult shot = shadowOf(wallpaper).getNextStartedActivityForResult();
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the photo where the camera intent asked, as a camera would; the result carries no
        // data, so the screen must read that file.
        TestSupport.photo(new File(output.getPath()), 200, 300, 0xFF00FFFF);
        shadowOf(wallpaper).receiveResult(shot.intent, Activity.RESULT_OK, null);
        TestSupport.assertNear(0xFF00FFFF, crop(wallpaper).getPixel(1, 1));
        TestSupport.assertNear(0xFF00FFFF, saveAndShowOnTheLock(wallpaper).getPixel(1, 1));
    }

    @Test
    public void aPictureThatCannotBeReadOpensNoCrop() throws Exception {
        FgWallpaperPhoto wallpaper = open();
        shadowOf(wallpaper).clickMenuItem(R.id.wphoto_gal);
        IntentForResult pick = shadowOf(wallpaper).getNextStartedActivityForResult();
        shadowOf(wallpaper).receiveResult(pick.intent, Activity.RESULT_OK, TestSupport.unreadablePick());
        // A hidden progress bar marks the end of the load attempt.
        TestSupport.waitFor(() -> wallpaper.progressBar.getVisibility() == View.GONE);
        assertNull(shadowOf(wallpaper).getNextStartedActivityForResult());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        FgWallpaperPhoto wallpaper = open();
        shadowOf(wallpaper).clickMenuItem(R.id.wphoto_cancel);
        // Checked without waiting: Cancel finishes the screen at once.
        assertTrue(wallpaper.isFinishing());
        assertFalse(saved.exists());
    }
}
