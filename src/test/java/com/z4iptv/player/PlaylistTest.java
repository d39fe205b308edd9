/*
 * Adds an M3U playlist from its URL through the add screen and checks what gets stored: the
 * login_type and any_name preferences, the parsed json_playlist, and a user row in LocalDatabase.
 * Failure cases are an empty URL, a refused password, a missing file and a page with no entries,
 * and each must leave all three untouched. The playlist home is then driven with preferences set
 * directly: live TV and movies open with pageType playlist, multiscreen opens, and log out clears
 * the session. The last test checks that movie entries and live entries of one playlist land on
 * their own pages.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemUsersDB;
import unnamed.LocalDatabase;

/** An M3U playlist is added from its URL, and its home opens live TV and movies as a playlist. */
public class PlaylistTest extends AppTestCase {

    /**
     * An m3u_plus playlist URL with ts output for the demo line on the stub server; the refused
     * case changes only its password.
     */
    static final String M3U = "http://xtream.example/get.php?username=demo&password=demo&type=m3u_plus&output=ts";

    /**
     * Fills the name and URL fields and presses add. The activity is returned so that callers can
     * inspect field errors or read the screen it started.
     */
    static AddPlaylistActivity submit(String name, String url) {
        AddPlaylistActivity add = launch(AddPlaylistActivity.class);
        add.etName.setText(name);
        add.etUrl.setText(url);
        add.findViewById(R.id.ll_btn_add).performClick();
        return add;
    }

    @Test
    public void urlPlaylistIsStoredAsUserAndOpensItsHome() throws Exception {
        // A non-null next intent means the playlist was accepted and the home screen was started.
        Intent next = nextScreen(submit("Home list", M3U));
        assertNotNull(next);
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("playlist", prefs().getString("login_type", ""));
        assertEquals("Home list", prefs().getString("any_name", ""));
        // json_playlist is a JSON array, and its first entry is a live stream whose URL contains
        // /live/demo/demo/.
        assertTrue(new JSONArray(prefs().getString("json_playlist", "")).getJSONObject(0).getString("url").contains("/live/demo/demo/"));
        ItemUsersDB user = new LocalDatabase(app()).getUsers().get(0);
        assertEquals("playlist", user.getUserType());
        assertEquals(M3U, user.getUserURL());
    }

    @Test
    public void emptyUrlOrRefusedPlaylistStoresNothing() {
        AddPlaylistActivity empty = submit("Home list", "");
        // An empty URL is caught on the field itself, so no request is made and no toast is shown.
        assertNotNull(((EditText) empty.findViewById(R.id.et_url)).getError());
        assertNull(ShadowToast.getLatestToast());

        AddPlaylistActivity refused = submit("Home list", M3U.replace("password=demo", "password=wrong"));
        // The server's 401 reaches the user as the toast text HTTP 401, and the URL field is
        // re-enabled so the user can correct it.
        assertTrue(await(() -> "HTTP 401".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(refused.etUrl.isEnabled());
        // Reading with a default of none shows that login_type was never written.
        assertEquals("none", prefs().getString("login_type", "none"));
        assertEquals("", prefs().getString("json_playlist", ""));
        assertTrue(new LocalDatabase(app()).getUsers().isEmpty());
    }

    @Test
    public void missingFileOrPageWithoutEntriesStoresNothing() {
        AddPlaylistActivity file = launch(AddPlaylistActivity.class);
        file.etName.setText("Home list");
        // rd_1 switches the source to a file; with no file chosen, pressing add gives
        // err_file_invalid.
        file.findViewById(R.id.rd_1).performClick();
        file.findViewById(R.id.ll_btn_add).performClick();
        assertEquals(file.getString(R.string.err_file_invalid), ShadowToast.getTextOfLatestToast());

        // This page answers but contains no playlist entries, which gives err_no_data_found and
        // stores nothing.
        AddPlaylistActivity page = submit("Home list", "http://xtream.example/player_api.php?username=demo&password=demo");
        assertTrue(await(() -> page.getString(R.string.err_no_data_found).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", prefs().getString("json_playlist", ""));
        assertTrue(new LocalDatabase(app()).getUsers().isEmpty());
    }

    @Test
    public void playlistHomeOpensLiveAndMoviesAsPlaylistAndLogsOut() {
        // The session is seeded directly with an empty playlist array, so the home screen opens
        // without going through the add flow.
        prefs().edit().putString("login_type", "playlist").putString("any_name", "Home list")
                .putString("json_playlist", "[]").commit();
        PlaylistActivity home = launch(PlaylistActivity.class);
        // Only the end of the text is pinned, since the name follows a label.
        assertTrue(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString().endsWith(" Home list"));

        home.findViewById(R.id.select_live).performClick();
        Intent live = nextScreen(home);
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("playlist", live.getStringExtra("pageType"));
        home.findViewById(R.id.select_movie).performClick();
        Intent movie = nextScreen(home);
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("playlist", movie.getStringExtra("pageType"));

        // Multiscreen is a provider feature, on unless the panel turns it off.
        home.findViewById(R.id.select_multiple_screen).performClick();
        assertEquals(MultipleScreenActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        home.findViewById(R.id.iv_profile_re).performClick();
        // Confirming log out resets login_type to none, empties json_playlist and goes to the
        // saved users list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        // Multi-account is a provider feature too, on unless the panel turns it off: log out goes to the saved users.
        Intent out = nextScreen(home);
        assertEquals(UsersListActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("none", prefs().getString("login_type", ""));
        assertEquals("", prefs().getString("json_playlist", ""));
    }

    @Test
    public void moviesAndLivePagesListTheirOwnEntries() {
        // A real add runs first, so both pages below read the playlist it stored.
        assertNotNull(nextScreen(submit("Home list", M3U)));
        MovieActivity movies = launch(MovieActivity.class, new Intent(app(), MovieActivity.class).putExtra("pageType", "playlist"));
        assertTrue(await(() -> movies.movieList != null && !movies.movieList.isEmpty()));
        // The playlist yields two movie categories, and Drama comes first.
        assertEquals(2, movies.catList.size());
        assertEquals("Drama", movies.catList.get(0).getName());
        assertEquals("The Stub Story", ((ItemMovies) movies.movieList.get(0)).getName());

        LiveTvActivity live = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "playlist"));
        assertTrue(await(() -> live.channels != null && !live.channels.isEmpty()));
        // Drama is a movie category, so it must not appear among the live categories.
        for (Object c : live.categories) assertTrue(!"Drama".equals(((ItemCat) c).getName()));
        assertEquals("Stub News", ((ItemChannel) live.channels.get(0)).getName());
        // The multi-screen channel list must hold no movie URLs either.
        assertTrue(launch(MultipleScreenActivity.class).channels.stream().noneMatch(c -> c.getStreamID().contains("/movie/")));
    }
}
