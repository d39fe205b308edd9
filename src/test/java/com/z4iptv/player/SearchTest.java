/*
 * Robolectric tests that download the live catalogue, run a query through the search screen's
 * icon, and then check what the search left behind. A live query should store its history row and
 * start the live player. An adult result with the lock on should raise the PIN dialog instead. The
 * search helper must come first in each test, because it triggers the catalogue download the
 * results depend on.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.SearchActivity;
import unnamed.ContentLockHelper;
import unnamed.CredentialCipher;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;

/** Searching the downloaded catalogue, with history and the adult filter. */
public class SearchTest extends AppTestCase {

    /**
     * Downloads the live catalogue, opens the search screen on the Live page, types the query and
     * presses the search icon. Results arrive later, so callers must await the adapter before
     * reading it.
     */
    static SearchActivity search(String query) {
        XtreamHomeTest.downloadLive();
        SearchActivity s = launch(SearchActivity.class, new Intent(app(), SearchActivity.class).putExtra("page", "Live"));
        s.searchInput.setText(query);
        s.findViewById(R.id.iv_search).performClick();
        return s;
    }

    @Test
    public void liveQueryFindsChannelStoresHistoryAndPlays() {
        SearchActivity s = search("sport");
        assertTrue(await(() -> s.resultsList.getAdapter() != null && s.resultsList.getAdapter().getItemCount() == 1));
        // The history table keys queries by page, so the Live search is looked up with search_type
        // Live.
        try (Cursor c = new LocalDatabase(app()).database.rawQuery("SELECT search_query FROM search_history WHERE search_type=?", new String[]{"Live"})) {
            assertTrue(c.moveToFirst());
            assertEquals("sport", c.getString(0));
        }
        LiveTvTest.tap(s.resultsList, 0);
        assertEquals(ExoPlayerLiveActivity.class.getName(), nextScreen(s).getComponent().getClassName());
    }

    @Test
    public void adultResultAsksForThePinBeforePlaying() {
        // Resets the static unlock flag so that an earlier unlock in the same process cannot let
        // the result through. The PIN is encrypted with the same cipher the app uses, because the
        // app decrypts it on read.
        ContentLockHelper.unlocked = false;
        prefs().edit().putString("adult_password",
                ((CredentialCipher) new SettingsSession(app(), (byte) 1).holder).encrypt("4321")).commit();
        SearchActivity s = search("night");
        assertTrue(await(() -> s.resultsList.getAdapter() != null && s.resultsList.getAdapter().getItemCount() == 1));
        LiveTvTest.tap(s.resultsList, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the PIN dialog waits, no screen may have been started.
        assertNull(Shadows.shadowOf(s).getNextStartedActivity());
    }
}
