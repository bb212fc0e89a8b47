/*
 * Checks StartActivity's promoted apps, error toasts, settings button and rating dialog, with the
 * promo URL pointed at a local HttpServer or at an address nothing answers. Tests that need apps
 * start their own server and stop it in finally, so a failed assertion does not leave it running.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void noPromoServer() throws Exception {
        // Every test starts from an address that fails, so none of them reaches a real server by
        // accident.
        TestSupport.pointPromoUrl(TestSupport.deadPromoUrl());
    }

    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void promotedAppsLeaveThisAppOutAndOpenTheirStorePage() throws Exception {
        // Five packages listed, the second being this app's own.
        HttpServer server = TestSupport.promoServer(folder.getRoot(),
                "com.example.one", StartActivity.PREFS_NAME, "com.example.three", "com.example.four", "com.example.five");
        try {
            StartActivity activity = launch();
            TestSupport.waitForPromotedImages(activity);
            // Indices into the five listed apps: index 1, this app, is skipped, so the four images
            // show entries 0, 2, 3 and 4.
            int[] shown = {0, 2, 3, 4};
            View[] images = {activity.appImage1, activity.appImage2, activity.appImage3, activity.appImage4};
            for (int i = 0; i < 4; i++) {
                int color = ((BitmapDrawable) ((android.widget.ImageView) images[i]).getDrawable()).getBitmap().getPixel(0, 0);
                assertEquals(TestSupport.APP_COLORS[shown[i]], color);
            }
            // appImage3 shows entry 3, com.example.four, so its store page is the one expected.
            activity.appImage3.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=com.example.four", intent.getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void errorAnswerShowsTxtErrorAndNoServerShowsTxtNoNetwork() throws Exception {
        // A server that lists no apps; its answer ends in the txt_error toast and hides the ads_ll
        // strip.
        HttpServer server = TestSupport.promoServer(folder.getRoot());
        try {
            StartActivity activity = launch();
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(activity.getString(R.string.txt_error), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.ads_ll).getVisibility());
        } finally {
            server.stop(0);
        }
        // Cleared so the wait below sees only the toast of the next launch.
        ShadowToast.reset();
        // Pointed at the dead address again, so this launch gets no answer at all and shows
        // txt_nonetwork.
        TestSupport.pointPromoUrl(TestSupport.deadPromoUrl());
        StartActivity activity = launch();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
        // with no answer, a tap on a promoted app opens nothing
        activity.appImage1.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsButtonOpensSettings() {
        StartActivity activity = launch();
        activity.findViewById(R.id.btn_settings).performClick();
        TestSupport.startNext(activity, Settings.class);
    }

    @Test
    public void backAsksForARatingUntilYes() {
        // The same file onBackPressed reads isFirstt from.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.PREFS_NAME, 0);
        StartActivity activity = launch();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        // The default true here means only a stored false passes, so No must have written it.
        assertFalse(prefs.getBoolean("isFirstt", true));
        // No also stores a launch count of 1.
        assertEquals(1, prefs.getInt("APP_LAUNCH_TIMES", 0));
        // No opens no store page.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A fresh activity on the same prefs: Yes opens this app's store page and stores isFirstt
        // as true.
        activity = launch();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals("market://details?id=" + StartActivity.PREFS_NAME,
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("isFirstt", false));

        // once Yes was chosen, Back just closes
        ShadowDialog.reset();
        activity = launch();
        activity.onBackPressed();
        // No dialog is shown at all, and the activity finishes straight away.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
