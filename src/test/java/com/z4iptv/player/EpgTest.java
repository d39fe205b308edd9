package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.utils.epg.EpgGridView;
import unnamed.AlertDialogWrapper;
import unnamed.ReminderManager;

/** Job 23: a category opens the guide that guide_layout picks, with its channels' programmes; "Remind me" arms the alarm. */
public class EpgTest extends LineTestCase {

    @Test
    public void gridGuideRemindsOfAComingProgramme() {
        logInWithCatalog();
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
        // the remote moves right from the programme on air to the next one and opens it
        while (grid.getFocusedProgram().startTime <= System.currentTimeMillis() / 1000) {
            grid.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        grid.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(1, ReminderManager.loadReminders(app()).size());
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        assertTrue(await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
    }
}
