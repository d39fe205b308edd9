/*
 * A JUnit-run driver that starts LauncherActivity as the launcher would, then follows every screen
 * and dialog the app opens by itself and prints their visible text. Each loop pass runs the main
 * looper, builds the activity named by the next started intent, and prints any dialog not seen
 * before. Anything new resets the 10-second quiet timer.
 */
package com.z4iptv.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import lantevik.streambox.activity.LauncherActivity;

/**
 * Not a test (surefire skips it): the host's part of a start. Starts the stubs, the app and LauncherActivity as a
 * launcher tap does, runs the looper, and prints each screen and dialog the app opens by itself, until none comes
 * for 10 s. Run by the README's start command.
 */
public class StartApp extends LineTestCase {

    /**
     * Runs the start test through JUnitCore, prints any failure traces, and always exits with
     * status 0 so that lingering threads do not keep the process alive.
     */
    public static void main(String[] args) {
        JUnitCore.runClasses(StartApp.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(0);
    }

    @Test
    public void start() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), LauncherActivity.class);
        Set<Dialog> seen = new HashSet<>();
        // quiet holds the time of the last new screen or dialog. At the end of each pass, next is
        // taken from the app's queue of started activities, and it is null when nothing new has
        // started.
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 10_000; next = Shadows.shadowOf(app()).getNextStartedActivity()) {
            ShadowLooper.idleMainLooper();
            // A real sleep gives background threads time to post their results to the looper
            // before the next pass.
            Thread.sleep(100);
            if (next != null && next.getComponent() != null) {
                // The activity class is loaded from the intent's component name and set up with
                // that intent, so its own onCreate can start further screens.
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                print(screen.getClass().getName(), screen.getWindow().getDecorView());
                quiet = System.currentTimeMillis();
            }
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // seen ensures that each dialog is printed only once, even though it stays in the
                // shown list.
                if (d.isShowing() && seen.add(d)) {
                    print("  dialog", d.getWindow().getDecorView());
                    quiet = System.currentTimeMillis();
                }
            }
        }
    }

    private static void print(String title, View root) {
        System.out.println(title);
        texts(root);
    }

    /**
     * Walks the view tree depth-first. It skips hidden views together with their children and
     * prints each non-empty TextView with an indent.
     */
    private static void texts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("    " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
    }
}
