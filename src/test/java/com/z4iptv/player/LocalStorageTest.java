/*
 * Tests LocalStorageActivity's pick-and-play path. Clicking the picker starts an
 * ACTION_OPEN_DOCUMENT request; the test answers it with a content URI, and the screen then starts
 * ExoPlayerActivity in local mode, adds the video to its grid and saves it to the history read and
 * written by FeatureFlags. The history lists the newest first, keeps at most 50 entries, and gives
 * up the persisted read grants of the entries it drops.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.item.ItemVideo;
import unnamed.FeatureFlags;

/** A picked video plays, shows in the grid and is kept with its grant, at most 50. */
public class LocalStorageTest extends AppTestCase {

    /**
     * Only the string form of this document URI is compared, both in the player's extras and in
     * the saved history.
     */
    static final Uri VIDEO = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fclip.mp4");

    /** The screen once its saved videos are loaded. */
    static LocalStorageActivity open() {
        LocalStorageActivity screen = launch(LocalStorageActivity.class);
        // The progress dialog closes once the saved videos are loaded; checking the lists earlier
        // would see them unfilled.
        assertTrue(await(() -> !screen.progressDialog.isShowing()));
        return screen;
    }

    static Intent pick(LocalStorageActivity screen, Uri uri) {
        screen.findViewById(R.id.iv_picker_video).performClick();
        ShadowActivity shadow = Shadows.shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picked URI is handed back as the picker's RESULT_OK answer, which is what makes the
        // screen play and save it.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The returned intent is the player screen the pick started.
        return nextScreen(screen);
    }

    @Test
    public void pickedVideoPlaysAndIsListed() throws Exception {
        LocalStorageActivity screen = open();
        assertEquals(View.VISIBLE, screen.emptyContainer.getVisibility());
        Intent play = pick(screen, VIDEO);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("local", play.getStringExtra("player_type"));
        assertEquals(VIDEO.toString(), play.getStringExtra("video_url"));
        assertEquals(1, screen.videos.size());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(VIDEO.toString(), FeatureFlags.loadHistory(app()).get(0).getString("u"));
    }

    @Test
    public void historyKeepsFiftyNewestAndReleasesTheRest() throws Exception {
        LocalStorageActivity screen = open();
        ArrayList<JSONObject> old = new ArrayList<>();
        // Sixty saved entries, v0 to v59, each holding a persisted read grant, put the history
        // over its limit before the pick.
        for (int i = 0; i < 60; i++) {
            Uri uri = Uri.parse("content://videos/" + i);
            app().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            old.add(new JSONObject().put("t", "v" + i).put("u", uri.toString()));
        }
        FeatureFlags.saveHistory(app(), old);
        pick(screen, VIDEO);
        ArrayList<JSONObject> kept = FeatureFlags.loadHistory(app());
        assertEquals(50, kept.size());
        assertEquals(VIDEO.toString(), kept.get(0).getString("u"));
        // 60 old entries plus the new one make 61; keeping 50 leaves the new video and old entries
        // 0 to 48, so entries 49 to 59 are cut.
        assertEquals("content://videos/48", kept.get(49).getString("u"));
        // 60 grants less the 11 released for cut entries, plus one taken for the picked video,
        // leave 50, one for each kept entry.
        assertEquals(50, app().getContentResolver().getPersistedUriPermissions().size());
    }

    @Test
    public void reopenedScreenListsThePickedVideos() throws Exception {
        Uri other = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fother.mp4");
        LocalStorageActivity screen = open();
        pick(screen, VIDEO);
        pick(screen, other);
        LocalStorageActivity again = open();
        assertEquals(2, again.videos.size());
        // The last pick is first in the reopened list.
        assertEquals(other.toString(), ((ItemVideo) again.videos.get(0)).getPath());
        assertEquals(View.VISIBLE, again.recyclerView.getVisibility());
        assertEquals(2, FeatureFlags.loadHistory(app()).size());
    }
}
