/*
 * Drives the notifications inbox screen through Robolectric against the stub panel. It checks that
 * the panel's notices appear, that mark-all-read and the settings icon work, that the reminder
 * filter lists and cancels one stored reminder, and that a notice's positive action starts the
 * live player. The last test clears NotificationCenter.instance to reach the screen's fallback of
 * announcements kept in preferences. The center singleton and the preferences are shared app-wide,
 * so that test puts the singleton back in a finally block before any other test runs.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.NotificationsWebActivity;
import lantevik.streambox.activity.SettingNotificationsActivity;
import unnamed.AlertDialogWrapper;
import unnamed.Notification2;
import unnamed.NotificationCallbackRegistry;
import unnamed.NotificationCenter;
import unnamed.NotificationEntry;
import unnamed.ReminderManager;
import unnamed.ReminderRecord;

/**
 * The inbox polls the panel (notif_poll), marks everything read, opens its settings and lists reminders;
 * a notice's action opens its item; without the notification center the stored announcements are listed.
 */
public class NotificationsTest extends LineTestCase {

    /**
     * Each adapter item is cast to NotificationEntry, so a row of any other type raises
     * ClassCastException and shows as a test error, not as a failed assertion.
     */
    private static java.util.List<String> titles(NotificationsActivity a) {
        java.util.List<String> out = new ArrayList<>();
        for (Object e : a.adapter.items) out.add(((NotificationEntry) e).notification.title);
        return out;
    }

    @Test
    public void inboxShowsPanelNoticesAndMarksThemRead() {
        NotificationsActivity a = launch(NotificationsActivity.class);
        // the center is app-wide: reminders other screens mirrored into it may stand beside the panel's notices
        assertTrue(await(() -> titles(a).contains("Maintenance tonight") && titles(a).contains("Spring offer")));

        // Every inbox item of the shared center is checked, not just the rows on screen, so an
        // unread mirrored reminder would also fail here.
        a.findViewById(R.id.tv_mark_all_read).performClick();
        for (Object item : NotificationCenter.instance.inboxItems())
            assertTrue(NotificationCenter.instance.isRead((Notification2) item));

        // The settings icon must start SettingNotificationsActivity, which nextScreen reads back
        // as the intent the click started.
        a.findViewById(R.id.iv_notify_settings).performClick();
        Intent next = nextScreen(a);
        assertEquals(SettingNotificationsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reminderFilterListsRemindersAndCancelsOne() {
        logIn("demo", "Active", EXPIRY);
        ReminderRecord r = new ReminderRecord();
        r.key = ReminderManager.getPlaylistKey(app());
        r.streamId = "101";
        r.channelName = "Stub News";
        r.title = "Morning News";
        // start is in epoch seconds, so now divided by 1000 plus 3600 puts the reminder one hour
        // ahead.
        r.start = System.currentTimeMillis() / 1000 + 3600;
        ArrayList<ReminderRecord> list = new ArrayList<>();
        list.add(r);
        ReminderManager.saveReminders(app(), list);

        NotificationsActivity a = launch(NotificationsActivity.class);
        // Clicking the header switches the list to reminders, and a single row shows that the
        // panel's notices are left out of that view.
        a.headerText.performClick();
        assertEquals(1, a.adapter.items.size());
        assertEquals("Morning News", ((NotificationEntry) a.adapter.items.get(0)).notification.title);

        // The row's dialog cancels the reminder through its neutral button, and both the stored
        // list and the on-screen adapter must then be empty.
        clickRow(a.recyclerView, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((AlertDialogWrapper) dialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(ReminderManager.loadReminders(app()).isEmpty());
        assertEquals(0, a.adapter.items.size());
    }

    @Test
    public void noticeActionPlaysTheChannelOfTheStoredCatalogue() {
        logInWithCatalog();
        NotificationsActivity a = launch(NotificationsActivity.class);
        // The notice comes from the stored catalogue, so logInWithCatalog must run before launch
        // for the row to appear.
        assertTrue(await(() -> titles(a).contains("Big match live")));
        clickRow(a.recyclerView, titles(a).indexOf("Big match live"));
        ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ExoPlayerLiveActivity.class.getName(), nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void withoutTheCenterStoredAnnouncementsOpenTheirPage() {
        // the screen's fallback rows: the announcements SyncTask stores, while no NotificationCenter is there
        NotificationCenter center = NotificationCenter.instance;
        // With the singleton cleared, the screen has no center and can only show its fallback
        // rows; try/finally restores it even when an assertion fails.
        NotificationCenter.instance = null;
        try {
            NotificationsActivity open = launch(NotificationsActivity.class);
            // Nothing is stored under ann_json yet, so the open screen starts with no rows.
            assertTrue(open.adapter.items.isEmpty());
            // commit writes synchronously, so the announcement is already stored when init runs
            // and the reload that follows can read it.
            prefs().edit().putString("ann_json", "[{\"id\":\"ann1\",\"t\":\"Welcome\",\"b\":\"New channels\"}]").commit();
            // the open screen still hears of the reload after a garbage collection
            System.gc();
            NotificationCallbackRegistry.init(app());
            assertTrue(await(() -> open.adapter.items.size() == 1));
            // A fresh launch reads the stored announcement straight away, without waiting for a
            // reload.
            NotificationsActivity a = launch(NotificationsActivity.class);
            assertEquals(1, a.adapter.items.size());
            clickRow(a.recyclerView, 0);
            Intent page = nextScreen(a);
            assertEquals(NotificationsWebActivity.class.getName(), page.getComponent().getClassName());
            // The page intent is built into a real activity to show that the announcement's title
            // reaches the page's title view.
            NotificationsWebActivity web = Robolectric.buildActivity(NotificationsWebActivity.class, page).setup().get();
            assertEquals("Welcome", ((TextView) web.findViewById(R.id.tv_page_title)).getText().toString());
        } finally {
            // Restores the app-wide center for the tests that follow.
            NotificationCenter.instance = center;
        }
    }
}
