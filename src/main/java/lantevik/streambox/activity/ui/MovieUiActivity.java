/*
 * Runs a themed home screen on the shared home layout. Tiles either open their section or, when
 * the section has no stored date, call fetch with this theme's loader handlers. The activity keeps
 * references to the six tiles and can show background posters from Callback's poster list. The
 * posters are driven by a runnable that reposts itself on the main handler every 20 seconds, and
 * onDestroy removes it. onCreate also consumes Callback's three success flags, each of which
 * starts the shared bar once. The session, bar, handler and counters are public fields read by the
 * runnables and loaders that this activity passes itself to.
 */
package lantevik.streambox.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.List;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemPoster;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.ContentLoader;
import unnamed.DelayedRefresh;
import unnamed.ImageLoader;
import unnamed.ListenerDispatcher;
import unnamed.MovieUiRefreshRunnable;
import unnamed.RequestTask;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.StringUtils;
import unnamed.TaggedHolder;
import unnamed.TaskDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.TypedHolder;
import unnamed.VersionRules;

/**
 * Home theme 4: live, movies and series tiles; a tile without data downloads its catalogue first
 * (TaskDispatcher 1, ListenerDispatcher 23, TaggedHolder 27), with one progress bar for all three.
 * Posters handed to showPosters turn every 20 seconds.
 */
public class MovieUiActivity extends BaseActivity {

    public static final int MODE = 0, defaultFlag = 0, instanceCount = 0, loadState = 0;

    // One session and one bar, handler and counter, under the names the loaders use.
    public SettingsSession session, sessionManager, spHelper;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar, movieProgressBar;
    /**
     * Main-looper handler shared by the poster rotation and the bar runnables.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = handler;
    /**
     * posterIndex grows by one per rotation and is reduced by the list size only when a poster is
     * picked.
     */
    public int progress, movieCounter, posterIndex;
    // The tiles, tinted from the current poster's palette.
    public View accentView1, accentView2, accentView3, accentView4, accentView5, accentView6;
    /**
     * Each run advances the index, shows that poster, then reposts itself 20000 ms later, so once
     * posted it repeats until removed.
     */
    public final Runnable posterRunnable = () -> {
        posterIndex++;
        showPosters();
        // this.posterRunnable is required because a field's own initializer cannot name that field
        // by simple name; inside the lambda, this is the activity.
        handler.postDelayed(this.posterRunnable, 20000L);
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_themes_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // A single instance under three names.
        session = sessionManager = spHelper = new SettingsSession(this, (byte) 1);
        progressDialog = new ProgressDialog(this, Boolean.TRUE);
        // Both names refer to the one pb view.
        progressBar = movieProgressBar = findViewById(R.id.pb);
        accentView1 = findViewById(R.id.select_live);
        accentView2 = findViewById(R.id.select_movie);
        accentView3 = findViewById(R.id.select_serials);
        accentView4 = findViewById(R.id.select_epg);
        accentView5 = findViewById(R.id.select_catch_up);
        accentView6 = findViewById(R.id.select_multiple_screen);

        findViewById(R.id.select_live).setOnClickListener(v -> open("date_tv", 0, LiveTvActivity.class));
        findViewById(R.id.select_movie).setOnClickListener(v -> open("date_movies", 1, MovieActivity.class));
        findViewById(R.id.select_serials).setOnClickListener(v -> open("date_series", 2, SeriesActivity.class));
        // EPG, catch-up, multiple-screen and radio depend on the live date, so without it they
        // start the live download.
        findViewById(R.id.select_epg).setOnClickListener(v -> open("date_tv", 0, CategoriesActivity.class));
        findViewById(R.id.select_catch_up).setOnClickListener(v -> open("date_tv", 0, CatchUpActivity.class));
        findViewById(R.id.select_multiple_screen).setOnClickListener(v -> open("date_tv", 0, MultipleScreenActivity.class));
        // These rows download unconditionally.
        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(v -> fetch(0));
        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(v -> fetch(1));
        findViewById(R.id.ll_series_auto_renew).setOnClickListener(v -> fetch(2));
        findViewById(R.id.iv_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        findViewById(R.id.iv_radio).setOnClickListener(v -> open("date_tv", 0, RadioActivity.class));
        ThemeUtils.bindAccountEntries(this);
        StreamUtils.setupSearchButton(this, "Live");

        // An empty string counts as missing; getValue returning null would throw here.
        updateDateLabel(session.getValue("date_tv").isEmpty(), "date_tv", true);
        updateDateLabel(session.getValue("date_movies").isEmpty(), "date_movies", true);
        updateDateLabel(session.getValue("date_series").isEmpty(), "date_series", true);

        // Refreshes the line's account details; TypedHolder 24 stores them.
        if (NetworkUtils.isConnected(this)) {
            // No request and no message when offline.
            new RequestTask(new TypedHolder(this, (byte) 24), session.getServerUrl(),
                    StreamUtils.buildCredentialsForm(session.getUsername(), session.getPassword())).execute();
        }
        // Each flag set to "1" is reset when consumed, so a recreated instance does not replay the
        // same animation.
        startLiveLoad();
        startMoviesLoad();
        startSeriesLoad();
        VersionRules.check(this);
    }

    @Override
    public void onResume() {
        // Cleared before recreate so the next onResume does not loop.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the pending poster step; because the runnable reposts itself, it would otherwise
        // keep running and keep a reference to the destroyed activity.
        handler.removeCallbacks(posterRunnable);
        super.onDestroy();
    }

    /** Opens screen when the section's catalogue is stored, else downloads it. */
    private void open(String dateKey, int mode, Class<?> screen) {
        // A non-empty date opens the screen with pageType "online"; an empty one routes to fetch.
        if (session.getValue(dateKey).isEmpty()) fetch(mode);
        else startActivity(new Intent(this, screen).putExtra("pageType", "online"));
    }

    /** mode 0 live, 1 movies, 2 series. */
    public final void fetch(int mode) {
        // Offline, a toast replaces the download.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // Every mode other than 0 or 1 gets the third handler.
        new ContentLoader(this, mode == 0 ? new TaskDispatcher(this, (byte) 1)
                : mode == 1 ? new ListenerDispatcher(this, (byte) 23) : new TaggedHolder(this, (byte) 27), (byte) mode).execute();
    }

    /** empty: no stored date for key (download icon, no label); showViews also sets the section's placeholder views. */
    public final void updateDateLabel(boolean empty, String key, boolean showViews) {
        // Anything but the live or movie key maps to the series row.
        int section = "date_tv".equals(key) ? 0 : "date_movies".equals(key) ? 1 : 2;
        ((ImageView) findViewById(new int[]{R.id.iv_tv_auto_renew, R.id.iv_movie_auto_renew, R.id.iv_series_auto_renew}[section]))
                .setImageResource(empty ? R.drawable.ic_file_download : R.drawable.ic_repeate);
        ((TextView) findViewById(new int[]{R.id.tv_tv_auto_renew, R.id.tv_movie_auto_renew, R.id.tv_series_auto_renew}[section]))
                .setText(empty ? "" : StringUtils.appendValue(session, key, new StringBuilder(getString(R.string.last_updated))));
        // With showViews false the placeholders keep their visibility.
        if (!showViews) return;
        // Four placeholders for live, one for movies or series.
        int[] views = section == 0 ? new int[]{R.id.vw_live_tv, R.id.vw_live_epg, R.id.vw_catch_up, R.id.vw_multiple_screen}
                : new int[]{section == 1 ? R.id.vw_movie : R.id.vw_serials};
        // Visible while no date is stored, removed from layout once one is.
        for (int id : views) findViewById(id).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Boxed Boolean: a null argument throws on unboxing.
     */
    public final void updateStatus(boolean empty, String key, Boolean showViews) {
        updateDateLabel(empty, key, showViews);
    }

    public final void applyDateState(boolean empty, String key, boolean showViews) {
        updateDateLabel(empty, key, showViews);
    }

    /** The section labels again from their stored dates. */
    public final void refreshContent() {
        // Always passes showViews true, so placeholders are reset along with icons and text, the
        // same as at the start of onCreate.
        for (String key : new String[]{"date_tv", "date_movies", "date_series"}) {
            updateDateLabel(session.getValue(key).isEmpty(), key, true);
        }
    }

    /** Shows the current poster of Callback's list as the background. */
    public final void showPosters() {
        List<ItemPoster> posters = Callback.getArrayListPoster();
        // An empty list returns early, leaving the poster view as it was.
        if (posters.isEmpty()) return;
        ImageView poster = findViewById(R.id.iv_poster);
        poster.setVisibility(View.VISIBLE);
        // The index wraps by modulo: with 5 posters and posterIndex 7, item 2 is loaded.
        ImageLoader.get().load(posters.get(posterIndex % posters.size()).getImage()).into(poster, null);
    }

    /** After a background catalogue sync (success flag "1"), runs the section's progress bar to full. */
    public final void startLiveLoad() {
        // Only the exact string "1" proceeds.
        if (!"1".equals(Callback.getSuccessLive())) return;
        // Reset first, so one sync result drives one animation.
        Callback.setSuccessLive("0");
        // Live and movies restart progress, while series restarts movieCounter.
        progress = 0;
        startBar(new DelayedRefresh(this, (byte) 2));
    }

    public final void startMoviesLoad() {
        if (!"1".equals(Callback.getSuccessMovies())) return;
        Callback.setSuccessMovies("0");
        progress = 0;
        startBar(new MovieUiRefreshRunnable(this, (byte) 1));
    }

    public final void startSeriesLoad() {
        if (!"1".equals(Callback.getSuccessSeries())) return;
        Callback.setSuccessSeries("0");
        movieCounter = 0;
        startBar(new DelayedRefresh(this, (byte) 0));
    }

    private void startBar(Runnable run) {
        // Bar zeroed and shown; the first step runs 10 ms later on the main thread.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // With several flags set, several runnables drive the same bar through one handler.
        handler.postDelayed(run, 10);
    }

    public final void prepareLoading() {
        // Skips a finishing activity and a dialog that is already showing.
        if (!isFinishing() && !progressDialog.isShowing()) progressDialog.show();
    }

    public final void fetchMovieData() {
        // Only shows the dialog; it loads nothing itself.
        prepareLoading();
    }

    public final void hideProgressDialog() {
        // Dismisses only when showing, so extra calls do nothing.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Same as hideProgressDialog, as is finishLoading.
     */
    public final void onLoadFinished() {
        hideProgressDialog();
    }

    public final void finishLoading() {
        hideProgressDialog();
    }
}
