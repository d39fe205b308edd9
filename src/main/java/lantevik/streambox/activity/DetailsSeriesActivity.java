/*
 * Shows one series' page. onCreate reads the series id, name, rating and cover from the intent,
 * wires the favourite and trailer buttons, and calls loadSeries. loadSeries fetches
 * get_series_info off the main thread and passes the parsed info, the seasons and every episode to
 * a ListenerDispatcher. The seasons and the full episode list live in seasons and allEpisodes.
 * selectSeason sets seasonNumber, and showEpisodes then filters allEpisodes into episodes, which
 * the episode adapter, the long-press download and the player all index into. Playing an episode
 * copies episodes into Callback's shared play list and records lastEpisode, whose id survives
 * recreation through onSaveInstanceState and is matched again in onSeasonsReady.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemInfoSeasons;
import lantevik.streambox.item.ItemSeasons;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemVideoDownload;

import unnamed.ActivityHelper;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.BackgroundTask2;
import unnamed.BaseActivity;
import unnamed.DialogClickListener2;
import unnamed.DialogHelper;
import unnamed.EpgTabAdapter;
import unnamed.InsetsListener;
import unnamed.ListenerDispatcher;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** A series' page: XC series info, seasons as tabs, the chosen season's episodes (play, download), favourite and trailer. */
public class DetailsSeriesActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public static final int MODE = 0;
    public static final int STATE = 0;

    /**
     * Each of these keeps its default when the intent lacks the matching extra.
     */
    public String seriesID = "", seriesName = "", seriesCover = "", seriesRating = "0";
    /**
     * showEpisodes compares seasonNumber as a string with each episode's season. youtubeId is
     * appended to the trailer URL when the trailer row is tapped.
     */
    public String seasonNumber = "", youtubeId = "", lastEpisodeId;
    public int retryCount = 1;
    /**
     * The theme's background resource, which onCreate also applies to theme_bg.
     */
    public int placeholderRes;
    // restoreSelection: back from the player, reselect its episode; restoreFromIntent: recreated with a saved episode.
    public boolean restoreSelection, restoreFromIntent;
    /**
     * The id read back from the saved bundle. onSeasonsReady looks for it among the loaded
     * episodes.
     */
    private String savedEpisodeId;

    public SettingsSession spHelper;
    public LocalDatabase dbHelper, localDatabase;
    public ProgressDialog progressDialog;

    /**
     * seasonsList is the same list object as seasons, so a change made through either name shows
     * in both.
     */
    public final ArrayList<ItemSeasons> seasons = new ArrayList<>(), seasonsList = seasons;
    /**
     * allEpisodes holds every season's episodes. episodes holds only the season being shown, and
     * showEpisodes clears and refills that same list instance rather than replacing it.
     */
    public final ArrayList<ItemEpisodes> allEpisodes = new ArrayList<>(), episodes = new ArrayList<>();
    /**
     * The episode last started or restored. Its id is what onSaveInstanceState stores.
     */
    public ItemEpisodes lastEpisode;

    /**
     * focusView is the view that had focus when playback started, captured in playEpisode.
     */
    public View contentView, focusView;
    public FrameLayout shimmerView;
    public ImageView ivFavorite, ivPoster, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5;
    public TextView tvTitle, tvDirector, tvReleaseDate, tvGenre, tvPlot;
    public RecyclerView rvSeasons, rvEpisodes;
    /**
     * seasonAdapter may still be null when selectSeason runs, so selectSeason checks it before
     * updating the highlight.
     */
    public EpgTabAdapter seasonAdapter;
    /**
     * Created on the first showEpisodes call and reused after that.
     */
    private EpgTabAdapter episodeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_series;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 3));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        Intent intent = getIntent();
        if (intent.hasExtra("series_id")) seriesID = intent.getStringExtra("series_id");
        if (intent.hasExtra("series_name")) seriesName = intent.getStringExtra("series_name");
        if (intent.hasExtra("series_rating")) seriesRating = intent.getStringExtra("series_rating");
        if (intent.hasExtra("series_cover")) seriesCover = intent.getStringExtra("series_cover");
        // savedInstanceState is non-null only when the activity is recreated. restoreFromIntent
        // turns on only if an episode id was actually saved, so a recreation with nothing played
        // restores nothing.
        if (savedInstanceState != null) {
            savedEpisodeId = savedInstanceState.getString("episode_id");
            restoreFromIntent = savedEpisodeId != null;
        }

        placeholderRes = ThemeUtils.getBackgroundResource(this);
        findViewById(R.id.theme_bg).setBackgroundResource(placeholderRes);
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        // On TV boxes the on-screen back arrow is hidden.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        spHelper = new SettingsSession(this, (byte) 1);
        dbHelper = new LocalDatabase(this);
        // localDatabase and dbHelper refer to the same LocalDatabase instance.
        localDatabase = dbHelper;
        progressDialog = new ProgressDialog(this);

        contentView = findViewById(R.id.ll_content);
        shimmerView = findViewById(R.id.fl_shimmer);
        ivPoster = findViewById(R.id.iv_poster);
        ivFavorite = findViewById(R.id.iv_fav);
        ivStar1 = findViewById(R.id.iv_star_1);
        ivStar2 = findViewById(R.id.iv_star_2);
        ivStar3 = findViewById(R.id.iv_star_3);
        ivStar4 = findViewById(R.id.iv_star_4);
        ivStar5 = findViewById(R.id.iv_star_5);
        tvTitle = findViewById(R.id.tv_title);
        tvDirector = findViewById(R.id.tv_director);
        tvReleaseDate = findViewById(R.id.tv_release);
        tvGenre = findViewById(R.id.tv_genre);
        tvPlot = findViewById(R.id.tv_plot);
        rvEpisodes = findViewById(R.id.rv_episodes);
        rvEpisodes.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText(seriesName);

        // Each tap asks the fav_series table for the current state instead of keeping a flag, so
        // the icon always follows what is stored.
        ivFavorite.setOnClickListener(v -> {
            if (dbHelper.checkFav("fav_series", seriesID)) {
                dbHelper.removeSeriesFavorite(seriesID);
                ivFavorite.setImageResource(R.drawable.ic_favorite_border);
            } else {
                // The favourite is stored with the name, id, cover and rating this page was opened
                // with.
                dbHelper.addSeries("fav_series", new ItemSeries(seriesName, seriesID, seriesCover, seriesRating, ""), 0);
                ivFavorite.setImageResource(R.drawable.ic_favorite);
            }
        });
        // Opens the YouTube watch page for youtubeId through ACTION_VIEW, so any app that handles
        // that URL may take it.
        findViewById(R.id.ll_play_trailer).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + youtubeId))));

        // Runs last because the loaded data is shown in the views bound above.
        loadSeries();
    }

    /** XC get_series_info; the ListenerDispatcher fills the page. */
    public void loadSeries() {
        final ListenerDispatcher listener = new ListenerDispatcher(this, (byte) 12);
        // url is the API endpoint. base is the server root, which collectSubtitleUrls uses to
        // build subtitle links.
        final String url = spHelper.getServerUrl("player_api.php"), base = spHelper.getServerUrl("");
        // These values are read once on the main thread, so the background work uses a snapshot
        // taken when loadSeries is called.
        final String user = spHelper.getUsername(), password = spHelper.getPassword(), id = seriesID;
        new BackgroundTask2((byte) 0) {
            // Written in doInBackground and read in onPostExecute. info stays null when the reply
            // has no info object.
            ItemInfoSeasons info;
            final ArrayList<ItemSeasons> seasonList = new ArrayList<>();
            final ArrayList<ItemEpisodes> episodeList = new ArrayList<>();

            @Override
            public void onPreExecute() {
                listener.onStart();
            }

            @Override
            public Object doInBackground() {
                try {
                    // Any exception, whether a failed request, malformed JSON or an episodes entry
                    // that is not an array, ends in "0". Whatever was already added to the lists
                    // is still passed on.
                    JSONObject json = new JSONObject(StreamUtils.request(url,
                            StreamUtils.buildActionForm("get_series_info", "series_id", id, user, password)));
                    JSONObject o = json.optJSONObject("info");
                    if (o != null) {
                        // rating_5based falls back to "0" when the server omits it.
                        info = new ItemInfoSeasons(o.optString("name"), o.optString("cover"), o.optString("director"),
                                o.optString("genre"), o.optString("plot"), o.optString("releaseDate"),
                                o.optString("rating_5based", "0"), o.optString("youtube_trailer"));
                    }
                    JSONArray seasonArray = json.optJSONArray("seasons");
                    // The null check in the loop condition turns a missing seasons array into zero
                    // seasons.
                    for (int i = 0; seasonArray != null && i < seasonArray.length(); i++) {
                        JSONObject s = seasonArray.getJSONObject(i);
                        seasonList.add(new ItemSeasons(s.optString("name"), s.optString("season_number")));
                    }
                    JSONObject episodeMap = json.optJSONObject("episodes");
                    // noSeasons is taken before the episode loop. With no seasons from the server,
                    // each episodes key becomes a season whose name and number are both the key,
                    // e.g. keys "1" and "2" give seasons "1" and "2".
                    boolean noSeasons = seasonList.isEmpty();
                    // A missing episodes object leaves keys null, which skips the loop entirely.
                    for (Iterator<String> keys = episodeMap == null ? null : episodeMap.keys(); keys != null && keys.hasNext(); ) {
                        String season = keys.next();
                        if (noSeasons) seasonList.add(new ItemSeasons(season, season));
                        JSONArray array = episodeMap.getJSONArray(season);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject e = array.getJSONObject(i);
                            // When an entry has no "season", the map key is used, so it still
                            // matches its season. The container falls back to "mp4" and
                            // episode_num falls back to 0.
                            episodeList.add(new ItemEpisodes(e.optString("id"), e.optString("title"),
                                    e.optString("container_extension", "mp4"), e.optString("season", season),
                                    e.optInt("episode_num"), StreamUtils.collectSubtitleUrls(base, e, e.optJSONObject("info"))));
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                // Runs on completion with "1" or "0". info may be null, and the lists may be
                // partial after a failure.
                listener.onEnd((String) result, info, seasonList, episodeList);
            }
        }.execute();
    }

    public void hideLoading() {
        // The dialog is dismissed only if it is showing. The shimmer's children are removed before
        // it is hidden.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        shimmerView.removeAllViews();
        shimmerView.setVisibility(View.GONE);
    }

    /** Seasons are in: a restore looks up its saved episode among the loaded ones. */
    public void onSeasonsReady() {
        // This runs only on a restore that has not yet found its episode. If no loaded episode has
        // the saved id, lastEpisode stays null. If several match, the last one wins.
        if (restoreFromIntent && lastEpisode == null) {
            for (ItemEpisodes episode : allEpisodes) {
                if (episode.getId().equals(savedEpisodeId)) lastEpisode = episode;
            }
        }
    }

    /**
     * Returns the index of the first season whose number equals the episode's season string, or -1
     * for a null episode or no match. For example, seasons "1" and "2" with an episode in season
     * "2" give 1. The match is exact text, so "01" does not match "1".
     */
    public int findSeasonIndex(ItemEpisodes episode) {
        for (int i = 0; episode != null && i < seasons.size(); i++) {
            if (seasons.get(i).getSeasonNumber().equals(episode.getSeason())) return i;
        }
        return -1;
    }

    /**
     * index must be a valid position in seasons, or get throws. The highlight moves before the
     * episode list is rebuilt.
     */
    public void selectSeason(int index) {
        seasonNumber = seasons.get(index).getSeasonNumber();
        if (seasonAdapter != null) {
            seasonAdapter.selectedPosition = index;
            seasonAdapter.notifyChanged();
        }
        loadEpisodes();
    }

    public void loadEpisodes() {
        showEpisodes();
    }

    /** Lists the episodes of seasonNumber. */
    public void showEpisodes() {
        // Because the adapter holds this same list, refilling it and calling notifyChanged is
        // enough to update the view after the first call.
        episodes.clear();
        for (ItemEpisodes episode : allEpisodes) {
            if (seasonNumber.equals(episode.getSeason())) episodes.add(episode);
        }
        if (episodeAdapter == null) {
            episodeAdapter = new EpgTabAdapter(this, episodes, this::openEpisode);
            // Selection is turned off for the episode list.
            episodeAdapter.selectionEnabled = Boolean.FALSE;
            // As on the movie page: with downloads on, a long press offers the episode's download.
            if (spHelper.isDownloadEnabled() && ((SharedPreferences) spHelper.preferences).getBoolean("ui_download", true)) {
                // p is looked up in episodes when the press happens, so after a season switch it
                // refers to the newly shown season.
                episodeAdapter.longListener = p -> DialogHelper.showDownloadDialog(this, () -> downloadEpisode(episodes.get(p)));
            }
            rvEpisodes.setAdapter(episodeAdapter);
        } else {
            episodeAdapter.notifyChanged();
        }
    }

    private void openEpisode(int position) {
        ItemEpisodes episode = episodes.get(position);
        // When resume_mode is 0 (also the default) and a saved position exists for this episode's
        // id and title, a dialog offers to continue or to start over. Otherwise the episode plays
        // with the empty start mode.
        if (((SharedPreferences) spHelper.preferences).getInt("resume_mode", 0) == 0
                && localDatabase.hasSeekEntry("epi_seek", episode.getId(), episode.getTitle())) {
            String[] labels = {getString(R.string.p2_continue), getString(R.string.p4_watch_start)};
            new AlertDialogBuilder(this).setItems(labels, new DialogClickListener2(this, episode, (byte) 4)).show();
        } else {
            playEpisode(episode, "");
        }
    }

    /** startMode: "resume", "start_over" or "" (the resume setting decides). */
    public void playEpisode(ItemEpisodes episode, String startMode) {
        // The shared play list is cleared and refilled with the current season only. The play
        // position comes from indexOf, which is -1 if the episode is not in that list.
        List<ItemEpisodes> playList = Callback.getArrayListEpisodes();
        playList.clear();
        playList.addAll(episodes);
        Callback.setPlayPosEpisodes(episodes.indexOf(episode));
        lastEpisode = episode;
        restoreSelection = true;
        focusView = getCurrentFocus();
        Intent intent = new Intent(this, ExoPlayerActivity.class);
        intent.putExtra("player_type", "episodes");
        intent.putExtra("series_id", seriesID);
        intent.putExtra("series_name", seriesName);
        intent.putExtra("series_cover", seriesCover);
        // Passes the start mode on unchanged, including the empty mode.
        intent.putExtra("start_mode", startMode);
        startActivity(intent);
    }

    public void downloadEpisode(ItemEpisodes episode) {
        // The stream URL is built from the server root, the credentials, the episode id and its
        // container extension. The download item uses the series cover as its image.
        String url = PlayerAPI.getEpisodeURL(spHelper.getServerUrl(""), spHelper.getUsername(), spHelper.getPassword(),
                episode.getId(), episode.getContainerExtension());
        new ApiClient(this, (byte) 2).startDownload("download_episode",
                new ItemVideoDownload(episode.getTitle(), episode.getId(), seriesCover, url, episode.getContainerExtension()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An id is saved only after an episode was played or restored.
        if (lastEpisode != null) outState.putString("episode_id", lastEpisode.getId());
    }

    @Override
    public void onDestroy() {
        // Cancels the dialog before the activity's window goes away.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }
}
