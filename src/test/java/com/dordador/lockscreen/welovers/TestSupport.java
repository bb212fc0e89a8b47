package com.dordador.lockscreen.welovers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.MediaStore;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;
import promo.PromoServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Helpers shared by the tests. */
final class TestSupport {

    /** Runs the main looper until the condition holds (background tasks and threads finish). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until all four promoted apps' images are set: each loads on its own thread. */
    static void waitForPromotedImages(StartActivity activity) throws InterruptedException {
        waitFor(() -> activity.appImage1.getDrawable() != null && activity.appImage2.getDrawable() != null
                && activity.appImage3.getDrawable() != null && activity.appImage4.getDrawable() != null);
    }

    /** A one-colour picture file, as a gallery or camera would leave it. */
    static File photo(File file, int width, int height, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Robolectric's native graphics aborts (JniConstants) if its first file decode runs on
        // another thread than the test's, as the app's loader threads do.
        BitmapFactory.decodeFile(file.getPath());
        return file;
    }

    /** A camera app, and the pictures folder that it writes to. */
    static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    /** Colours equal but for JPEG's small losses. */
    static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) < 8);
        }
    }

    /** Starts the activity that the given one started last, with that intent. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric queues every start as a start for a result too: keep that queue in step
        shadowOf(from).getNextStartedActivityForResult();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a settings item as a user does: a click on its row in the list. */
    static void tap(PreferenceFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row for " + key);
    }

    /** Colours of the promoted apps' images, one an app. */
    static final int[] APP_COLORS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF};

    /**
     * Starts the promo server's stand-in on a free port of this machine, listing an app for each
     * package with an image of its own colour, and points the app's promo URL at it.
     */
    static HttpServer promoServer(File dir, String... packages) throws IOException {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < packages.length; i++) {
            photo(new File(dir, "app" + i + ".png"), 8, 8, APP_COLORS[i]);
            data.append("https://play.google.com/store/apps/details?id=").append(packages[i])
                    .append(" app").append(i).append(".png\n");
        }
        File dataFile = new File(dir, "apps.txt");
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        HttpServer server = PromoServer.start(0, dataFile);
        pointPromoUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/getapp.aspx");
        return server;
    }

    /** A promo URL on this machine where nothing answers. */
    static String deadPromoUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/getapp.aspx";
        }
    }

    static void pointPromoUrl(String url) {
        RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.PREFS_NAME, 0).edit()
                .putString("promo_url", url).commit();
    }

    /** A gallery whose answer has no file path: its cursor lacks the DATA column. */
    public static class NoPathGallery extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(new String[] {"_id"});
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A picked picture that the app can't read: the gallery gives no path, and its URI path is no file. */
    static Intent unreadablePick() {
        Robolectric.setupContentProvider(NoPathGallery.class, "gallery");
        return new Intent().setData(Uri.parse("content://gallery/images/1"));
    }

    /** Whether this process holds the file open (Linux). */
    static boolean isOpen(File file) throws IOException {
        Path path = file.getCanonicalFile().toPath();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    if (Files.readSymbolicLink(fd).equals(path)) {
                        return true;
                    }
                } catch (IOException closed) {
                    // closed while the folder was read
                }
            }
        }
        return false;
    }

    static Settings openSettings() {
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        return controller.get();
    }

    static PreferenceFragment fragment(Settings settings) {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings_frame);
    }
}
