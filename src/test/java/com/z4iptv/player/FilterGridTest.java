package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.item.ItemChannel;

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
}
