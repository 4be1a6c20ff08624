package com.jalvatro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import com.jalvatro.sdk.Jalvatro;
import org.robolectric.shadows.ShadowDialog;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jalvatro.stubserver.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The program's start under Robolectric, the host's part only: the stub server, the server settings
 * and the HTTP proxy pointing at it, App from the manifest, the launcher intent; prints the screen that shows (its
 * activity and visible texts) and writes a PNG of its window under target/.
 * The tests of the jobs start the app through {@link #launch} too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static StubServer server;
    private static String url;

    /** Starts the stub server once (it lives as long as the JVM) and points the settings at it. */
    @BeforeClass
    public static void serve() throws Exception {
        if (server == null) {
            server = new StubServer(Files.createTempDirectory("stub-server").toFile());
            url = server.start();
        }
        System.setProperty("jalvatro.server.url", url);
        System.setProperty("jalvatro.qiniu.up.host", url.replaceAll("^http://|/$", ""));
        System.setProperty("jalvatro.assets.url", url);
        // the app's own file URLs (http://files.example/<key>) reach the stub server as the HTTP proxy; 127.0.0.1 direct
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", url.replaceAll(".*:|/$", ""));
        System.setProperty("http.nonProxyHosts", "localhost|127.0.0.1");
    }

    /** Sends the launcher intent, as Android does on a tap of the app's icon. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as Android would, and runs the main looper. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            installProviders();
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The manifest's content providers, which Android creates as the process starts (Robolectric only on first use). */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(info.authority);
            if (client == null) Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            else client.close();
        }
    }

    /** Runs the main looper until the condition holds (the app's work runs on its own threads). */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(25); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /** A user's tap: only on a view that shows; then the main looper runs what it posted. */
    public static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        idle();
    }

    /** Turns the phone: the activity is recreated in landscape, then shown as Android does (Robolectric's recreation leaves the window hidden). */
    public static <T extends Activity> T turn(T activity) {
        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        T turned = controller.configurationChange(land).visible().get();
        idle();
        return turned;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees in the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        await(() -> visibleTexts(activity).contains("Autumn in the hills"));
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("texts: " + visibleTexts(activity));
        System.out.println("png: " + screenshot(activity, "start").getAbsolutePath());
        assertEquals("com.jalvatro.app.ui.home.HomeActivity", activity.getClass().getName());
        assertTrue(visibleTexts(activity).contains("Autumn in the hills"));
        assertTrue(initialize(activity));
    }

    /** Jalvatro.init loads OpenCV: on a metered network it first asks, and the user goes on; true once it is loaded. */
    public static boolean initialize(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        return await(() -> Jalvatro.INSTANCE.isInitialized(activity));
    }
}
