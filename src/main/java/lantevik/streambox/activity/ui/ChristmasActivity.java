/*
 * Builds a themed home screen. It looks up status views for three content groups (live, movies and
 * series) and hands clicks on the menu icons and tiles to listener objects told apart by a byte
 * code. For each group it shows either a download prompt or a "last updated" label, depending on
 * whether a date is stored for that group. Its public progress bars, counters and per-group
 * handlers are shared with the helper tasks that receive this activity. onResume re-reads the
 * stored dates and the snow switch when the shared data-update flag is set, and rebuilds the
 * activity when the recreate flag is set.
 */
package lantevik.streambox.activity.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.ShimmerEffects;
import androidx.nemosofts.material.SnowfallView;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import lantevik.streambox.callback.Callback;

import unnamed.ServiceHolder;
import unnamed.AppSession;
import unnamed.TaggedHolder;
import unnamed.ThemeApplier;
import unnamed.TaggedDispatcher;
import unnamed.VersionRules;
import unnamed.LocalDatabase;
import unnamed.StreamUtils;
import unnamed.DispatchHolder;
import unnamed.HomeClickListener;
import unnamed.AppState;
import unnamed.DelayedHomeTask;
import unnamed.ActivityHelper;
import unnamed.HomeLongClickListener;
import unnamed.UpdateCallback;
import unnamed.DialogActionListener;
import unnamed.ActivityCallback;
import unnamed.RefreshTask;
import unnamed.HomeUpdateTask;
import unnamed.CacheManager;
import unnamed.StringAppender;
import unnamed.DialogHelper;
import unnamed.TypedHolder;
import unnamed.CatalogStore;
import unnamed.ConfigUpdateListener;
import unnamed.RewardAdLoader;
import unnamed.ContentLoader;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.InterstitialLoader;
import unnamed.InterstitialCallback;
import unnamed.BaseActivity;
import unnamed.FallingFlake;
import unnamed.RequestTask;
import unnamed.AdRequestBuilder;
import unnamed.StringUtils;

public class ChristmasActivity extends BaseActivity {
    public static final int loadState = 0;
    public LocalDatabase database;
    public SettingsSession session;
    public AppSession adManager;
    public ProgressDialog progressDialog;
    public TextView tvLastUpdated, movieLastUpdated, seriesLastUpdated;
    public ImageView tvUpdateIcon, movieUpdateIcon, seriesUpdateIcon;
    public TextView totalSeries, totalMovies, totalLive;
    public ProgressBar liveProgressBar, movieProgressBar, seriesProgressBar;
    public ShimmerEffects liveShimmer, movieShimmer, seriesShimmer;

    /**
     * Each group has its own main-looper handler so that its RefreshTask runs on the UI thread,
     * where the progress bars may be changed, and is posted apart from the other groups' tasks.
     */
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-group counters, each reset to 0 together with its progress bar when that group's refresh
     * starts. Being public, they can be reached by any helper task holding this activity.
     */
    public int liveCounter = 0, movieCounter = 0, seriesCounter = 0;
    /**
     * Installed as AppState.listener on every resume, so the shared slot points at this instance
     * again after another screen has used it.
     */
    public final UpdateCallback updateListener = new UpdateCallback(this, (byte) 1);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_christmas;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        // The insets listener sits on the root theme_ui view, so system-bar insets reach the whole
        // themed layout.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new TaggedDispatcher((byte) 29));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        // The background drawable is chosen by ThemeUtils for this context, not fixed in the
        // layout.
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        session = new SettingsSession(this, (byte) 1);
        database = new LocalDatabase(this);
        adManager = new AppSession(this);
        // A single dialog is created here and reused by showProgressDialog and hideProgressDialog,
        // which both check its showing state first.
        progressDialog = new ProgressDialog(this, Boolean.TRUE);

        tvLastUpdated       = findViewById(R.id.tv_tv_auto_renew);
        movieLastUpdated    = findViewById(R.id.tv_movie_auto_renew);
        seriesLastUpdated   = findViewById(R.id.tv_series_auto_renew);
        tvUpdateIcon        = findViewById(R.id.iv_tv_auto_renew);
        movieUpdateIcon     = findViewById(R.id.iv_movie_auto_renew);
        seriesUpdateIcon    = findViewById(R.id.iv_series_auto_renew);
        totalSeries         = findViewById(R.id.tv_total_serials);
        totalMovies         = findViewById(R.id.tv_total_movies);
        totalLive           = findViewById(R.id.tv_total_live);
        liveShimmer         = findViewById(R.id.shimmer_view_live);
        movieShimmer        = findViewById(R.id.shimmer_view_movie);
        seriesShimmer       = findViewById(R.id.shimmer_view_serials);
        liveProgressBar     = findViewById(R.id.pb_live_tv);
        movieProgressBar    = findViewById(R.id.pb_movie);
        seriesProgressBar   = findViewById(R.id.pb_serials);

        StreamUtils.updateNetworkIcon((ImageView) findViewById(R.id.iv_wifi), this);

        TextView tvDate = findViewById(R.id.iv_app_date);
        // Shows today as weekday, day of month, short month and four-digit year in the default
        // locale. If formatting throws, the label keeps its layout text.
        try {
            tvDate.setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
        }
        // With downloads disabled the icon is removed from the layout. Its click listener below is
        // still attached but cannot be reached.
        if (!session.isDownloadEnabled()) {
            findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }

        StreamUtils.setupMenuVisibility(this, session);
        StreamUtils.setupSearchButton(this, "Live");

        // Each click listener gets this activity plus a code, and the codes 0 to 14 are each used
        // once across these fifteen views. The long-click listeners below reuse codes 0 to 2 in a
        // separate listener class for the same three tiles.
        findViewById(R.id.iv_notifications)     .setOnClickListener(new HomeClickListener(this, (byte) 8));
        findViewById(R.id.iv_file_download)     .setOnClickListener(new HomeClickListener(this, (byte) 11));
        findViewById(R.id.iv_profile)           .setOnClickListener(new HomeClickListener(this, (byte) 12));
        findViewById(R.id.iv_profile_re)        .setOnClickListener(new HomeClickListener(this, (byte) 13));
        findViewById(R.id.iv_settings)          .setOnClickListener(new HomeClickListener(this, (byte) 14));
        findViewById(R.id.select_live)          .setOnClickListener(new HomeClickListener(this, (byte) 0));
        findViewById(R.id.select_movie)         .setOnClickListener(new HomeClickListener(this, (byte) 1));
        findViewById(R.id.select_serials)       .setOnClickListener(new HomeClickListener(this, (byte) 2));
        findViewById(R.id.select_epg)           .setOnClickListener(new HomeClickListener(this, (byte) 3));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new HomeClickListener(this, (byte) 4));
        findViewById(R.id.select_catch_up)      .setOnClickListener(new HomeClickListener(this, (byte) 9));
        findViewById(R.id.iv_radio)             .setOnClickListener(new HomeClickListener(this, (byte) 10));
        findViewById(R.id.ll_tv_auto_renew)     .setOnClickListener(new HomeClickListener(this, (byte) 5));
        findViewById(R.id.ll_movie_auto_renew)  .setOnClickListener(new HomeClickListener(this, (byte) 6));
        findViewById(R.id.ll_series_auto_renew) .setOnClickListener(new HomeClickListener(this, (byte) 7));

        findViewById(R.id.select_live)          .setOnLongClickListener(new HomeLongClickListener(this, (byte) 0));
        findViewById(R.id.select_movie)         .setOnLongClickListener(new HomeLongClickListener(this, (byte) 1));
        findViewById(R.id.select_serials)       .setOnLongClickListener(new HomeLongClickListener(this, (byte) 2));

        // First pass over the three groups. An empty stored date gives true, which shows the
        // download icon, clears the label and reveals the group's placeholder views. The tv check
        // goes through StringUtils.isValueEmpty, while the other two call getValue().isEmpty()
        // directly.
        updateDateLabel(StringUtils.isValueEmpty(session, "date_tv"),        "date_tv",     Boolean.TRUE);
        updateDateLabel(session.getValue("date_movies").isEmpty(),  "date_movies", Boolean.TRUE);
        updateDateLabel(session.getValue("date_series").isEmpty(),  "date_series", Boolean.TRUE);

        // The request task is started only while a network is connected. It gets the stored server
        // URL and a form built from the stored username and password.
        if (NetworkUtils.isConnected(this)) {
            new RequestTask(new TypedHolder(this, (byte) 7), session.getServerUrl(), StreamUtils.buildCredentialsForm(session.getUsername(), session.getPassword())).execute();
        }

        // Each refresh does nothing unless its group's success flag is "1", so these calls are
        // harmless when no load has finished.
        refreshLive();
        refreshMovies();
        refreshSeries();

        // Both tasks go on the main looper with delays of 500 and 600 ms, so code 0 runs before
        // code 1.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedHomeTask(this, (byte) 0), 500L);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedHomeTask(this, (byte) 1), 600L);

        // Ad loading is skipped on TV boxes. The rewarded ad loads if any one of the five reward
        // flags is set, and the interstitial loads only when the inter-ad flag is exactly TRUE.
        if (!DeviceUtils.isTvBox(this)) {
            new CatalogStore(this).initialize();
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() || Callback.getRewardAdLive() ||
                    Callback.getRewardAdSingle() || Callback.getRewardAdLocal()) {
                RewardAdLoader.load(getApplicationContext(), Callback.getAdmobRewardAdID(), new ServiceHolder(new AdRequestBuilder((byte) 0)), new ConfigUpdateListener());
            }
            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                // The interstitial request carries an extras bundle holding npa=1, the key the
                // Google Mobile Ads SDK reads as a request for non-personalized ads.
                InterstitialLoader.load(getApplicationContext(), Callback.getAdmobInterstitialAdID(), new ServiceHolder((AdRequestBuilder) new AdRequestBuilder((byte) 0).addExtras(StringAppender.createBundle("npa", "1"))), new InterstitialCallback());
            }
        }

        VersionRules.check(this);
        // Registered with this activity as lifecycle owner, so the back callback is dropped by the
        // dispatcher when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 4));

        // On TV boxes, focus starts on the live tile so that D-pad navigation has a starting
        // point.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    @Override
    public final void onResume() {
        // Set before the flag checks so the shared listener is in place even if recreate()
        // follows.
        AppState.listener = updateListener;
        if (Boolean.TRUE.equals(Callback.getIsDataUpdate())) {
            // The flag is cleared first so a later resume does not redo the labels and snow update
            // unless another update sets it again.
            Callback.setIsDataUpdate(Boolean.FALSE);
            updateDateLabel(session.getValue("date_tv").isEmpty(), "date_tv", Boolean.TRUE);
            updateDateLabel(session.getValue("date_movies").isEmpty(), "date_movies", Boolean.TRUE);
            updateDateLabel(session.getValue("date_series").isEmpty(), "date_series", Boolean.TRUE);

            updateSnowfall();
        }
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            // Clearing the flag before recreate() matters: otherwise the rebuilt activity would
            // see TRUE in its own onResume and recreate again without end.
            Callback.setIsRecreate(Boolean.FALSE);
            recreate();
        }
        super.onResume();
    }


    /**
     * Runs only when the live success flag is "1" and sets it to "0" at once, so a second call
     * starts no second task. It shows the live progress bar at 0, reveals the four live
     * placeholder views and posts RefreshTask code 2 after 10 ms on liveHandler.
     */
    public final void refreshLive() {
        if (Callback.getSuccessLive().equals("1")) {
            try {
                Callback.setSuccessLive("0");
                liveProgressBar.setVisibility(View.VISIBLE);
                liveCounter = 0;
                liveProgressBar.setProgress(0);
                View v_tv = findViewById(R.id.vw_live_tv);
                View v_epg = findViewById(R.id.vw_live_epg);
                View v_cutup = findViewById(R.id.vw_catch_up);
                View v_ms = findViewById(R.id.vw_multiple_screen);
                v_tv.setVisibility(View.VISIBLE);
                v_epg.setVisibility(View.VISIBLE);
                v_cutup.setVisibility(View.VISIBLE);
                v_ms.setVisibility(View.VISIBLE);
                liveHandler.postDelayed(new RefreshTask(this, (byte) 2), 10L);
            }catch (Exception e){
            }
        }
    }
    /**
     * Same pattern as refreshLive for movies: the flag "1" becomes "0", the movie bar is reset to
     * 0, vw_movie is shown and RefreshTask code 3 is posted on movieHandler.
     */
    public final void refreshMovies() {
        if (Callback.getSuccessMovies().equals("1")) {
            try {
                Callback.setSuccessMovies("0");
                movieProgressBar.setVisibility(View.VISIBLE);
                movieCounter = 0;
                movieProgressBar.setProgress(0);
                View v_movie = findViewById(R.id.vw_movie);
                v_movie.setVisibility(View.VISIBLE);
                movieHandler.postDelayed(new RefreshTask(this, (byte) 3), 10L);
            }catch (Exception e){
            }
        }
    }
    /**
     * Same pattern for series, using RefreshTask code 4 on seriesHandler and the single vw_serials
     * placeholder.
     */
    public final void refreshSeries() {
        if (Callback.getSuccessSeries().equals("1")) {
            try {
                Callback.setSuccessSeries("0");
                seriesProgressBar.setVisibility(View.VISIBLE);
                seriesCounter = 0;
                seriesProgressBar.setProgress(0);
                View v_serial = findViewById(R.id.vw_serials);
                v_serial.setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new RefreshTask(this, (byte) 4), 10L);
            }catch (Exception e){
            }
        }
    }

    /**
     * bol true means the group has no stored date. For example, with date_movies empty: download
     * icon, empty label, vw_movie visible when shimmer_update is TRUE, and shimmer gone. With a
     * date stored: repeat icon, a label built by StringUtils.appendValue from a builder seeded
     * with the last_updated string, placeholders gone, and shimmer shown unless isShimmerHome is
     * false.
     */
    public final void updateDateLabel(Boolean bol, String lastUpdateKey, Boolean shimmer_update) {
        String defaultValue = "";
        // An unknown key matches no case and changes no view, but the HomeUpdateTask at the end
        // still runs.
        switch (lastUpdateKey) {
            case "date_tv":
                tvUpdateIcon.setImageResource(Boolean.TRUE.equals(bol) ? R.drawable.ic_file_download : R.drawable.ic_repeate);
                tvLastUpdated.setText(Boolean.TRUE.equals(bol) ?
                        defaultValue :
                        StringUtils.appendValue(session, lastUpdateKey, new StringBuilder(getString(R.string.last_updated))));
                if (Boolean.TRUE.equals(shimmer_update)) {
                    findViewById(R.id.vw_live_tv)   .setVisibility(Boolean.TRUE.equals(bol) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.vw_live_epg)  .setVisibility(Boolean.TRUE.equals(bol) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.vw_catch_up)  .setVisibility(Boolean.TRUE.equals(bol) ? View.VISIBLE : View.GONE);
                    findViewById(R.id.vw_multiple_screen).setVisibility(Boolean.TRUE.equals(bol) ? View.VISIBLE : View.GONE);
                }
                // The shimmer stays hidden whenever the download prompt is showing, so it only
                // covers a group that already has data.
                if (Boolean.TRUE.equals(bol) || Boolean.FALSE.equals(session.isShimmerHome())){
                    liveShimmer.setVisibility(View.GONE);
                }else {
                    liveShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_movies":
                movieUpdateIcon.setImageResource(Boolean.TRUE.equals(bol) ? R.drawable.ic_file_download : R.drawable.ic_repeate);
                movieLastUpdated.setText(Boolean.TRUE.equals(bol) ?
                        defaultValue :
                        StringUtils.appendValue(session, lastUpdateKey, new StringBuilder(getString(R.string.last_updated))));
                if (Boolean.TRUE.equals(shimmer_update)) {
                    findViewById(R.id.vw_movie).setVisibility(Boolean.TRUE.equals(bol) ? View.VISIBLE : View.GONE);
                }
                if (Boolean.TRUE.equals(bol) || Boolean.FALSE.equals(session.isShimmerHome())){
                    movieShimmer.setVisibility(View.GONE);
                }else {
                    movieShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_series":
                seriesUpdateIcon.setImageResource(Boolean.TRUE.equals(bol) ? R.drawable.ic_file_download : R.drawable.ic_repeate);
                seriesLastUpdated.setText(Boolean.TRUE.equals(bol) ?
                        defaultValue :
                        StringUtils.appendValue(session, lastUpdateKey, new StringBuilder(getString(R.string.last_updated))));
                if (Boolean.TRUE.equals(shimmer_update)) {
                    findViewById(R.id.vw_serials).setVisibility(Boolean.TRUE.equals(bol) ? View.VISIBLE : View.GONE);
                }
                if (Boolean.TRUE.equals(bol) || Boolean.FALSE.equals(session.isShimmerHome())){
                    seriesShimmer.setVisibility(View.GONE);
                }else {
                    seriesShimmer.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // A HomeUpdateTask starts on every call, so onCreate's three calls start three tasks, and
        // a flagged resume starts three more.
        new HomeUpdateTask(this, (byte) 0).execute();
    }

    /**
     * Closes the local database, if it exists, before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        try {
            if (database != null) {
                database.close();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public final void hideProgressDialog() {
        // dismiss() is attempted only while the dialog is showing. An IllegalArgumentException,
        // which the platform throws when the dialog's window is no longer attached, is swallowed.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            }catch (IllegalArgumentException e){
            }
        }
    }

    /**
     * When offline it hides the live progress bar that refreshLive revealed, shows a toast and
     * starts no loader. When online, a ContentLoader runs with group code 0 and a DispatchHolder
     * code 6 result handler.
     */
    public final void fetchLiveData() {
        if (!NetworkUtils.isConnected(this)) {
            liveProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return;
        }

        new ContentLoader(this,
                new DispatchHolder(this, (byte) 6),
                (byte) 0
        ).execute();
    }
    /**
     * Movies counterpart of fetchLiveData. It uses group code 1 and hands results to a
     * CacheManager with code 8.
     */
    public final void fetchMoviesData() {
        if (!NetworkUtils.isConnected(this)) {
            movieProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return;
        }

        new ContentLoader(this,
                new CacheManager(this, (byte) 8),
                (byte) 1
        ).execute();
    }
    /**
     * Series counterpart. It uses group code 2 and a TaggedHolder with code 6, and the offline
     * path hides only the series bar.
     */
    public final void fetchSeriesData() {
        if (!NetworkUtils.isConnected(this)) {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return;
        }

        new ContentLoader(this,
                new TaggedHolder(this, (byte) 6),
                (byte) 2
        ).execute();
    }

    /**
     * Returns true when a live date is stored. Otherwise it opens the download dialog, with
     * DialogActionListener code 1, as a side effect and returns false, so a false result always
     * comes with a dialog on screen.
     */
    public final boolean hasTvDate() {
        if (!session.getValue("date_tv").isEmpty()) {
            return true;
        }

        DialogHelper.showDownloadDialog(this, new DialogActionListener(this, (byte) 1));
        return false;
    }

    public final void updateSnowfall() {
        try {
            SnowfallView snowfallView = findViewById(R.id.view_snow_fall);
            // The preference switch_snow_fall defaults to true, so snow is on until the user turns
            // it off.
            if (Boolean.TRUE.equals(((SharedPreferences) session.preferences).getBoolean("switch_snow_fall", true))) {
                // When on, every element in the view's flake array gets enabled set to true, then
                // a() is called on the view. Nothing happens to the flakes if the array is still
                // null.
                FallingFlake[] mFlakes = snowfallView.J;
                if (mFlakes != null) {
                    int n = mFlakes.length;
                    for (int i = 0; i < n; i++) {
                        mFlakes[i].enabled = true;
                    }
                    snowfallView.a();
                }
            }else {
                // When off, every flake is marked disabled, and a() is not called.
                FallingFlake[] mFlakes = snowfallView.J;
                if (mFlakes != null) {
                    int n = mFlakes.length;
                    for (int i = 0; i < n; i++) {
                        mFlakes[i].enabled = false;
                    }
                }
            }
            // Visibility follows the same preference, so the view is removed from layout when snow
            // is switched off.
            snowfallView.setVisibility(Boolean.TRUE.equals(((SharedPreferences) session.preferences).getBoolean("switch_snow_fall", true)) ? View.VISIBLE : View.GONE);
        }catch (Exception e){
        }
    }

    public final void showProgressDialog() {
        // Skipped while the activity is finishing, since showing a dialog on a window that is
        // going away can throw a BadTokenException. The isShowing check stops a second show() on
        // the reused dialog.
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
