package com.draromex.education;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import server.AppServer;

/**
 * Runs the app as Android would: from its launcher, following each activity it starts.
 */
public final class AppRun {

    /**
     * Starts the server stand-in at the app's address, on a copy of its data that a test may change.
     */
    public static HttpServer serve(File data) throws IOException {
        for (File file : Files.walk(new File("stubs/server/data").toPath()).map(Path::toFile).toArray(File[]::new)) {
            File copy = new File(data, file.getPath().substring("stubs/server/data".length()));
            if (file.isFile()) {
                copy.getParentFile().mkdirs();
                Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return AppServer.start(8321, data);
    }

    /**
     * The body of a GET answer, such as the server stand-in's.
     */
    public static String get(String address) {
        try (InputStream in = new URL(address).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, while background threads do their part.
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the activity that the intent names and brings it to the front.
     */
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * The activity that the given one starts next, started.
     */
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent[] intent = new Intent[1];
        idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    /**
     * Launches the app from its launcher and returns the activity the launcher hands on to.
     */
    public static <T extends Activity> T launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Activity launcher = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        T main = next(launcher);
        idleUntil(launcher::isFinishing);
        return main;
    }
}
