/*
 * Tests of the settings screen. Each test taps a preference row through the list, as a user does,
 * then checks the intent, service start or stop, dialog or stored value that follows. Colour, size
 * and speed dialogs must store a value only on their positive button. A WinterLock built
 * afterwards must show the stored name, time and date colours and the message size. Settings are
 * opened fresh before each test, so started activities and dialogs come only from that test's
 * taps.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;
    private Settings settings;
    private PreferenceFragment fragment;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        settings = TestSupport.openSettings();
        fragment = TestSupport.fragment(settings);
    }

    /**
     * Returns the next activity the settings screen started, or null when the tap started none.
     */
    private Intent tapAndGetStarted(String key) {
        TestSupport.tap(fragment, key);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void lockEnableStartsAndStopsTheService() {
        // The first tap turns lock_enable on and starts WinterService; the second turns it off and
        // stops the service.
        TestSupport.tap(fragment, "lock_enable");
        assertEquals(WinterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        TestSupport.tap(fragment, "lock_enable");
        assertEquals(WinterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void previewOpensTheLockScreen() {
        assertEquals(WinterLock.class.getName(), tapAndGetStarted("pview").getComponent().getClassName());
    }

    @Test
    public void passcodeOpensOnlyWhilePinIsOn() {
        // passcode stays disabled until the PIN switch is on.
        assertFalse(fragment.findPreference("passcode").isEnabled());
        // turning the PIN on with none stored asks for one
        assertEquals(PasscodeActivity.class.getName(), tapAndGetStarted("pin_enable").getComponent().getClassName());
        assertEquals(PasscodeActivity.class.getName(), tapAndGetStarted("passcode").getComponent().getClassName());
        SharedPreferences prefs = app.getSharedPreferences(StartActivity.PREFS_NAME, 0);
        prefs.edit().putString("PinValue", "1234").commit();
        // Tapping pin_enable again turns it off, which disables passcode and writes isPin as the
        // string false.
        TestSupport.tap(fragment, "pin_enable");
        assertFalse(fragment.findPreference("passcode").isEnabled());
        assertEquals("false", prefs.getString("isPin", ""));
        // with a PIN stored, turning it on asks for none
        assertEquals(null, tapAndGetStarted("pin_enable"));
        assertEquals("true", prefs.getString("isPin", ""));
    }

    @Test
    public void systemScreenLockOpensSetNewPassword() {
        assertEquals("android.app.action.SET_NEW_PASSWORD", tapAndGetStarted("sysscrnlock").getAction());
    }

    @Test
    public void colourPickersStoreOnOkOnly() {
        // Each row gives the preference key, the preferences file its colour goes to, and the key
        // the colour is stored under. Three rows use StartActivity.PREFS_NAME and three use
        // StartActivity.prefsName.
        String[][] pickers = {{"ncolor", StartActivity.PREFS_NAME, "ncolor_Text"}, {"tcolor", StartActivity.PREFS_NAME, "tcolor_Text"},
                {"dcolor", StartActivity.PREFS_NAME, "dcolor_Text"}, {"flakescolor", StartActivity.prefsName, "flakes_color"},
                {"color", StartActivity.prefsName, "color_Text"}, {"scolor", StartActivity.prefsName, "scolor_Text"}};
        for (String[] picker : pickers) {
            SharedPreferences prefs = app.getSharedPreferences(picker[1], Context.MODE_PRIVATE);
            TestSupport.tap(fragment, picker[0]);
            // Cancel must leave the key unset.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(picker[0], prefs.contains(picker[2]));

            TestSupport.tap(fragment, picker[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // the user touches the middle of the saturation and brightness square
            View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
            long now = SystemClock.uptimeMillis();
            // A touch in the square picks a colour that must differ from both the 0 default and
            // opaque white.
            square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                    square.getMeasuredWidth() / 2f, square.getMeasuredHeight() / 2f, 0));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling lets any work posted by the OK handler finish before the preference is read.
            shadowOf(Looper.getMainLooper()).idle();
            int color = prefs.getInt(picker[2], 0);
            assertNotEquals(picker[0], 0, color);
            assertNotEquals(picker[0], 0xFFFFFFFF, color);
            // Colours in the prefsName file must also read back unchanged through
            // PrefUtils.getColor.
            if (picker[1].equals(StartActivity.prefsName)) {
                assertEquals(color, PrefUtils.getColor(app, picker[2]));
            }
        }
        // A lock screen built after all the pickers shows the name, time and date in the colours
        // the first three pickers stored.
        WinterLock lock = Robolectric.buildActivity(WinterLock.class).setup().get();
        SharedPreferences prefs = app.getSharedPreferences(StartActivity.PREFS_NAME, 0);
        assertEquals(prefs.getInt("ncolor_Text", 0), ((TextView) lock.findViewById(R.id.txtname)).getCurrentTextColor());
        assertEquals(prefs.getInt("tcolor_Text", 0), ((TextView) lock.findViewById(R.id.timeDisplay)).getCurrentTextColor());
        assertEquals(prefs.getInt("dcolor_Text", 0), ((TextView) lock.findViewById(R.id.date)).getCurrentTextColor());
    }

    /**
     * Sets the dialog's volume_bar to the value and presses the given button; either button must
     * close the dialog.
     */
    private void setInDialog(String key, int value, int button) {
        TestSupport.tap(fragment, key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.volume_bar)).setProgress(value);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sizeAndSpeedDialogsStoreOnSaveOnly() {
        // Pairs of a preference key and the key its value is stored under in prefsName.
        String[] keys = {"flakesspeed", "Snow_Flakes_speed", "messsize", "Message_Size", "unlocksize", "Unlock_Size"};
        SharedPreferences prefs = app.getSharedPreferences(StartActivity.prefsName, 0);
        for (int i = 0; i < keys.length; i += 2) {
            setInDialog(keys[i], 7, R.id.btnDialogCancel);
            assertFalse(keys[i], prefs.contains(keys[i + 1]));
            // Saved values differ per item: 9 + i gives 9, 11 and 13 for i of 0, 2 and 4. So
            // messsize stores 11, which the lock screen's name text size then reflects.
            setInDialog(keys[i], 9 + i, R.id.btnDialogSave);
            assertEquals(keys[i], 9 + i, PrefUtils.getInt(app, keys[i + 1], 0));
        }
        WinterLock lock = Robolectric.buildActivity(WinterLock.class).setup().get();
        assertEquals(11f, ((TextView) lock.findViewById(R.id.txtname)).getTextSize(), 0.01f);
    }

    @Test
    public void heartItemsOpenChoosePhotoWithTheirFrame() {
        assertEquals(ChoosePhoto.class.getName(), tapAndGetStarted("heart2").getComponent().getClassName());
        // Each heart item sets ChoosePhoto.frameName to its own frame when ChoosePhoto starts.
        assertEquals("Heart2", ChoosePhoto.frameName);
        assertEquals(ChoosePhoto.class.getName(), tapAndGetStarted("heart1").getComponent().getClassName());
        assertEquals("Heart1", ChoosePhoto.frameName);
    }

    @Test
    public void imageUriOpensTheWallpaperScreen() {
        assertEquals(FgWallpaperPhoto.class.getName(), tapAndGetStarted("imageuri").getComponent().getClassName());
    }

    @Test
    public void installOpensThisAppsStorePage() {
        Intent intent = tapAndGetStarted("install");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // StartActivity.PREFS_NAME also serves as the app id in the store link.
        assertEquals("market://details?id=" + StartActivity.PREFS_NAME, intent.getDataString());
    }

    @Test
    public void closeButtonClosesSettings() {
        settings.findViewById(R.id.btn_close).performClick();
        assertTrue(settings.isFinishing());
    }
}
