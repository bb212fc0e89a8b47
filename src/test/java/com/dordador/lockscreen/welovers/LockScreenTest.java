/*
 * Robolectric tests of the lock screen activity WinterLock and of WinterService, which shows it.
 * Each test writes preferences first, then builds the service or a fresh activity, feeds in
 * broadcasts, telephony shadow changes or clicks, and reads the outcome back from views, shadows
 * and drawn pixels. The default preferences hold switches such as lock_enable, pin_enable and
 * timeformat, while the StartActivity.PREFS_NAME file holds PinValue. Photo placement is checked
 * by drawing the screen into a bitmap and scanning its middle column for the two photo colours,
 * which needs native graphics and a wait until both photos have loaded.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

/**
 * Native mode draws real pixels, which screen() and rows() rely on to find where the photos land.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

    private Application app;
    private SharedPreferences settings;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = PreferenceManager.getDefaultSharedPreferences(app);
        prefs = app.getSharedPreferences(StartActivity.PREFS_NAME, 0);
        // Registers the slide sound with ShadowMediaPlayer, 100 ms long with no preparation delay,
        // so the player that the activity builds for it has known media to prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.slidesound),
                new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private WinterLock lock() {
        // setup() takes the activity through create, start and resume. Each call builds a new one,
        // so a preference changed after a build only shows in the next build.
        return Robolectric.buildActivity(WinterLock.class).setup().get();
    }

    private String text(WinterLock lock, int id) {
        return ((TextView) lock.findViewById(id)).getText().toString();
    }

    private int background(View view) {
        // Compares the resource the background was inflated from, so a test checks which drawable
        // was chosen rather than its pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void serviceShowsTheLockOnScreenOffAndStopsDuringACall() {
        settings.edit().putBoolean("lock_enable", true).commit();
        ServiceController<WinterService> service = Robolectric.buildService(WinterService.class).create().startCommand(0, 1);
        // The screen-off receiver runs when the main looper is idled. It must start WinterLock
        // with NEW_TASK, since a service has no task of its own to start an activity in.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(WinterLock.class.getName(), shown.getComponent().getClassName());
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Going off-hook makes the service stop itself. Destroying it and clearing the recorded
        // starts lets the last assertion see only the restart that the call's end brings.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        shadowOf(app).clearStartedServices();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(WinterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceStoppedByTheUserStaysStoppedAfterACall() {
        settings.edit().putBoolean("lock_enable", true).commit();
        ServiceController<WinterService> service = Robolectric.buildService(WinterService.class).create().startCommand(0, 1);
        // Destroyed with no call in progress, as when the user stops it. A call that then starts
        // and ends must not bring the service back, and screen-off must show no lock.
        service.destroy();
        shadowOf(app).clearStartedServices();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(shadowOf(app).getNextStartedService());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsTimeDateStatusNameAndPhotos() throws Exception {
        // timeformat 1 expects 24-hour HH:mm with an empty am/pm field, and bgimage 3 expects
        // drawable i4 as the background. Format 0 is checked at the end.
        settings.edit().putString("timeformat", "1").putString("prefUsername", "Anna").putString("bgimage", "3").commit();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkOperatorName("Carrier");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi network is expected to show the wifi icon.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        savePhotos();

        WinterLock lock = lock();
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), text(lock, R.id.timeDisplay));
        assertEquals("", text(lock, R.id.am_pm));
        assertEquals(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()), text(lock, R.id.date));
        assertEquals("Carrier", text(lock, R.id.textprovider));
        assertEquals("Anna", text(lock, R.id.txtname));
        assertEquals(R.drawable.i4, background(lock.findViewById(R.id.surfaceview)));
        assertEquals(R.drawable.wifi, background(lock.findViewById(R.id.imgwifi)));

        // The percent is level * 100 / scale: 45 * 100 / 50 = 90. It is shown with the full
        // battery icon while unplugged (plugged 0).
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50).putExtra("plugged", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90%", text(lock, R.id.txtbattery));
        assertEquals(R.drawable.battery100, background(lock.findViewById(R.id.imgbattery)));
        // 10 * 100 / 100 = 10, but plugged 1 chooses the charging icon whatever the level.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 10).putExtra("scale", 100).putExtra("plugged", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10%", text(lock, R.id.txtbattery));
        assertEquals(R.drawable.battery_charging, background(lock.findViewById(R.id.imgbattery)));

        // The signal icon is set when a signal strength arrives; with the SIM absent it must be
        // nosim.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(telephony).setSignalStrength(new SignalStrength());
        assertEquals(R.drawable.nosim, background(lock.findViewById(R.id.imgsignalbar)));

        // the first photo between the date and the name's text, the second between that text and the slide text
        Bitmap drawn = screen(lock);
        TextView name = (TextView) lock.findViewById(R.id.txtname);
        // This is the top of the name's text rather than of its view. The text is taken as centred
        // in the view, so a 100 px view holding a 40 px layout puts the text 30 px below the
        // view's top.
        int nameTop = name.getTop() + (name.getHeight() - name.getLayout().getHeight()) / 2;
        // Red marks image1 and blue marks image2, as savePhotos writes them.
        int[] first = rows(drawn, 0xFFFF0000);
        int[] second = rows(drawn, 0xFF0000FF);
        // A photo missing from the middle column gives -1 and fails the first comparison.
        assertTrue(first[0] >= lock.findViewById(R.id.date).getBottom() && first[1] < nameTop);
        assertTrue(second[0] >= nameTop + name.getLayout().getHeight() && second[1] < lock.findViewById(R.id.slide).getTop());

        settings.edit().putString("timeformat", "0").commit();
        // A new activity reads the changed timeformat: 0 expects 12-hour hh:mm and a non-empty
        // am/pm text.
        lock = lock();
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date()), text(lock, R.id.timeDisplay));
        assertFalse(text(lock, R.id.am_pm).isEmpty());
    }

    /** Both heart photos, one red and one blue, as ChoosePhoto saves them. */
    private void savePhotos() throws Exception {
        // image1 and image2 go in a folder named after the package on external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), app.getPackageName());
        TestSupport.photo(new File(dir, "image1.png"), 40, 60, 0xFFFF0000);
        TestSupport.photo(new File(dir, "image2.png"), 40, 60, 0xFF0000FF);
    }

    /** The lock screen as it shows, drawn once both photos have loaded. */
    private static Bitmap screen(WinterLock lock) throws InterruptedException {
        ViewGroup relative = (ViewGroup) lock.findViewById(R.id.relativeview);
        // The DecorationView is taken as the last child of relativeview. Its topImage and
        // bottomImage fill in off the test thread, so the draw waits until both are set.
        DecorationView decoration = (DecorationView) relative.getChildAt(relative.getChildCount() - 1);
        TestSupport.waitFor(() -> decoration.topImage != null && decoration.bottomImage != null);
        // The bitmap is sized to relativeview, so rows are counted from relativeview's top.
        Bitmap drawn = Bitmap.createBitmap(relative.getWidth(), relative.getHeight(), Bitmap.Config.ARGB_8888);
        relative.draw(new Canvas(drawn));
        return drawn;
    }

    /** The first and last rows in which the middle column has that colour; -1 where it has none. */
    private static int[] rows(Bitmap bitmap, int color) {
        // Only the column at width / 2 is read, e.g. x = 240 on a 480 px wide screen. A colour
        // seen there only once gives equal first and last rows.
        int[] rows = {-1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(bitmap.getWidth() / 2, y) == color) {
                // The first match sets the start, and later matches leave it as it is.
                rows[0] = rows[0] < 0 ? y : rows[0];
                rows[1] = y;
            }
        }
        return rows;
    }

    private void slide(WinterLock lock) {
        // Moving the pager to item 0 is the slide. Item 1 is the lock page, which a cancel on an
        // empty keypad returns to. Idling runs the page-change handling.
        lock.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slideUnlocksWithoutAPinAndPlaysTheSound() {
        WinterLock lock = lock();
        // A wake lock is held while the lock shows and is released on unlock.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        slide(lock);
        assertTrue(lock.isFinishing());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // With a normal ringer the slide sound starts; a silent ringer must keep it from playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lock.mediaPlayer).getState());

        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        lock = lock();
        slide(lock);
        assertTrue(lock.isFinishing());
        assertFalse(lock.mediaPlayer.isPlaying());
    }

    @Test
    public void slideWithAFourDigitPinOpensTheKeypad() throws Exception {
        settings.edit().putBoolean("pin_enable", true).commit();
        // A three-digit PIN is ignored and the slide unlocks at once. Only the four-digit PIN
        // below opens the keypad.
        prefs.edit().putString("PinValue", "123").commit();
        WinterLock lock = lock();
        slide(lock);
        assertTrue(lock.isFinishing());

        prefs.edit().putString("PinValue", "1234").commit();
        savePhotos();
        lock = lock();
        slide(lock);
        assertFalse(lock.isFinishing());
        // pageOne, which holds the keypad, is shown instead of the activity finishing.
        assertEquals(View.VISIBLE, lock.pageOne.getVisibility());
        // the photos slid off with the lock page: none lies over the keys
        Bitmap drawn = screen(lock);
        // -1 means no pixel in the middle column has that photo's colour.
        assertEquals(-1, rows(drawn, 0xFFFF0000)[0]);
        assertEquals(-1, rows(drawn, 0xFF0000FF)[0]);
    }

    @Test
    public void pinPadEditsChecksAndGoesBack() {
        settings.edit().putBoolean("pin_enable", true).commit();
        prefs.edit().putString("PinValue", "1234").commit();
        WinterLock lock = lock();
        slide(lock);
        // Two digits light two of the four entry circles, and the cancel button reads Delete while
        // digits are entered.
        PasscodeTest.press(lock, "12");
        assertEquals(R.drawable.psmallcircleon, background(lock.findViewById(R.id.pspbtn2)));
        assertEquals(R.drawable.psmallcircleoff, background(lock.findViewById(R.id.pspbtn3)));
        assertEquals("Delete", text(lock, R.id.cancel));
        // Two deletes empty the entry and turn the button back to Cancel. One more press on the
        // empty entry returns the pager to the lock page.
        PasscodeTest.press(lock, "DD");
        assertEquals("", lock.pinInput);
        assertEquals("Cancel", text(lock, R.id.cancel));
        PasscodeTest.press(lock, "D");
        assertEquals(1, lock.viewPager.getCurrentItem());

        slide(lock);
        // A wrong four-digit entry leaves the screen locked, clears the entry, gives the circle
        // group an animation and turns the circles off.
        PasscodeTest.press(lock, "9999");
        assertFalse(lock.isFinishing());
        assertEquals("", lock.pinInput);
        assertNotNull(lock.findViewById(R.id.pin_step_group).getAnimation());
        assertEquals(R.drawable.psmallcircleoff, background(lock.findViewById(R.id.pspbtn1)));

        // Deletes change the entry before it reaches four digits: 125, then D gives 12, 3 gives
        // 123, D gives 12, and 3 and 4 give 1234. That is the stored PIN, so the lock finishes.
        PasscodeTest.press(lock, "125D3D34");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void backAndHomeDoNotLeave() {
        WinterLock lock = lock();
        // The down and up events of each key are both dispatched, as a press sends both; the
        // activity must still not finish.
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertFalse(lock.isFinishing());
    }
}
