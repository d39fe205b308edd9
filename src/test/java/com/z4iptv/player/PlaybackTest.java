package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemVideoDownload;
import unnamed.Dialog2;
import unnamed.LocalDatabase;
import unnamed.RemoteTask;
import unnamed.SettingsSession;

/** Live, movie, series and single playback on the real ExoPlayer against the Xtream stub. */
public class PlaybackTest extends AppTestCase {
    static final String BASE = "http://xtream.example:80/";

    /** Logged in as demo/demo (as the Xtream sign-in stores it) with the catalog synced. */
    @Before
    public void signIn() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        new SettingsSession(app(), (byte) 1).saveLogin(new ItemLoginUser("demo", "demo", "Welcome", "Active",
                EXPIRY, "0", "2"), new ItemLoginServer(false, "xtream.example", "80", "443", "http"));
        prefs().edit().putString("login_type", "one_ui").putBoolean("islogged", true).commit();
        new RemoteTask(app()).doInBackground();
    }

    static void clickRow(Activity a, int rvId, int position) {
        RecyclerView rv = a.findViewById(rvId);
        assertTrue(await(() -> rv.findViewHolderForAdapterPosition(position) != null));
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String playing(Dialog2 player) {
        assertTrue(await(() -> player.getCurrentMediaItem() != null));
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void movieOpensDetailsAndPlaysWithRecentRow() {
        MovieActivity list = launch(MovieActivity.class, new Intent(app(), MovieActivity.class).putExtra("pageType", "online"));
        clickRow(list, R.id.rv, 0);
        Intent details = nextScreen(list);
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("stream_id"));

        DetailsMovieActivity page = launch(DetailsMovieActivity.class, details);
        assertTrue(await(() -> page.itemData != null));
        page.findViewById(R.id.ll_play_movie).performClick();
        Intent play = nextScreen(page);
        assertEquals("movie", play.getStringExtra("player_type"));

        ExoPlayerActivity player = launch(ExoPlayerActivity.class, play);
        assertEquals(BASE + "movie/demo/demo/201.mp4", playing(player.exoPlayer));
        assertTrue(new LocalDatabase(app()).checkFav("recent_movie", "201"));
    }

    @Test
    public void seriesOpensEpisodeAndPlaysIt() {
        SeriesActivity list = launch(SeriesActivity.class, new Intent(app(), SeriesActivity.class).putExtra("pageType", "online"));
        clickRow(list, R.id.rv, 0);
        Intent details = nextScreen(list);
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());

        DetailsSeriesActivity page = launch(DetailsSeriesActivity.class, details);
        clickRow(page, R.id.rv_episodes, 1);
        Intent play = nextScreen(page);
        assertEquals("episodes", play.getStringExtra("player_type"));
        assertTrue(new LocalDatabase(app()).checkFav("recent_series", "301"));

        ExoPlayerActivity player = launch(ExoPlayerActivity.class, play);
        assertEquals(BASE + "series/demo/demo/30112.mp4", playing(player.exoPlayer));
    }

    @Test
    public void episodePlayedToTheEndForgetsItsResumePoint() {
        SeriesActivity list = launch(SeriesActivity.class, new Intent(app(), SeriesActivity.class).putExtra("pageType", "online"));
        clickRow(list, R.id.rv, 0);
        DetailsSeriesActivity page = launch(DetailsSeriesActivity.class, nextScreen(list));
        clickRow(page, R.id.rv_episodes, 1);
        Intent play = nextScreen(page);
        ItemEpisodes episode = Callback.getCurrentEpisode();
        LocalDatabase db = new LocalDatabase(app());
        db.saveSeekPosition("epi_seek", "700", "70", episode.getId(), episode.getTitle());

        ExoPlayerActivity player = launch(ExoPlayerActivity.class, play);
        playing(player.exoPlayer);
        player.exoPlayer.seekTo(player.exoPlayer.getDuration());
        assertTrue(await(() -> player.exoPlayer.getPlaybackState() == Player.STATE_ENDED));
        settle();
        assertFalse(db.hasSeekEntry("epi_seek", episode.getId(), episode.getTitle()));
    }

    @Test
    public void liveChannelPlaysStoresRecentAndZapsNext() {
        LiveTvActivity list = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        clickRow(list, R.id.rv, 0);
        Intent play = nextScreen(list);
        assertEquals(ExoPlayerLiveActivity.class.getName(), play.getComponent().getClassName());

        ExoPlayerLiveActivity player = launch(ExoPlayerLiveActivity.class, play);
        assertTrue(playing(player.player).startsWith(BASE + "live/demo/demo/101."));
        assertEquals("101", new LocalDatabase(app()).getLiveFavorites("recent_live", false).get(0).getStreamID());

        player.nextButton.performClick();
        assertTrue(await(() -> playing(player.player).startsWith(BASE + "live/demo/demo/102.")));
        assertEquals(1, Callback.getPlayPosLive());
    }

    @Test
    public void livePlayerClockFollowsTheTimeFormat() {
        assertEquals("13:05", liveClock(true));
        assertEquals("01:05 PM", liveClock(false));
    }

    /** The live player's clock with the 24-hour setting on or off, in a zone the test sets where it is now 13:05:30. */
    static String liveClock(boolean use24h) {
        prefs().edit().putBoolean("time_format", use24h).commit();
        LiveTvActivity list = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        clickRow(list, R.id.rv, 0);
        ExoPlayerLiveActivity player = launch(ExoPlayerLiveActivity.class, nextScreen(list));
        TimeZone.setDefault(new SimpleTimeZone((int) (47_130_000L - System.currentTimeMillis() % 86_400_000L), "T"));
        player.updateClock();
        return player.clockView.getText().toString();
    }

    @Test
    public void singleUrlPlaysAsGiven() {
        String url = BASE + "movie/demo/demo/202.mkv";
        ExoPlayerActivity player = launch(ExoPlayerActivity.class, new Intent(app(), ExoPlayerActivity.class)
                .putExtra("player_type", "single").putExtra("video_name", "Laugh Track").putExtra("video_url", url));
        assertEquals(url, playing(player.exoPlayer));
    }

    @Test
    public void movieResumesFromSeekRowUnlessStartedOver() {
        new LocalDatabase(app()).saveSeekPosition("movie_seek", "700", "70", "201", "The Stub Story");
        ExoPlayerActivity player = launch(ExoPlayerActivity.class, new Intent(app(), ExoPlayerActivity.class)
                .putExtra("player_type", "movie").putExtra("start_mode", "resume").putExtra("movie_id", "201")
                .putExtra("movie_title", "The Stub Story").putExtra("movie_container", "mp4"));
        long resumed = player.exoPlayer.getCurrentPosition();
        ExoPlayerActivity over = launch(ExoPlayerActivity.class, new Intent(app(), ExoPlayerActivity.class)
                .putExtra("player_type", "movie").putExtra("start_mode", "start_over").putExtra("movie_id", "201")
                .putExtra("movie_title", "The Stub Story").putExtra("movie_container", "mp4"));
        assertTrue(resumed >= 700);
        assertTrue(over.exoPlayer.getCurrentPosition() < 700);
    }

    @Test
    public void playerWithoutTypeOrEpisodesLoadsNothing() {
        ExoPlayerActivity none = Robolectric.buildActivity(ExoPlayerActivity.class, new Intent(app(), ExoPlayerActivity.class)).setup().get();
        assertTrue(none.isFinishing());

        Callback.getArrayListEpisodes().clear();
        ExoPlayerActivity episodes = launch(ExoPlayerActivity.class, new Intent(app(), ExoPlayerActivity.class)
                .putExtra("player_type", "episodes").putExtra("series_id", "301"));
        assertNull(episodes.exoPlayer.getCurrentMediaItem());
        assertEquals(app().getString(R.string.err_no_data_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveHelpPillShowsBelowResetAndOpensSupport() {
        prefs().edit().putString("app_email", "support@service.example").commit();
        LiveTvActivity list = launch(LiveTvActivity.class, new Intent(app(), LiveTvActivity.class).putExtra("pageType", "online"));
        clickRow(list, R.id.rv, 0);
        ExoPlayerLiveActivity player = launch(ExoPlayerLiveActivity.class, nextScreen(list));
        player.resetButton.setVisibility(android.view.View.VISIBLE);
        assertTrue(await(() -> player.helpButton != null && player.helpButton.getVisibility() == android.view.View.VISIBLE));
        player.helpButton.performClick();
        assertEquals(lantevik.streambox.activity.HelpActivity.class.getName(), nextScreen(player).getComponent().getClassName());
    }

    @Test
    public void movieDownloadPlaysFromTheFileAndIsDeleted() {
        prefs().edit().putBoolean("is_download", true).commit();
        DetailsMovieActivity page = launch(DetailsMovieActivity.class,
                new Intent(app(), DetailsMovieActivity.class).putExtra("stream_id", "201"));
        assertTrue(await(() -> page.itemData != null));
        page.findViewById(R.id.ll_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        Intent start = Shadows.shadowOf(app()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        assertTrue(await(DownloadService.H::isEmpty));

        DownloadActivity downloads = launch(DownloadActivity.class);
        clickRow(downloads, R.id.rv, 0);
        Intent play = nextScreen(downloads);
        assertEquals("download", play.getStringExtra("player_type"));
        String file = play.getStringExtra("video_url");
        ExoPlayerActivity player = launch(ExoPlayerActivity.class, play);
        assertEquals(file, playing(player.exoPlayer));
        assertTrue(await(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY));

        ((RecyclerView) downloads.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        assertFalse(new File(file).exists());
        assertTrue(new LocalDatabase(app()).getDownloads("download_movie").isEmpty());
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
    }

    @Test
    public void episodeDownloadGoesToTheEpisodeTable() {
        prefs().edit().putBoolean("is_download", true).commit();
        DetailsSeriesActivity page = launch(DetailsSeriesActivity.class,
                new Intent(app(), DetailsSeriesActivity.class).putExtra("series_id", "301"));
        RecyclerView rv = page.findViewById(R.id.rv_episodes);
        assertTrue(await(() -> rv.findViewHolderForAdapterPosition(1) != null));
        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes).performClick();
        Intent start = Shadows.shadowOf(app()).getNextStartedService();
        assertEquals(BASE + "series/demo/demo/30112.mp4", start.getStringExtra("downloadUrl"));
        assertEquals("download_episode", ((ItemVideoDownload) start.getSerializableExtra("item")).getDownloadTable());
    }

    @Test
    public void movieAndEpisodePlayWithTheServersSubtitles() {
        DetailsMovieActivity movie = launch(DetailsMovieActivity.class,
                new Intent(app(), DetailsMovieActivity.class).putExtra("stream_id", "201"));
        assertTrue(await(() -> movie.itemData != null));
        movie.findViewById(R.id.ll_play_movie).performClick();
        ExoPlayerActivity moviePlayer = launch(ExoPlayerActivity.class, nextScreen(movie));
        assertTrue(await(() -> moviePlayer.exoPlayer.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT)));

        DetailsSeriesActivity series = launch(DetailsSeriesActivity.class,
                new Intent(app(), DetailsSeriesActivity.class).putExtra("series_id", "301"));
        clickRow(series, R.id.rv_episodes, 1);
        ExoPlayerActivity episodePlayer = launch(ExoPlayerActivity.class, nextScreen(series));
        assertTrue(await(() -> episodePlayer.exoPlayer.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT)));
    }

    @Test
    public void rtspStreamFailsOnThePlayersErrorPanel() {
        ExoPlayerActivity player = launch(ExoPlayerActivity.class, new Intent(app(), ExoPlayerActivity.class)
                .putExtra("player_type", "single").putExtra("video_name", "Camera").putExtra("video_url", "rtsp://xtream.example:554/live/cam"));
        // the player retries a source error a few times, seconds apart, before it shows it
        assertTrue(await(() -> {
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            return player.retryPanel.getVisibility() == View.VISIBLE;
        }));
        assertFalse(player.errorText.getText().toString().isEmpty());
    }
}
