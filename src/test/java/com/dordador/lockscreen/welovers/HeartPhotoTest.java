/*
 * Drives the heart-photo flow end to end under Robolectric: settings open ChoosePhoto, a gallery
 * pick or camera shot goes through HeartCrop, BColor tints the frame, and Done saves image1.png or
 * image2.png, which a new WinterLock's DecorationView then loads. Each started screen is built
 * from the captured intent and its result fed back through receiveResult.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeartPhotoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The same folder DecorationView reads from, since PREFS_NAME is the package name.
     */
    private final File saved = new File(Environment.getExternalStorageDirectory(), StartActivity.PREFS_NAME);

    private ChoosePhoto open(String item) {
        Settings settings = TestSupport.openSettings();
        TestSupport.tap(TestSupport.fragment(settings), item);
        return TestSupport.startNext(settings, ChoosePhoto.class);
    }

    /** Runs the screen that the activity started for a result and hands its result back. */
    static <T extends Activity> T answer(Activity from, IntentForResult started, Class<T> type, int menuItem) {
        // Built from the very intent that was started, so it sees the same extras, and setup runs
        // it to resumed before the menu click.
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        shadowOf(screen).clickMenuItem(menuItem);
        return screen;
    }

    static void handBack(Activity from, IntentForResult started, Activity screen) {
        // Checked first, so the result code and intent read below are the ones set before
        // finishing.
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The crop screen that ChoosePhoto starts, Done there, and the framed photo back. */
    private void cropAndFrame(ChoosePhoto photo) throws Exception {
        // Polls because the crop screen is not started straight after the result arrives.
        TestSupport.waitFor(() -> shadowOf(photo).peekNextStartedActivityForResult() != null);
        IntentForResult crop = shadowOf(photo).getNextStartedActivityForResult();
        handBack(photo, crop, answer(photo, crop, HeartCrop.class, R.id.menu_done));
        assertNotNull(photo.framedBitmap);
    }

    private static int pixel(ImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** The user drags the bar's thumb to the given fraction of its width. */
    static void drag(View bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down at x = 1, near the left edge, then a move and an up at the fraction of the width,
        // all sharing one down time, 50 ms apart.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() * fraction, y, 0));
    }

    @Test
    public void heart1FromTheGalleryIsFramedTintedSavedAndShown() throws Exception {
        // A 300 by 200 picture of one opaque colour, so any pixel of the photo inside the heart
        // must equal it.
        File picture = TestSupport.photo(folder.newFile("pick.png"), 300, 200, 0xFF00FF00);
        ChoosePhoto photo = open("heart1");
        shadowOf(photo).clickMenuItem(R.id.cphoto_gal);
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        cropAndFrame(photo);
        ImageView shown = (ImageView) photo.findViewById(R.id.Image1);
        // the photo inside the heart, the frame around it, nothing outside
        assertEquals(0xFF00FF00, pixel(shown, 100, 110));
        assertEquals(0, Color.alpha(pixel(shown, 2, 2)));
        // Sampled before tinting so the tint's effect can be compared.
        int frame = pixel(shown, 20, 110);

        shadowOf(photo).clickMenuItem(R.id.cphoto_color);
        IntentForResult colour = shadowOf(photo).getNextStartedActivityForResult();
        BColor bColor = Robolectric.buildActivity(BColor.class, colour.intent).setup().get();
        ImageView preview = (ImageView) bColor.findViewById(R.id.image_selected);
        // Half the red bar must change the frame in the preview.
        drag(bColor.findViewById(R.id.redSeek), 0.5f);
        int tinted = pixel(preview, 20, 110);
        assertNotEquals(frame, tinted);
        shadowOf(bColor).clickMenuItem(R.id.menu_done);
        handBack(photo, colour, bColor);
        // After the result comes back, the shown frame takes the preview's tint while the photo
        // pixel keeps the picked colour, so the tint reaches only the frame.
        assertEquals(tinted, pixel(shown, 20, 110));
        assertEquals(0xFF00FF00, pixel(shown, 100, 110));

        shadowOf(photo).clickMenuItem(R.id.cphoto_done);
        TestSupport.waitFor(photo::isFinishing);
        Bitmap image = BitmapFactory.decodeFile(new File(saved, "image1.png").getPath());
        // the tags picture stands above the framed photo, which starts 50 pixels higher
        assertEquals(200, image.getWidth());
        // 240 rows = 90 for the tags picture plus 200 for the framed photo less the 50 they share;
        // likewise row 110 of the framed photo lands at 90 - 50 + 110 = 150.
        assertEquals(90 + 200 - 50, image.getHeight());
        assertEquals(0xFF00FF00, image.getPixel(100, 90 - 50 + 110));
        // Row 5 falls inside the tags picture, whose colour is fixed for heart1.
        assertEquals(0xFFF0BE28, image.getPixel(100, 5));

        WinterLock lock = Robolectric.buildActivity(WinterLock.class).setup().get();
        ViewGroup relative = (ViewGroup) lock.findViewById(R.id.relativeview);
        // Taken as the last child of relativeview, and waited for because its loader threads
        // decode the file in the background.
        DecorationView decoration = (DecorationView) relative.getChildAt(relative.getChildCount() - 1);
        TestSupport.waitFor(() -> decoration.topImage != null);
        // 240 rows, the saved file's height, shows it read the picture just written.
        assertEquals(240, decoration.topImage.getHeight());
    }

    @Test
    public void heart2FromTheCameraIsSavedWithTheTag() throws Exception {
        TestSupport.installCamera();

        ChoosePhoto photo = open("heart2");
        shadowOf(photo).clickMenuItem(R.id.cphoto_cam);
        IntentForResult shot = shadowOf(photo).getNextStartedActivityForResult();
        // ChoosePhoto hands the camera an output Uri; the test writes a 200 by 300 picture there
        // itself and returns a null result intent, so the photo has to be read from that Uri.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        TestSupport.photo(new File(output.getPath()), 200, 300, 0xFF0000FF);
        shadowOf(photo).receiveResult(shot.intent, Activity.RESULT_OK, null);
        cropAndFrame(photo);
        shadowOf(photo).clickMenuItem(R.id.cphoto_done);
        TestSupport.waitFor(photo::isFinishing);
        Bitmap image = BitmapFactory.decodeFile(new File(saved, "image2.png").getPath());
        // Still 240 rows though this source is taller than wide and heart1's was wider: the saved
        // height does not follow the source's shape.
        assertEquals(240, image.getHeight());
        assertEquals(0xFF28AAAA, image.getPixel(100, 5));
        TestSupport.assertNear(0xFF0000FF, image.getPixel(100, 90 - 50 + 110));
    }

    @Test
    public void aPhotoThatCannotBeReadOpensNoCrop() throws Exception {
        ChoosePhoto photo = open("heart1");
        shadowOf(photo).clickMenuItem(R.id.cphoto_gal);
        IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, TestSupport.unreadablePick());
        // Waiting on the progress bar makes sure the load has ended before checking that no crop
        // screen was started.
        TestSupport.waitFor(() -> photo.progressBar.getVisibility() == View.GONE);
        assertNull(shadowOf(photo).getNextStartedActivityForResult());
    }

    @Test
    public void doneWithoutAPhotoWaitsAndCancelCloses() throws Exception {
        ChoosePhoto photo = open("heart1");
        shadowOf(photo).clickMenuItem(R.id.cphoto_done);
        // Done with no photo leaves the screen open, and Cancel then closes it without writing
        // image1.png.
        TestSupport.waitFor(() -> true);
        assertFalse(photo.isFinishing());
        shadowOf(photo).clickMenuItem(R.id.cphoto_cancel);
        TestSupport.waitFor(photo::isFinishing);
        assertFalse(new File(saved, "image1.png").exists());
    }
}
