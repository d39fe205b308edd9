package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Shadows;

import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.item.ItemCat;
import unnamed.LocalDatabase;

/** Job 26: hiding live categories on the device; the live list leaves them out. */
public class HideCategoriesTest extends AppTestCase {

    @Test
    public void checkedCategoryIsStoredAndLeftOutOfLiveTv() {
        XtreamHomeTest.downloadLive();
        FilterCategoriesActivity filter = launch(FilterCategoriesActivity.class,
                new Intent(app(), FilterCategoriesActivity.class).putExtra("cat_type", "live"));
        assertTrue(await(() -> filter.catRecyclerView.getAdapter() != null));
        assertEquals(3, filter.categories.size());
        LiveTvTest.tap(filter.catRecyclerView, 1);
        assertEquals("2", new LocalDatabase(app()).loadFilterIds("hidden_live"));
        filter.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());

        LiveTvActivity live = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        assertTrue(await(() -> !live.channels.isEmpty()));
        for (Object c : live.categories) assertFalse("Sports".equals(((ItemCat) c).getName()));
    }
}
