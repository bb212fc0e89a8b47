/*
 * Tests of setting a PIN in two steps. The first passcode screen takes four digits, finishes and
 * starts RePasscodeActivity with them in the PinV extra. Only a matching second entry writes
 * PinValue into the StartActivity.PREFS_NAME preferences. press() is also used by LockScreenTest
 * to drive the lock screen's keypad.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.PREFS_NAME, 0);

    /**
     * Index n holds key n's id, so a digit character maps by key - '0'. Any character other than a
     * digit or D falls outside the array.
     */
    private static final int[] KEYS = {R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4,
            R.id.pbtn5, R.id.pbtn6, R.id.pbtn7, R.id.pbtn8, R.id.pbtn9};

    /** Presses the keys: a digit, or D for the Cancel/Delete button. */
    static void press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            activity.findViewById(key == 'D' ? R.id.cancel : KEYS[key - '0']).performClick();
        }
    }

    /** Turning pin_enable on with no PIN opens the passcode screen; so does passcode itself after. */
    private PasscodeActivity openFromSettings(String item) {
        // A fresh settings screen each time, so its started-activity queue holds only what this
        // tap starts.
        Settings settings = TestSupport.openSettings();
        TestSupport.tap(TestSupport.fragment(settings), item);
        return TestSupport.startNext(settings, PasscodeActivity.class);
    }

    @Test
    public void matchingEntriesStoreThePin() {
        PasscodeActivity first = openFromSettings("pin_enable");
        press(first, "1234");
        assertTrue(first.isFinishing());
        RePasscodeActivity confirm = TestSupport.startNext(first, RePasscodeActivity.class);
        press(confirm, "1234");
        assertEquals("1234", prefs.getString("PinValue", ""));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aDifferentConfirmationStoresNothingAndClears() {
        PasscodeActivity first = openFromSettings("pin_enable");
        press(first, "1234");
        RePasscodeActivity confirm = TestSupport.startNext(first, RePasscodeActivity.class);
        // 1243 differs from 1234, so nothing is stored, the entry clears, the button reads Cancel
        // and the circle group animates. The same screen still accepts a correct retry.
        press(confirm, "1243");
        assertFalse(prefs.contains("PinValue"));
        assertFalse(confirm.isFinishing());
        assertEquals("", confirm.enteredPin);
        assertEquals("Cancel", ((TextView) confirm.findViewById(R.id.cancel)).getText().toString());
        assertTrue(confirm.findViewById(R.id.pin_step_group).getAnimation() != null);
        press(confirm, "1234");
        assertEquals("1234", prefs.getString("PinValue", ""));
    }

    @Test
    public void deleteRemovesDigitsAndClosesWhenEmpty() {
        PasscodeActivity first = openFromSettings("pin_enable");
        // Trace: 1, 2 and 3 make 123, D leaves 12, 5 makes 125, D leaves 12, then 6 and 7 make
        // 1267. The fourth digit ends the step.
        press(first, "123D5D67");
        RePasscodeActivity confirm = TestSupport.startNext(first, RePasscodeActivity.class);
        assertEquals("1267", confirm.getIntent().getStringExtra("PinV"));
        press(confirm, "12");
        assertEquals("Delete", ((TextView) confirm.findViewById(R.id.cancel)).getText().toString());
        press(confirm, "3D5D67");
        assertEquals("1267", prefs.getString("PinValue", ""));

        assertTrue(confirm.isFinishing());

        PasscodeActivity again = openFromSettings("passcode");
        // 1 then D empties the entry, and D on an empty entry closes the screen.
        press(again, "1DD");
        assertTrue(again.isFinishing());
        // Built directly with a PinV extra. One digit and a delete keep it open; a delete on the
        // empty entry closes it.
        RePasscodeActivity confirmAgain = Robolectric.buildActivity(RePasscodeActivity.class,
                new Intent().putExtra("PinV", "1111")).setup().get();
        press(confirmAgain, "1D");
        assertFalse(confirmAgain.isFinishing());
        press(confirmAgain, "D");
        assertTrue(confirmAgain.isFinishing());
    }
}
