/*
 * Opens the grid guide from the first category of the catalog and drives it with remote key
 * events. It then checks the reminder dialog, the channel reached by moving down, and the time
 * labels the grid draws. gridOnAComingProgramme is the shared setup: it forces the grid layout,
 * waits for both channels' programmes and runs the main looper for a second. It then steps right
 * until the focused programme starts after now. headerLabels draws the grid onto a Canvas whose
 * drawText only records strings.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.utils.epg.EpgGridView;
import unnamed.AlertDialogWrapper;
import unnamed.ReminderManager;

/** A category opens the guide that guide_layout picks, with its channels' programmes; "Remind me" arms the alarm. */
public class EpgTest extends LineTestCase {

    /** The grid guide of the first category, focused on the first channel's coming programme. */
    static EpgGridView gridOnAComingProgramme() {
        logInWithCatalog();
        // With guide_layout set to grid the category tap must open EPGGridActivity, which the
        // assertion below checks.
        prefs().edit().putString("guide_layout", "grid").apply();
        CategoriesActivity categories = launch(CategoriesActivity.class);
        assertTrue(await(() -> categories.recyclerView.getAdapter() != null));
        clickRow(categories.recyclerView, 0);
        Intent toGuide = nextScreen(categories);
        assertEquals(EPGGridActivity.class.getName(), toGuide.getComponent().getClassName());

        EPGGridActivity guide = Robolectric.buildActivity(EPGGridActivity.class, toGuide).setup().get();
        EpgGridView grid = guide.epgGrid;
        assertTrue(await(() -> grid.channels.size() == 2 && grid.getPrograms(0) != null && grid.getPrograms(1) != null));
        // the grid redraws 100 ms after its programmes came, focused on the one on air
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the remote moves right from the programme on air to the next one
        while (grid.getFocusedProgram().startTime <= System.currentTimeMillis() / 1000) {
            // Each press moves focus one programme right; startTime is in seconds, so the loop
            // above compares it with the current time divided by 1000 and stops at the first
            // programme starting later.
            press(grid, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        return grid;
    }

    static void press(EpgGridView grid, int key) {
        // Calls onKeyDown on the grid directly, so no focus handling or key dispatch by the
        // activity is involved.
        grid.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    @Test
    public void gridGuideRemindsOfAComingProgramme() {
        // Enter on a coming programme opens a dialog; its positive button both saves the reminder
        // and schedules an alarm.
        press(gridOnAComingProgramme(), KeyEvent.KEYCODE_DPAD_CENTER);
        ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(1, ReminderManager.loadReminders(app()).size());
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The alarm is read through Robolectric's shadow of AlarmManager, which keeps the
        // scheduled alarms instead of firing them.
        assertTrue(await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
    }

    @Test
    public void downThenEnterOpensTheNextChannelsProgramme() {
        EpgGridView grid = gridOnAComingProgramme();
        // Down moves focus to the second channel's row, and the dialog that Enter opens must name
        // that channel.
        press(grid, KeyEvent.KEYCODE_DPAD_DOWN);
        press(grid, KeyEvent.KEYCODE_DPAD_CENTER);
        String message = String.valueOf(((AlertDialogWrapper) ShadowDialog.getLatestDialog()).alert.message);
        assertTrue(message.contains(((ItemChannel) grid.channels.get(1)).getName()));
    }

    @Test
    public void gridGuideLabelsFollowTheTimeFormat() {
        logInWithCatalog();
        // The default zone is UTC, so the labels depend only on the time format setting.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertTrue(headerLabels(true).contains("13:00"));
        assertTrue(headerLabels(false).contains("1:00 PM"));
    }

    /** The texts the grid guide draws from 13:00 UTC on 2 January 2024, with the 24-hour setting on or off. */
    static List<String> headerLabels(boolean use24h) {
        // The setting is written before launching, so the new grid is built with it.
        prefs().edit().putBoolean("time_format", use24h).commit();
        EpgGridView grid = launch(EPGGridActivity.class).epgGrid;
        // A fixed start in seconds since the epoch, set before drawing, so the drawn header does
        // not depend on the current time.
        grid.gridStartTime = 1704200400L;
        List<String> texts = new ArrayList<>();
        // Only drawText(String, float, float, Paint) is overridden; text drawn through any other
        // overload is not recorded.
        grid.draw(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
