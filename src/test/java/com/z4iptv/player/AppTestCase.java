/*
 * Base class for the app's Robolectric tests: it starts the stub servers once per test class,
 * reaches the application and its preferences, and launches activities through their full
 * lifecycle. Its waiting helpers poll, each pass draining the main looper, checking a condition
 * and sleeping 50 ms until 20 s have passed. settle waits until the shared BackgroundTask2
 * executor has no active task and the main looper is idle, and nextScreen waits for the activity's
 * next started intent.
 */
package com.z4iptv.player;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import server.StubServers;
import unnamed.BackgroundTask2;

/**
 * The app under Robolectric against the stub servers of stubs/server. Conscrypt is off so that the JDK's TLS client
 * (which trusts the stubs' self-signed certificate through the trust-store setting) makes the app's HTTPS calls.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestCase {

    /** A line's expiry a year after now: the app compares it with now (the expiry reminder). */
    protected static final String EXPIRY = String.valueOf(System.currentTimeMillis() / 1000 + 365 * 86400L);

    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's own preferences file. */
    protected static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and the name must match the file the app writes, or tests read
        // an empty store.
        return app().getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app(), screen));
    }

    /** Runs the main looper while background tasks work, until the condition holds or 20 s pass. */
    protected static boolean await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            // Work posted to the main thread runs only when the looper is idled, so answers that
            // background tasks post back would otherwise never arrive.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it, then gives up with
                // false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper until no background task is left running and every answer is handled. */
    protected static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundTask2.EXECUTOR;
        // Both checks are needed because a finished task may still have an answer queued on the
        // main looper.
        await(() -> pool.getActiveCount() == 0 && ShadowLooper.shadowMainLooper().isIdle());
    }

    /** The next screen the activity starts, or null when it starts none within 20 s. */
    protected static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps the one found;
        // a second call would see the following intent.
        await(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
