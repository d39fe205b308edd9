/*
 * Opens LiveTvActivity on the downloaded live catalogue and works it through its views: choosing a
 * category from the group list, opening a channel, entering the adult PIN, favouriting by long
 * press, sorting and most-watched order. The static helpers tap, row and indexOf are shared with
 * other test classes, to lay out and click a RecyclerView row and to find a category by name.
 * Every test waits for channels to fill before touching a list, since the catalogue loads in the
 * background.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import unnamed.AlertDialogWrapper;
import unnamed.AppSession;
import unnamed.ContentLockHelper;
import unnamed.CredentialCipher;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;

/** Browsing the downloaded live catalogue by category and opening a channel. */
public class LiveTvTest extends AppTestCase {

    /**
     * Downloads the live catalogue first, so the activity opened in online mode has channels to
     * list.
     */
    static LiveTvActivity open() {
        XtreamHomeTest.downloadLive();
        return launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
    }

    /** Taps row i of a list after laying it out. */
    static void tap(RecyclerView list, int i) {
        row(list, i).performClick();
    }

    /** Row i of a list after laying it out. */
    static View row(RecyclerView list, int i) {
        // Exact 1080 by 1920 specs give the list a real size; without a layout no view holder
        // exists, and a row outside that area still returns none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Returns the first category with that name, or -1 when none has it; tapping -1 finds no row
     * and throws a NullPointerException.
     */
    static int indexOf(LiveTvActivity a, String name) {
        for (int i = 0; i < a.categories.size(); i++) if (((ItemCat) a.categories.get(i)).getName().equals(name)) return i;
        return -1;
    }

    @Test
    public void categoryTapShowsItsChannelsAndChannelTapPlays() {
        LiveTvActivity live = open();
        assertTrue(await(() -> !live.channels.isEmpty()));
        // The category list is opened through the ll_cat_group control before a category can be
        // tapped.
        live.findViewById(R.id.ll_cat_group).performClick();
        tap(live.categoryList, indexOf(live, "Sports"));
        assertTrue(await(() -> live.channels.size() == 1));
        assertEquals("Stub Sport 1", ((ItemChannel) live.channels.get(0)).getName());
        // The chosen category's id, 2, is remembered under last_live in the z4_lastcat
        // preferences.
        assertEquals("2", app().getSharedPreferences("z4_lastcat", 0).getString("last_live", ""));
        tap(live.channelList, 0);
        Intent next = nextScreen(live);
        assertEquals(ExoPlayerLiveActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refreshedLiveCatalogueIsListedAnew() throws Exception {
        LiveTvActivity live = open();
        assertTrue(await(() -> !live.channels.isEmpty()));
        int before = live.channels.size();
        live.finish();
        // a refresh stores the catalogue as the download does, here without one of its channels
        JSONArray catalogue = new JSONArray(prefs().getString("json_live", "[]"));
        // Dropping the first channel makes the catalogue one shorter, so the new count proves the
        // screen read the new store instead of keeping its old list.
        catalogue.remove(0);
        // The catalogue is written under the same key and AppSession.jsonKey that the download
        // uses.
        new AppSession(app()).writeJson("json_live", catalogue.toString(), AppSession.jsonKey);
        LiveTvActivity again = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        assertTrue(await(() -> again.channels.size() == before - 1));
    }

    @Test
    public void adultCategoryLoadsOnlyAfterTheRightPin() {
        // ContentLockHelper.unlocked is static and outlives a test, so it is cleared before and
        // after, keeping the PIN prompt from being skipped here or in other tests.
        ContentLockHelper.unlocked = false;
        SettingsSession session = new SettingsSession(app(), (byte) 1);
        // The PIN is stored encrypted with the session's CredentialCipher, in the form the screen
        // reads.
        prefs().edit().putString("adult_password", ((CredentialCipher) session.holder).encrypt("4321")).commit();
        LiveTvActivity live = open();
        assertTrue(await(() -> !live.channels.isEmpty()));
        live.findViewById(R.id.ll_cat_group).performClick();
        tap(live.categoryList, indexOf(live, "Adult"));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog pin = ShadowDialog.getLatestDialog();
        assertTrue(live.channels.isEmpty());
        EditText pass = pin.findViewById(R.id.et_password_adult);
        pass.setText("1111");
        pin.findViewById(R.id.tv_unlock_adult).performClick();
        // A wrong PIN keeps the dialog open and loads no channel.
        assertTrue(pin.isShowing());
        assertTrue(live.channels.isEmpty());
        pass.setText("4321");
        pin.findViewById(R.id.tv_unlock_adult).performClick();
        assertTrue(await(() -> live.channels.size() == 1));
        assertEquals("Night Channel", ((ItemChannel) live.channels.get(0)).getName());
        ContentLockHelper.unlocked = false;
    }

    @Test
    public void longPressAddsTheChannelToFavourites() {
        LiveTvActivity live = open();
        assertTrue(await(() -> !live.channels.isEmpty()));
        String id = ((ItemChannel) live.channels.get(0)).getStreamID();
        // Item 0 of the long-press menu is clicked next; the fav_live entry checked below shows it
        // adds the channel to the favourites.
        row(live.channelList, 0).performLongClick();
        ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).alert.listView.performItemClick(null, 0, 0);
        assertTrue(new LocalDatabase(app()).hasLiveEntry("fav_live", id));
    }

    @Test
    public void sortControlOrdersTheChannels() {
        LiveTvActivity live = open();
        assertTrue(await(() -> !live.channels.isEmpty()));
        live.findViewById(R.id.ll_cat_group).performClick();
        // The all-channels entry lists all five channels, so the sort is seen across the whole
        // catalogue.
        tap(live.categoryList, indexOf(live, app().getString(R.string.p2_all_channels)));
        assertTrue(await(() -> live.channels.size() == 5));
        // Item 2 of the sort menu is stored as sort_live 2 and orders the five channels with Stub
        // World first and Classic Wave last.
        live.findViewById(R.id.btn_sort).performClick();
        ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).alert.listView.performItemClick(null, 2, 2);
        assertEquals(2, prefs().getInt("sort_live", 0));
        assertTrue(await(() -> live.channels.size() == 5 && "Stub World".equals(((ItemChannel) live.channels.get(0)).getName())));
        assertEquals("Classic Wave", ((ItemChannel) live.channels.get(4)).getName());
    }

    @Test
    public void mostWatchedListsTheChannelWatchedLongerFirst() {
        // sort_live 5 is committed before the screen opens, so the first load already uses
        // most-watched order.
        prefs().edit().putInt("sort_live", 5).commit();
        LiveTvActivity live = open();
        assertTrue(await(() -> live.channels.size() > 1));
        String first = ((ItemChannel) live.channels.get(0)).getName(), second = ((ItemChannel) live.channels.get(1)).getName();
        tap(live.channelList, 0);
        ActivityController<ExoPlayerLiveActivity> player = Robolectric.buildActivity(ExoPlayerLiveActivity.class, nextScreen(live)).setup();
        // The first channel plays 61 seconds; nextButton then moves to the second, which plays 122
        // seconds, twice as long, so on reopening the first two channels swap places.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        player.get().nextButton.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(122));
        // The player runs through pause, stop and destroy before the list is reopened, so its
        // viewing has ended when the new list is built.
        player.pause().stop().destroy();
        LiveTvActivity again = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        assertTrue(await(() -> again.channels.size() > 1));
        assertEquals(second, ((ItemChannel) again.channels.get(0)).getName());
        assertEquals(first, ((ItemChannel) again.channels.get(1)).getName());
    }
}
