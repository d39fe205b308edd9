/*
 * Drives the crash report setting through the real settings screen and its choice dialog. It then
 * raises a crash by calling CrashHandler directly and counts the post_crash requests the stub
 * panel records after CrashLogger.sendPendingCrashes. Counts are compared with a value taken
 * before the crash, because the panel's posted list is shared and these tests never clear it. Each
 * crash must leave exactly one file in the app's crash directory, and a send must empty that
 * directory whether or not the user opted in.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;

import lantevik.streambox.activity.SettingActivity;
import server.StubServers;
import unnamed.AlertDialogWrapper;
import unnamed.CrashHandler;
import unnamed.CrashLogger;

/** Crash reports are kept and posted only after the user opts in on the settings screen. */
public class CrashReportTest extends AppTestCase {

    /** The view showing the text, searched depth-first under root. */
    private static View find(View root, String text) {
        // Uses contentEquals so a styled CharSequence matches as well as a plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Sets the crash_report row of the settings screen to on or off and saves. */
    private static void chooseCrashReports(boolean on) {
        SettingActivity settings = launch(SettingActivity.class);
        String name = settings.getString(R.string.crash_report_row);
        View row = null;
        // The list recycles its rows, so each position is scrolled into view and the main looper
        // run before searching; the loop stops at the first row whose label matches.
        for (int i = 0; row == null && i < settings.recyclerView.getAdapter().getItemCount(); i++) {
            settings.recyclerView.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            row = find(settings.recyclerView, name);
        }
        while (!row.isClickable()) row = (View) row.getParent();
        // The match is the label TextView, which may not take clicks itself, so the loop above
        // climbs parents to the first clickable ancestor before clicking.
        row.performClick();
        AlertDialogWrapper dialog = (AlertDialogWrapper) ShadowDialog.getLatestDialog();
        // In the single-choice list, index 1 is checked for on and index 0 for off; Save is then
        // found by its label in the dialog window and clicked.
        dialog.alert.listView.setItemChecked(on ? 1 : 0, true);
        find(dialog.getWindow().getDecorView(), settings.getString(R.string.save)).performClick();
    }

    private static int crashesPosted() {
        int n = 0;
        // Holds the panel's lock while reading posted, the same lock the other tests take whenever
        // they touch stub state.
        synchronized (StubServers.panel) {
            for (Map<String, Object> r : StubServers.panel.posted) if ("post_crash".equals(r.get("helper_name"))) n++;
        }
        return n;
    }

    private static void crash() {
        // Calls the handler directly with a made-up exception; the assertion after it needs
        // exactly one file under files/crash, so the directory must start empty.
        new CrashHandler(app(), null).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertEquals(1, new File(app().getFilesDir(), "crash").list().length);
    }

    @Test
    public void optedInCrashIsPostedOnce() {
        chooseCrashReports(true);
        assertTrue(prefs().getBoolean("crash_report", false));
        int before = crashesPosted();
        crash();
        CrashLogger.sendPendingCrashes(app());
        assertEquals(before + 1, crashesPosted());
        assertEquals(0, new File(app().getFilesDir(), "crash").list().length);
        // A second send posts nothing more, because the first send already removed the stored
        // crash file.
        CrashLogger.sendPendingCrashes(app());
        assertEquals(before + 1, crashesPosted());
    }

    @Test
    public void withoutOptInNothingLeavesTheDevice() {
        chooseCrashReports(false);
        int before = crashesPosted();
        crash();
        // Without opt-in the pending crash file is still deleted, but no post_crash request is
        // recorded.
        CrashLogger.sendPendingCrashes(app());
        assertEquals(before, crashesPosted());
        assertEquals(0, new File(app().getFilesDir(), "crash").list().length);
    }
}
