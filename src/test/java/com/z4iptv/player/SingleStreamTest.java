/*
 * Robolectric tests of the single-URL route. The add screen validates and saves a named URL, sets
 * the login type to single_stream and, from a delayed post, opens the single-stream home. The home
 * lists the saved URLs, or an empty view, and a tap starts the player with the name and URL as
 * extras. Because the home start is delayed, the looper clock has to be advanced before it can be
 * seen.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.item.ItemSingleURL;
import unnamed.LocalDatabase;

/** A single stream URL is saved under a name, listed on its home and played. */
public class SingleStreamTest extends AppTestCase {

    /**
     * The stream URL points at the stub host, so it can be played without real network access.
     */
    static final String URL = "http://xtream.example/live/demo/demo/1.ts";

    /** The next screen, started from a delayed post: the looper's clock moves on while waiting. */
    static Intent nextScreenAfterDelay(Activity activity) {
        // Each poll moves the main looper on by 100 ms so the delayed post can run.
        // peekNextStartedActivity leaves the intent in place, and getNextStartedActivity then
        // takes it.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void addedUrlIsListedAndPlays() {
        AddSingleURLActivity add = launch(AddSingleURLActivity.class);
        add.etAnyName.setText("News");
        add.etURL.setText(URL);
        add.findViewById(R.id.ll_btn_add).performClick();
        Intent next = nextScreenAfterDelay(add);
        assertNotNull(next);
        assertEquals(SingleStreamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("single_stream", prefs().getString("login_type", ""));

        SingleStreamActivity home = launch(SingleStreamActivity.class, next);
        // The stored URL loads asynchronously, so the test waits until the adapter has laid out
        // one row.
        assertTrue(await(() -> home.recyclerView.getAdapter() != null && home.recyclerView.getChildCount() == 1));
        home.recyclerView.getChildAt(0).performClick();
        Intent play = nextScreen(home);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("single", play.getStringExtra("player_type"));
        assertEquals("News", play.getStringExtra("video_name"));
        assertEquals(URL, play.getStringExtra("video_url"));
    }

    @Test
    public void emptyFieldStoresNothing() {
        AddSingleURLActivity add = launch(AddSingleURLActivity.class);
        add.etAnyName.setText("News");
        add.findViewById(R.id.ll_btn_add).performClick();
        assertNotNull(add.etURL.getError());
        // A missing URL sets an error on the field, and the database stays empty.
        assertTrue(new LocalDatabase(app()).getSingleUrls().isEmpty());

        SingleStreamActivity home = launch(SingleStreamActivity.class);
        assertTrue(await(() -> home.emptyContainer.getVisibility() == View.VISIBLE));
    }
}
