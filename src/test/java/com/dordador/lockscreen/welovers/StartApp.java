/*
 * Starts StartActivity against a local HTTP promo server listing five apps and waits until the
 * four promoted image views hold pictures. It then prints the visible view tree and saves the
 * drawn screen as a PNG. Finally it checks that the ad area and the settings button are there, and
 * that the first promoted image carries the first listed app's colour.
 */
package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its users do: the manifest's launcher activity, with the promo server's
 * stand-in running on this machine. Prints what the screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherShowsSettingsAdAndPromotedApps() throws Exception {
        // Five apps are listed, though four image views are waited on. Each app's image is one
        // solid colour from TestSupport.APP_COLORS.
        HttpServer server = TestSupport.promoServer(folder.getRoot(),
                "com.example.one", "com.example.two", "com.example.three", "com.example.four", "com.example.five");
        try {
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // The images load on their own threads, so the main looper is pumped until all four
            // views hold a drawable.
            TestSupport.waitForPromotedImages(activity);
            View screen = activity.getWindow().getDecorView();
            print(screen, "");
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The path is relative to the working directory, and the write throws if no target
            // folder exists there.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_ll).getVisibility());
            assertEquals(View.VISIBLE, activity.adView.getVisibility());
            assertNotNull(activity.findViewById(R.id.btn_settings));
            Bitmap first = ((BitmapDrawable) activity.appImage1.getDrawable()).getBitmap();
            // The top-left pixel must equal APP_COLORS[0], the colour of the first package's
            // image.
            assertEquals(TestSupport.APP_COLORS[0], first.getPixel(0, 0));
        } finally {
            // Stopped in finally with no delay, so the port closes even when an assertion fails.
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // Invisible or gone views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String what = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " (picture)" : "";
        // Prints text views, image views holding a picture, and views whose id has 0x7f as its top
        // byte, the byte Android gives an app's own resources. The && binds before the ||.
        if (!what.isEmpty() || view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + what);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented two spaces deeper than their parent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
