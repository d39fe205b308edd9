/*
 * Checks the two filter grid screens: one fed by the downloaded live categories and one by a saved
 * playlist grouped by name. Tests switch category by opening the ll_cat_group panel and tapping a
 * row in catRecyclerView, then count grid.items. gridTapPlays covers the round trip from the live
 * list. It captures the startActivityForResult request and runs the grid with it. It then hands
 * the grid's result back, so the live list starts the player on the chosen stream.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemPlaylist;
import unnamed.CachePolicy;
import unnamed.LocalDatabase;

/** The filtered channel grid shows one category's channels at a time. */
public class FilterGridTest extends AppTestCase {

    @Test
    public void categoryPanelSwitchesTheGrid() {
        // Reuses the home test's download to put the stub live catalog on the device before the
        // grid opens.
        XtreamHomeTest.downloadLive();
        FilterActivity grid = launch(FilterActivity.class);
        assertTrue(await(() -> !grid.categories.isEmpty()));
        grid.findViewById(R.id.ll_cat_group).performClick();
        int sports = -1;
        // Sports is looked up by name, so the test does not rely on its place in the panel.
        for (int i = 0; i < grid.categories.size(); i++) if ("Sports".equals(grid.categories.get(i).getName())) sports = i;
        LiveTvTest.tap(grid.catRecyclerView, sports);
        assertTrue(await(() -> grid.items.size() == 1));
        assertEquals("Stub Sport 1", ((ItemChannel) grid.items.get(0)).getName());
        // Favourites and Recently added come whole in one page: laid out again, they are not appended again.
        grid.findViewById(R.id.ll_cat_group).performClick();
        // Panel row 2 must list more than two channels, which are then counted as all.
        LiveTvTest.tap(grid.catRecyclerView, 2);
        assertTrue(await(() -> grid.items.size() > 2));
        int all = grid.items.size();
        // Two favourites are written straight to the database while this list is shown; settle
        // lets any refresh run, and the count must not change.
        for (int i = 0; i < 2; i++) new LocalDatabase(app()).addLiveChannel("fav_live", (ItemChannel) grid.items.get(i), 0);
        settle();
        assertEquals(all, grid.items.size());
        grid.findViewById(R.id.ll_cat_group).performClick();
        // Row 0 must then show exactly the two channels just saved, and settling again must not
        // duplicate them.
        LiveTvTest.tap(grid.catRecyclerView, 0);
        assertTrue(await(() -> grid.items.size() == 2));
        settle();
        assertEquals(2, grid.items.size());
    }

    static void savePlaylist() {
        ArrayList<ItemPlaylist> list = new ArrayList<>();
        // Three channels in two groups: News holds two and Sports one.
        list.add(new ItemPlaylist("Stub News", "", "News", "http://xtream.example/live/demo/demo/101.ts", "1"));
        list.add(new ItemPlaylist("Stub World", "", "News", "http://xtream.example/live/demo/demo/102.ts", "2"));
        list.add(new ItemPlaylist("Stub Sport 1", "", "Sports", "http://xtream.example/live/demo/demo/103.ts", "3"));
        new CachePolicy(app()).saveAll(list);
    }

    @Test
    public void playlistGroupsSwitchTheGrid() {
        savePlaylist();
        FilterPlaylistActivity grid = launch(FilterPlaylistActivity.class);
        // The grid opens showing two channels, the size of the News group.
        assertTrue(await(() -> grid.items.size() == 2));
        grid.findViewById(R.id.ll_cat_group).performClick();
        int sports = -1;
        for (int i = 0; i < grid.playlists.size(); i++) if ("Sports".equals(grid.playlists.get(i).getName())) sports = i;
        LiveTvTest.tap(grid.catRecyclerView, sports);
        assertTrue(await(() -> grid.items.size() == 1));
        assertEquals("Stub Sport 1", ((ItemChannel) grid.items.get(0)).getName());
    }

    /** Opens the live list's filter grid, taps its first channel and hands the grid's answer back: the channel plays. */
    static void gridTapPlays(LiveTvActivity live, Class<? extends Activity> gridClass) {
        live.findViewById(R.id.btn_filter).performClick();
        // The filter button starts the grid for a result; the request Intent is kept so the same
        // one can be passed to receiveResult.
        Intent request = Shadows.shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(gridClass.getName(), request.getComponent().getClassName());
        Activity grid = launch(gridClass, request);
        RecyclerView rv = grid.findViewById(R.id.rv);
        // Waits for the grid's list, found by the id rv that both grid screens use, to have at
        // least one row.
        assertTrue(await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        LiveTvTest.tap(rv, 0);
        ShadowActivity answer = Shadows.shadowOf(grid);
        // Tapping a channel sets a result and finishes the grid; the stream_id in that result is
        // the channel expected to play.
        assertTrue(grid.isFinishing());
        String id = answer.getResultIntent().getStringExtra("stream_id");
        // Delivers the grid's result code and Intent to the live list, which must then start the
        // player.
        Shadows.shadowOf(live).receiveResult(request, answer.getResultCode(), answer.getResultIntent());
        assertEquals(ExoPlayerLiveActivity.class.getName(), nextScreen(live).getComponent().getClassName());
        // The player's list and position are read through Callback: the entry at the play position
        // must be the tapped channel.
        assertEquals(id, Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID());
    }

    @Test
    public void channelTappedInTheGridPlays() {
        gridTapPlays(LiveTvTest.open(), FilterActivity.class);
    }

    @Test
    public void playlistChannelTappedInItsGridPlays() {
        savePlaylist();
        // With pageType playlist the live list uses the saved playlist and must open
        // FilterPlaylistActivity as its grid.
        gridTapPlays(launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "playlist")),
                FilterPlaylistActivity.class);
        // For playlist channels the stream id is the channel's URL from savePlaylist, which is why
        // it is checked by prefix.
        assertTrue(Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID().startsWith("http://xtream.example/live/"));
    }
}
