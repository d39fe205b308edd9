package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemPlaylist;
import unnamed.CachePolicy;

/** Job 27: the filtered channel grid shows one category's channels at a time. */
public class FilterGridTest extends AppTestCase {

    @Test
    public void categoryPanelSwitchesTheGrid() {
        XtreamHomeTest.downloadLive();
        FilterActivity grid = launch(FilterActivity.class);
        assertTrue(await(() -> !grid.categories.isEmpty()));
        grid.findViewById(R.id.ll_cat_group).performClick();
        int sports = -1;
        for (int i = 0; i < grid.categories.size(); i++) if ("Sports".equals(grid.categories.get(i).getName())) sports = i;
        LiveTvTest.tap(grid.catRecyclerView, sports);
        assertTrue(await(() -> grid.items.size() == 1));
        assertEquals("Stub Sport 1", ((ItemChannel) grid.items.get(0)).getName());
    }

    @Test
    public void playlistGroupsSwitchTheGrid() {
        ArrayList<ItemPlaylist> list = new ArrayList<>();
        list.add(new ItemPlaylist("Stub News", "", "News", "http://xtream.example/live/demo/demo/101.ts", "1"));
        list.add(new ItemPlaylist("Stub World", "", "News", "http://xtream.example/live/demo/demo/102.ts", "2"));
        list.add(new ItemPlaylist("Stub Sport 1", "", "Sports", "http://xtream.example/live/demo/demo/103.ts", "3"));
        new CachePolicy(app()).saveAll(list);
        FilterPlaylistActivity grid = launch(FilterPlaylistActivity.class);
        assertTrue(await(() -> grid.items.size() == 2));
        grid.findViewById(R.id.ll_cat_group).performClick();
        int sports = -1;
        for (int i = 0; i < grid.playlists.size(); i++) if ("Sports".equals(grid.playlists.get(i).getName())) sports = i;
        LiveTvTest.tap(grid.catRecyclerView, sports);
        assertTrue(await(() -> grid.items.size() == 1));
        assertEquals("Stub Sport 1", ((ItemChannel) grid.items.get(0)).getName());
    }
}
