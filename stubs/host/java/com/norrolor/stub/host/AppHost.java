// Stand-in for the phone: Robolectric hosts the app. These helpers start the backend stand-in,
// launch the app as the launcher would, let the main looper run until a screen is ready, and save
// a picture of a screen.
package com.norrolor.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.norrolor.personal.ApiConfig;
import com.norrolor.stub.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.Supplier;

public final class AppHost {
    private static BackendServer backend;
    private static Runnable stopper;

    /** The backend stand-in at ApiConfig.serverUrl, started once and set back to its seed data. */
    public static synchronized BackendServer backend() throws IOException {
        // Each Robolectric sandbox (one per graphics mode, for one) loads its own AppHost; the port
        // goes to the one that asks last, so a server that another sandbox started is stopped first.
        Object running = System.getProperties().get("stub.backend.stop");
        if (backend == null || running != stopper) {
            if (running instanceof Runnable) {
                ((Runnable) running).run();
            }
            backend = BackendServer.start(URI.create(ApiConfig.serverUrl).getPort());
            stopper = backend::stop;
            System.getProperties().put("stub.backend.stop", stopper);
        }
        backend.reset();
        return backend;
    }

    /** Runs the main looper, with short pauses for network threads, until the value is there. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the manifest's launcher activity and returns the activity it hands over to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        Intent next = waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).getNextStartedActivity();
        });
        return (T) start(next);
    }

    /** Creates, starts and resumes the activity that an intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
