/*
 * Walks the catch-up flow across three screens against the catalog that logInWithCatalog prepares:
 * the category list, then the channels of the first category, then the programmes of the chosen
 * channel. Each later screen is built by Robolectric from the Intent the previous screen started.
 * The extras a row tap puts on that Intent are therefore exactly what the next screen receives.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;

/** Catch-up lists the categories and channels with an archive, then the channel's archived programmes. */
public class CatchUpTest extends LineTestCase {

    @Test
    public void archiveCategoryChannelAndProgrammes() {
        logInWithCatalog();
        CatchUpActivity home = launch(CatchUpActivity.class);
        assertTrue(await(() -> home.programs.size() == 2));
        assertEquals("News", ((ItemCat) home.programs.get(0)).getName());
        clickRow(home.recyclerView, 0);
        Intent toLive = nextScreen(home);
        assertEquals(CatchUpLiveActivity.class.getName(), toLive.getComponent().getClassName());

        // The screen is built from the captured Intent rather than launched fresh, so it sees the
        // category picked on the previous screen.
        CatchUpLiveActivity live = Robolectric.buildActivity(CatchUpLiveActivity.class, toLive).setup().get();
        assertTrue(await(() -> live.items.size() == 1));
        assertEquals("101", ((ItemChannel) live.items.get(0)).getStreamID());
        clickRow(live.recyclerView, 0);
        Intent toEpg = nextScreen(live);
        assertEquals("101", toEpg.getStringExtra("stream_id"));

        CatchUpEpgActivity epg = Robolectric.buildActivity(CatchUpEpgActivity.class, toEpg).setup().get();
        // Waits until the programme list has an adapter before reading epgList and dateTabs, which
        // are checked without waiting.
        assertTrue(await(() -> epg.recyclerView.getAdapter() != null));
        assertTrue(epg.epgList.size() > 0);
        assertNotNull(epg.dateTabs);
    }
}
