/*
 * Drives BootReceiver and ReminderReceiver with real broadcasts against one stored reminder for
 * stream 101, after logIn with status Active and a year-ahead expiry and with no activity in
 * front. On a leanback device, boot must arm an alarm two minutes before the programme and start
 * LauncherActivity, while a package replacement or a boot without leanback starts nothing. A due
 * reminder posts exactly one notification that opens CategoriesActivity and moves the record's
 * state to 2, while an unknown action or a reminder an hour away posts nothing and leaves state 0.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.utils.BootReceiver;
import lantevik.streambox.utils.ReminderReceiver;
import unnamed.ReminderManager;
import unnamed.ReminderRecord;

/** Boot start and programme reminders (BootReceiver, ReminderReceiver, z4_reminders). */
public class BootReminderTest extends LineTestCase {

    @Before
    public void signedInWithoutScreen() {
        logIn("demo", "Active", EXPIRY);
        // Clears the current-screen reference, so no activity is seen as in front.
        ReminderManager.currentActivityRef = new WeakReference<>(null);
        // Grants the runtime notification permission, so posting is not refused for lack of it.
        shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    private static void storeReminder(long start) {
        ReminderRecord r = new ReminderRecord();
        // Takes the key from ReminderManager itself, so the stored reminder belongs to the current
        // playlist.
        r.key = ReminderManager.getPlaylistKey(app());
        r.streamId = "101";
        r.channelName = "Stub News";
        r.title = "Morning News";
        r.start = start;
        // start and end are epoch seconds, one hour apart.
        r.end = start + 3600;
        ArrayList<ReminderRecord> list = new ArrayList<>();
        list.add(r);
        ReminderManager.saveReminders(app(), list);
    }

    private static AlarmManager alarms() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void bootArmsTheReminderAlarmAndStartsTheTvBox() {
        // An hour ahead keeps the programme in the future, so boot arms an alarm rather than
        // treating the reminder as due.
        long start = System.currentTimeMillis() / 1000 + 3600;
        storeReminder(start);
        // Leanback marks a TV device; the next test shows that a boot without it starts no screen.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app(), BootReceiver.class));
        // The alarm is set asynchronously, so the test waits for it before reading its trigger
        // time.
        assertTrue(await(() -> shadowOf(alarms()).peekNextScheduledAlarm() != null));
        // default lead time: 2 minutes before the programme starts
        assertEquals((start - 120) * 1000, shadowOf(alarms()).peekNextScheduledAlarm().triggerAtTime);
        // Activities started from the receiver are recorded on the application's shadow.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateOrPhoneBootStartsNoScreen() {
        // Neither broadcast sets leanback, so a package replacement and a plain boot must both
        // start no screen.
        app().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setClass(app(), BootReceiver.class));
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app(), BootReceiver.class));
        // One idle pass runs any posted work before the check, so a screen started late would
        // still be seen.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void dueReminderAlarmPostsTrayNotificationOnce() {
        // Sixty seconds ahead falls inside the default two-minute lead, so the reminder counts as
        // due.
        storeReminder(System.currentTimeMillis() / 1000 + 60);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        app().sendBroadcast(new Intent("lantevik.streambox.action.Z4_REMINDER").setClass(app(), ReminderReceiver.class));
        assertTrue(await(() -> shadowOf(nm).getAllNotifications().size() == 1));
        // contentIntent is a PendingIntent, and its shadow gives back the Intent it wraps.
        Intent watch = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(CategoriesActivity.class.getName(), watch.getComponent().getClassName());
        // The extra is "l.epg." followed by the stream id and the stored start, read back after
        // the receiver has run.
        assertEquals("l.epg.101." + ReminderManager.loadReminders(app()).get(0).start, watch.getStringExtra("z4_remind_watch"));
        // The record's state moves from 0 to 2 once the notification is posted.
        assertEquals(2, ReminderManager.loadReminders(app()).get(0).state);
    }

    @Test
    public void otherActionOrFutureReminderPostsNothing() {
        // An hour ahead is beyond the two-minute lead, so the reminder is not yet due.
        storeReminder(System.currentTimeMillis() / 1000 + 3600);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sent first to show that the receiver ignores any action but its own.
        app().sendBroadcast(new Intent("lantevik.streambox.action.OTHER").setClass(app(), ReminderReceiver.class));
        app().sendBroadcast(new Intent("lantevik.streambox.action.Z4_REMINDER").setClass(app(), ReminderReceiver.class));
        // the check ends by re-arming the alarm for the reminder still ahead
        assertTrue(await(() -> shadowOf(alarms()).peekNextScheduledAlarm() != null));
        // Checked only after the alarm appears, so the receiver has finished its pass before the
        // count is read.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // The reminder that is not due keeps its stored state of 0.
        assertEquals(0, ReminderManager.loadReminders(app()).get(0).state);
    }
}
