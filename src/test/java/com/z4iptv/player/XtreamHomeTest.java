/*
 * Tests the themed home screens against a signed-in Xtream line. signIn stores the line the way
 * the sign-in screens do. downloadLive and the tile tests trigger catalogue downloads, whose
 * results land in preferences as JSON plus a date stamp. The other tests start from
 * logInWithCatalog. They check that each theme's icons open their screens, that logout returns to
 * the users list, that the Vibe pages fill from the catalogue and that the home shows the stored
 * sync date. A refused password must leave the catalogue preferences empty.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.activity.ui.VibeUIActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import unnamed.ChannelViewHolder;
import unnamed.LiveFragment;
import unnamed.LocalDatabase;
import unnamed.MoviesFragment;
import unnamed.SeriesFragment;
import unnamed.SettingsSession;

/** The OneUI home downloads the catalogue from the Xtream line and opens its sections. */
public class XtreamHomeTest extends LineTestCase {

    /** An Xtream line as the sign-in screens store it. */
    static void signIn(String user, String pass) {
        SettingsSession s = new SettingsSession(app(), (byte) 1);
        // Stores the user with status Active and the shared expiry, together with the server
        // xtream.example on port 80 over http.
        s.saveLogin(new ItemLoginUser(user, pass, "Welcome", "Active", EXPIRY, "0", "2"),
                new ItemLoginServer(false, "xtream.example", "80", "443", "http"));
        s.setLoginType("xtream");
        // Using commit rather than apply writes the flag before the next screen is launched.
        prefs().edit().putBoolean("islogged", true).commit();
    }

    /** Signs in as demo and downloads the live catalogue through the home's live tile. */
    static void downloadLive() {
        signIn("demo", "demo");
        OneUIActivity home = launch(OneUIActivity.class);
        // The auto-renew control starts the live download.
        home.findViewById(R.id.ll_tv_auto_renew).performClick();
        // Waits until date_tv is stamped, the sign that the live download finished.
        await(() -> !prefs().getString("date_tv", "").isEmpty());
        // Finishing the home leaves only the stored catalogue for the calling test.
        home.finish();
    }

    @Test
    public void liveDownloadThenLiveTileOpensLiveTv() {
        signIn("demo", "demo");
        OneUIActivity home = launch(OneUIActivity.class);
        // With no catalogue stored yet, the first tap downloads instead of opening Live TV.
        home.findViewById(R.id.select_live).performClick();
        assertTrue(await(() -> !home.settingsSession.getDateValue("date_tv").isEmpty()));
        assertTrue(prefs().getString("json_live", "").contains("Stub Sport 1"));
        assertTrue(prefs().getString("json_live_cat", "").contains("News"));
        // Now that a catalogue is stored, the same tile opens Live TV in online mode.
        home.findViewById(R.id.select_live).performClick();
        Intent next = nextScreen(home);
        assertEquals(LiveTvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("online", next.getStringExtra("pageType"));
    }

    @Test
    public void movieAndSeriesTilesDownloadTheirCatalogues() {
        signIn("demo", "demo");
        OneUIActivity home = launch(OneUIActivity.class);
        home.findViewById(R.id.select_movie).performClick();
        // Each tile downloads its own catalogue and stamps its own date key.
        assertTrue(await(() -> !prefs().getString("date_movies", "").isEmpty()));
        home.findViewById(R.id.select_serials).performClick();
        assertTrue(await(() -> !prefs().getString("date_series", "").isEmpty()));
        assertTrue(prefs().getString("json_movie", "").contains("Laugh Track"));
        assertTrue(prefs().getString("json_series", "").contains("Stub Detectives"));
    }

    @Test
    public void refusedLineStoresNoCatalogue() {
        signIn("demo", "wrong");
        OneUIActivity home = launch(OneUIActivity.class);
        home.findViewById(R.id.ll_tv_auto_renew).performClick();
        // The wrong password makes the line refuse, which shows the not-connected toast.
        assertTrue(await(() -> home.getString(R.string.err_server_not_connected).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", prefs().getString("date_tv", ""));
        assertEquals("", prefs().getString("json_live", ""));
    }

    @Test
    public void radioOpensFromTheHomeAndPlaysAStation() {
        logInWithCatalog();
        SportsActivity home = launch(SportsActivity.class);
        home.findViewById(R.id.iv_radio).performClick();
        Intent next = nextScreen(home);
        assertEquals(RadioActivity.class.getName(), next.getComponent().getClassName());
        RadioActivity radio = launch(RadioActivity.class, next);
        assertEquals(2, radio.radioList.size());
        RecyclerView rv = radio.findViewById(R.id.rv);
        // Measure and layout create the list's view holders; without them, position 0 would have
        // no holder to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        ((ChannelViewHolder) rv.findViewHolderForAdapterPosition(0)).container.performClick();
        // Playback uses the Xtream live URL: host and port, then user and password, then the
        // stream id with .ts.
        assertEquals("http://xtream.example:80/live/demo/demo/181.ts", PlaybackTest.playing(radio.player));
        // The now-playing name follows the clicked station.
        assertEquals("Jazz FM", radio.nameView.getText().toString());
    }

    @Test
    public void themeHomesOpenRadioNotificationsDownloadsProfileAndLogOut() {
        // entries and screens are parallel lists: each icon must open the screen at the same
        // index.
        int[] entries = {R.id.iv_radio, R.id.iv_notifications, R.id.iv_file_download, R.id.iv_profile};
        List<Class<?>> screens = List.of(RadioActivity.class, NotificationsActivity.class, DownloadActivity.class, ProfileActivity.class);
        for (Class<? extends Activity> theme : List.of(BlackPantherActivity.class, MovieUiActivity.class,
                HalloweenActivity.class, RamadanActivity.class, SportsActivity.class)) {
            // The test logs in again on each round, because the logout at the end sets login_type
            // to none.
            logInWithCatalog();
            Activity home = launch(theme);
            for (int i = 0; i < entries.length; i++) {
                home.findViewById(entries[i]).performClick();
                // The theme's name is the failure message, so a failure names the theme.
                assertEquals(theme.getSimpleName(), screens.get(i).getName(), nextScreen(home).getComponent().getClassName());
            }
            home.findViewById(R.id.iv_profile_re).performClick();
            // Logout asks for confirmation, and yes leads to the users list.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
            assertEquals(UsersListActivity.class.getName(), nextScreen(home).getComponent().getClassName());
            assertEquals("none", prefs().getString("login_type", ""));
        }
    }

    @Test
    public void vibeHomePagesShowTheCatalogue() {
        logInWithCatalog();
        VibeUIActivity home = launch(VibeUIActivity.class);
        List<Fragment> pages = home.getSupportFragmentManager().getFragments();
        // get() throws if a page of that type is missing, which fails the test at this point.
        MoviesFragment movies = (MoviesFragment) pages.stream().filter(f -> f instanceof MoviesFragment).findFirst().get();
        SeriesFragment series = (SeriesFragment) pages.stream().filter(f -> f instanceof SeriesFragment).findFirst().get();
        LiveFragment live = (LiveFragment) pages.stream().filter(f -> f instanceof LiveFragment).findFirst().get();
        // The rails fill asynchronously, so the test waits for a row in both tabs and for some
        // live channels.
        assertTrue(await(() -> movies.rails.getChildCount() > 0 && series.rails.getChildCount() > 0 && !live.liveItems.isEmpty()));
        // Rail 0 is a row of two movies, and child 1 is a heading with a category name.
        assertEquals(2, ((RecyclerView) movies.rails.getChildAt(0)).getAdapter().getItemCount());
        assertEquals("Drama", ((TextView) movies.rails.getChildAt(1)).getText().toString());
        assertEquals("Crime", ((TextView) series.rails.getChildAt(1)).getText().toString());
        // The live tab's categories: Favourites lists the two favourites once each, a server category its channels.
        for (int i = 1; i >= 0; i--) new LocalDatabase(app()).addLiveChannel("fav_live", (ItemChannel) live.liveItems.get(i), 0);
        // Index 1 is added before index 0, so the favourites order differs from the catalogue's; a
        // changed first name therefore proves the list was replaced.
        String first = ((ItemChannel) live.liveItems.get(0)).getName();
        live.rootView.findViewById(R.id.ll_cat_group).performClick();
        // Position 0 is taken to be Favourites, which must then list the two channels just added.
        LiveTvTest.tap(live.categoryRecyclerView, 0);
        assertTrue(await(() -> live.liveItems.size() == 2 && !first.equals(((ItemChannel) live.liveItems.get(0)).getName())));
        // After pending work settles the count is still two, so no favourite has been added twice.
        settle();
        assertEquals(2, live.liveItems.size());
        int sports = -1;
        // sports stays -1 if no category is named Sports.
        for (int i = 0; i < live.categories.size(); i++) if ("Sports".equals(live.categories.get(i).getName())) sports = i;
        live.rootView.findViewById(R.id.ll_cat_group).performClick();
        LiveTvTest.tap(live.categoryRecyclerView, sports);
        // The Sports category holds only Stub Sport 1.
        assertTrue(await(() -> live.liveItems.size() == 1 && "Stub Sport 1".equals(((ItemChannel) live.liveItems.get(0)).getName())));
    }

    @Test
    public void homeShowsTheCatalogueSyncDate() {
        logInWithCatalog();
        OneUIActivity home = launch(OneUIActivity.class);
        String label = ((TextView) home.findViewById(R.id.tv_tv_auto_renew)).getText().toString();
        // The label must read Last updated: followed by two two-digit fields, a four-digit year
        // and a time with seconds.
        assertTrue(label, label.matches("Last updated: \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }
}
