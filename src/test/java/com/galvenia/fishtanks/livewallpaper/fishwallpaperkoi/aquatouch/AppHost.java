/*
 * Static test support shared by the Robolectric tests. start registers the providers and starts
 * the sample server, and launch opens the launcher activity. idle and idleUntil advance the main
 * looper while giving real background threads wall-clock time. The server field is static, so the
 * server starts once and later calls return at once.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the content providers the system would start, the loopback
 * server the sample data's links point at, and a start from the launcher intent.
 */
public final class AppHost {
    public static final String PACKAGE = "com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch";
    /**
     * A fixed port; the sample links in the tests name localhost:8089, so they depend on this
     * value.
     */
    public static final int SAMPLE_PORT = 8089;
    private static HttpServer server;

    private AppHost() {
    }

    public static void start() {
        // These run before any activity is built, as providers would at process start.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, PACKAGE + ".androidx-startup");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, PACKAGE + ".com.squareup.picasso");
        serveSamples();
    }

    /** Serves the files of stubs/sample on localhost, as the sample data's links expect. */
    public static synchronized void serveSamples() {
        if (server != null) {
            return;
        }
        // The sample.dir system property can point elsewhere; a relative path resolves against the
        // working directory.
        Path dir = Paths.get(System.getProperty("sample.dir", "stubs/sample"));
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", SAMPLE_PORT), 0);
        } catch (BindException e) {
            return; // already served by this JVM's other class loader
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", exchange -> {
            // The leading slash is stripped so the path resolves inside dir, so /koi_white.jpg
            // becomes dir/koi_white.jpg; normalize removes .. segments so that the startsWith
            // check refuses paths outside dir.
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(dir) && Files.isRegularFile(file)) {
                // The size is known up front, so the body is sent with a fixed length; missing
                // files and directories get 404 with no body (-1).
                exchange.sendResponseHeaders(200, Files.size(file));
                Files.copy(file, exchange.getResponseBody());
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            // Closing ends the exchange in both branches.
            exchange.close();
        });
        server.start();
    }

    /** The system's live-wallpaper picker, which Robolectric's device lacks. */
    public static void installLiveWallpaperPicker() {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "android.wallpaper.picker";
        picker.activityInfo.name = "Picker";
        // Registers a resolver for ACTION_CHANGE_LIVE_WALLPAPER, so code that resolves that intent
        // finds an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), picker);
    }

    /** Starts the app the way the launcher does: the manifest's launcher activity, from its intent. */
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        // The class is taken from the resolved intent, so the test follows whichever activity the
        // manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, postCreate, resume and visible.
        return (ActivityController<Activity>) Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Lets the main looper's clock run on, giving background threads time to hand back results. */
    public static void idle(long millis) {
        // Works in 100 ms steps: idle(250) runs three steps (0, 100, 200) and so moves the clock
        // 300 ms. Each step first sleeps 20 ms of real time, so background threads can post before
        // the looper runs.
        for (long done = 0; done < millis; done += 100) {
            sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper until background work (downloads, decoding) has brought about done. */
    public static void idleUntil(BooleanSupplier done) {
        for (long waited = 0; !done.getAsBoolean(); waited += 50) {
            // Gives up after about 30 s of counted waiting, which is 600 steps of 50 ms; time
            // spent inside the looper is not counted.
            if (waited > 30_000) {
                throw new AssertionError("timed out waiting for background work");
            }
            sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
