/*
 * Runs a home screen that shows three content sections, for live TV, movies and series, each with
 * a last-updated label, an icon, a shimmer and a progress bar. onCreate binds the views, sets the
 * labels from the stored dates, and starts any section load whose success flag in Callback is "1".
 * Each such load posts a DelayedTask on that section's own main-thread handler. The fetch methods
 * check connectivity and then run a ContentLoader, while onResume and onPause hand
 * AppState.listener, the clock refresher and the offline banner on and off in matching pairs.
 */
package lantevik.streambox.activity.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.ShimmerEffects;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import lantevik.streambox.callback.Callback;

import unnamed.ServiceHolder;
import unnamed.CachePolicy;
import unnamed.TaggedHolder;
import unnamed.ThemeApplier;
import unnamed.VersionRules;
import unnamed.LocalDatabase;
import unnamed.StreamUtils;
import unnamed.DispatchHolder;
import unnamed.InsetsListener;
import unnamed.AppState;
import unnamed.ActivityHelper;
import unnamed.ResumeCallback;
import unnamed.ActivityCallback;
import unnamed.HomeUpdateTask;
import unnamed.StringAppender;
import unnamed.DialogHelper;
import unnamed.TypedHolder;
import unnamed.CatalogStore;
import unnamed.ConfigUpdateListener;
import unnamed.RewardAdLoader;
import unnamed.ContentLoader;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.ClickHandler;
import unnamed.SettingsSession;
import unnamed.HomeController;
import unnamed.LongClickHandler;
import unnamed.InterstitialLoader;
import unnamed.DialogCallback;
import unnamed.DelayedTask;
import unnamed.MultiRoleHandler;
import unnamed.InterstitialLoadListener;
import unnamed.BaseActivity;
import unnamed.DispatchTask;
import unnamed.RequestTask;
import unnamed.AdRequestBuilder;
import unnamed.StringUtils;
import unnamed.OfflineBanner;

public class OneUIActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public ProgressDialog progressDialog;
    public LocalDatabase localDatabase;
    public SettingsSession settingsSession;
    public TextView tvDateText;
    public TextView movieDateText;
    public TextView seriesDateText;
    public ImageView tvDateIcon;
    public ImageView movieDateIcon;
    public ImageView seriesDateIcon;
    public TextView totalSeriesText;
    public TextView totalMoviesText;
    public TextView totalLiveText;
    public HomeController refreshTimer;
    public ShimmerEffects liveShimmer;
    public ShimmerEffects movieShimmer;
    public ShimmerEffects seriesShimmer;
    public ProgressBar liveProgress;
    public ProgressBar movieProgress;
    public ProgressBar seriesProgress;
    public CachePolicy util;
    public OfflineBanner offlineBanner;

    /**
     * One main-looper handler per section, so delayed work for live, movies and series is queued
     * apart and can run or be dropped per section.
     */
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());
    /**
     * Progress counters for the three bars, each reset to 0 by its start method before the first
     * delayed task is posted.
     */
    public int liveProgressValue = 0;
    public int movieProgressValue = 0;
    public int seriesProgressValue = 0;

    /**
     * Published as AppState.listener while this screen is resumed and withdrawn in onPause.
     */
    public final ResumeCallback resumeCallback = new ResumeCallback(this, (byte) 6);

    // ── Layout ────────────────────────────────────────────────────────────────

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_one_ui;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window, theme and insets setup needs the content view that the base onCreate
        // provides, so super must run first.
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, new InsetsListener((byte) 14));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // The session, database, cache policy and dialog are built before any view work, because
        // updateDateLabel, the section starts and the request below all read settingsSession.
        settingsSession = new SettingsSession(this, (byte) 1);
        localDatabase   = new LocalDatabase(this);
        util            = new CachePolicy(this);
        progressDialog  = new ProgressDialog(this);

        // These lookups must finish before the updateDateLabel calls further down, which write to
        // these text and icon fields without null checks.
        tvDateText      = findViewById(R.id.tv_tv_auto_renew);
        movieDateText   = findViewById(R.id.tv_movie_auto_renew);
        seriesDateText  = findViewById(R.id.tv_series_auto_renew);
        tvDateIcon      = findViewById(R.id.iv_tv_auto_renew);
        movieDateIcon   = findViewById(R.id.iv_movie_auto_renew);
        seriesDateIcon  = findViewById(R.id.iv_series_auto_renew);
        totalSeriesText = findViewById(R.id.tv_total_serials);
        totalMoviesText = findViewById(R.id.tv_total_movies);
        totalLiveText   = findViewById(R.id.tv_total_live);

        liveShimmer  = findViewById(R.id.shimmer_view_live);
        movieShimmer = findViewById(R.id.shimmer_view_movie);
        seriesShimmer = findViewById(R.id.shimmer_view_serials);
        liveProgress   = findViewById(R.id.pb_live_tv);
        movieProgress  = findViewById(R.id.pb_movie);
        seriesProgress = findViewById(R.id.pb_serials);

        // The download button stays visible only when the session allows downloads; the click
        // handler set on it later is then attached to a hidden view.
        if (!settingsSession.isDownloadEnabled()) {
            findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }

        StreamUtils.setupMenuVisibility(this, settingsSession);
        StreamUtils.updateNetworkIcon(findViewById(R.id.iv_wifi), this);

        offlineBanner = new OfflineBanner(this, findViewById(R.id.offline_banner));

        // Shows today's date as an abbreviated weekday, the day, an abbreviated month and a
        // four-digit year, in the device's default locale. If formatting throws, the view keeps
        // whatever text the layout gave it.
        TextView dateView = findViewById(R.id.iv_app_date);
        try {
            String pattern = "EEE, d MMM yyyy";
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            String date = df.format(Calendar.getInstance().getTime());
            dateView.setText(date);
        } catch (Exception ignored) { }

        refreshTimer = new HomeController(this);

        // Each ClickHandler gets this activity and a byte code; the code a view receives here
        // decides which action that view's tap runs.
        findViewById(R.id.iv_notifications).setOnClickListener(new ClickHandler(this, (byte) 7));
        StreamUtils.setupSearchButton(this, "Live");
        findViewById(R.id.iv_file_download).setOnClickListener(new ClickHandler(this, (byte) 10));
        findViewById(R.id.iv_profile).setOnClickListener(new ClickHandler(this, (byte) 11));
        findViewById(R.id.iv_profile_re).setOnClickListener(new ClickHandler(this, (byte) 12));
        findViewById(R.id.iv_settings).setOnClickListener(new ClickHandler(this, (byte) 13));
        findViewById(R.id.select_live).setOnClickListener(new ClickHandler(this, (byte) 14));
        findViewById(R.id.select_movie).setOnClickListener(new ClickHandler(this, (byte) 0));
        findViewById(R.id.select_serials).setOnClickListener(new ClickHandler(this, (byte) 1));
        findViewById(R.id.select_epg).setOnClickListener(new ClickHandler(this, (byte) 2));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new ClickHandler(this, (byte) 3));
        findViewById(R.id.select_catch_up).setOnClickListener(new ClickHandler(this, (byte) 8));
        findViewById(R.id.iv_radio).setOnClickListener(new ClickHandler(this, (byte) 9));
        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(new ClickHandler(this, (byte) 4));
        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(new ClickHandler(this, (byte) 5));
        findViewById(R.id.ll_series_auto_renew).setOnClickListener(new ClickHandler(this, (byte) 6));

        // Only the three section tiles get long-press handlers, each with its own byte code.
        findViewById(R.id.select_live).setOnLongClickListener(new LongClickHandler(this, (byte) 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new LongClickHandler(this, (byte) 1));
        findViewById(R.id.select_serials).setOnLongClickListener(new LongClickHandler(this, (byte) 2));

        // Sets each section's icon, label and view visibility from its stored date before any load
        // starts. The live section takes its empty flag from StringUtils.readFlag, while movies
        // and series test whether their stored date is an empty string.
        updateDateLabel(StringUtils.readFlag(settingsSession, "date_tv"), "date_tv", true);
        updateDateLabel(settingsSession.getDateValue("date_movies").isEmpty(), "date_movies", true);
        updateDateLabel(settingsSession.getDateValue("date_series").isEmpty(), "date_series", true);

        // Posts the stored server URL with a form built from the saved username and password;
        // offline, no request is sent and nothing retries it here.
        if (NetworkUtils.isConnected(this)) {
            new RequestTask(
                    new DispatchHolder(this, (byte) 27),
                    settingsSession.getServerUrl(),
                    StreamUtils.buildCredentialsForm(settingsSession.getUsername(), settingsSession.getPassword())
            ).execute();
        }

        // All three starts are called, but each one acts only when its Callback success flag is
        // "1", so a plain reopen of the screen starts no load.
        startLiveLoad();
        startMoviesLoad();
        startSeriesLoad();

        // Runs DispatchTask on the main thread 600 ms after creation, once the steps above have
        // been queued.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, (byte) 29), 600);

        // Catalog sync and ad preloading run only on devices that are not TV boxes.
        if (!DeviceUtils.isTvBox(this)) {
            new CatalogStore(this).sync();
            // A rewarded ad is preloaded once if any of the five reward flags is set, using the
            // application context so the load does not hold on to this activity.
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() || Callback.getRewardAdLive() ||
                    Callback.getRewardAdSingle() || Callback.getRewardAdLocal()) {
                Context appContext = getApplicationContext();
                RewardAdLoader.load(
                        appContext,
                        Callback.getAdmobRewardAdID(),
                        new ServiceHolder(new AdRequestBuilder((byte) 0)),
                        new ConfigUpdateListener()
                );
            }
            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                Context appContext = getApplicationContext();
                // The interstitial request carries the "npa"="1" extra, which AdMob reads as a
                // request for non-personalized ads; the rewarded request above has no such extra.
                Bundle extras = StringAppender.bundleOf("npa", "1");
                AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder((byte) 0).addExtras(extras);
                InterstitialLoader.load(
                        appContext,
                        Callback.getAdmobInterstitialAdID(),
                        new ServiceHolder(builder),
                        new InterstitialLoadListener()
                );
            }
        }

        // The greeting and expiry text are filled only for a logged-in session; otherwise these
        // views keep their layout defaults.
        if (settingsSession.isLogged()) {
            TextView usrNameText = findViewById(R.id.tv_user_name);
            usrNameText.setText(StreamUtils.greeting(this) + " " + settingsSession.getAnyName());
            String expDateStr = getString(R.string.expiration) + " " + StreamUtils.formatExpiry(this, settingsSession.getExpDate());
            TextView usrExpDateText = findViewById(R.id.tv_exp_date);
            usrExpDateText.setText(expDateStr);
        }

        VersionRules.check(this);

        // Registering with this activity as lifecycle owner ties the back callback to it, so the
        // callback is removed when the activity is destroyed.
        ActivityCallback callback = new ActivityCallback(this, (byte) 14);
        getOnBackPressedDispatcher().addCallback(this, callback);

        // On TV boxes the live tile takes focus at once, so D-pad navigation has a starting point.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive its window. The clock and
        // banner are stopped, and the database is closed last, with close failures ignored.
        dismissProgress();
        if (refreshTimer != null) {
            refreshTimer.release();
        }
        if (offlineBanner != null) {
            offlineBanner.stop();
        }
        try {
            if (localDatabase != null) {
                localDatabase.close();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The listener is cleared only if it is still this screen's callback, so a listener
        // another screen has since published is left in place.
        if (AppState.listener == resumeCallback) {
            AppState.listener = null;
        }
        if (refreshTimer != null) {
            // Stops the clock ticks while paused; refresh() in onResume sets them going again.
            refreshTimer.mainHandler.removeCallbacks(refreshTimer.clockTicker);
        }
        if (offlineBanner != null) {
            offlineBanner.stop();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Publishing the callback and starting the banner here pairs with withdrawing the callback
        // and stopping the banner in onPause.
        AppState.listener = resumeCallback;
        if (offlineBanner != null) {
            offlineBanner.start();
        }
        // The data-update flag is cleared before the three labels are redrawn, so the redraw
        // happens once per set flag and not on every resume.
        if (Boolean.TRUE.equals(Callback.getIsDataUpdate())) {
            Callback.setIsDataUpdate(false);
            updateDateLabel(settingsSession.getDateValue("date_tv").isEmpty(), "date_tv", true);
            updateDateLabel(settingsSession.getDateValue("date_movies").isEmpty(), "date_movies", true);
            updateDateLabel(settingsSession.getDateValue("date_series").isEmpty(), "date_series", true);
        }
        // The recreate flag is cleared before recreate(), so the new instance sees it false and
        // does not recreate again in a loop.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        if (refreshTimer != null) {
            refreshTimer.refresh();
        }
        super.onResume();
    }

    // ── Content load ──────────────────────────────────────────────────────────

    public final void startLiveLoad() {
        // Setting the flag to "0" first makes a repeated call a no-op until the flag is set to "1"
        // again. The bar restarts at 0, the live, EPG, catch-up and multi-screen views are shown,
        // and DelayedTask code 2 runs 10 ms later on liveHandler. Any exception inside is
        // swallowed, which leaves the flag at "0".
        if (Callback.getSuccessLive().equals("1")) {
            try {
                Callback.setSuccessLive("0");
                liveProgress.setVisibility(View.VISIBLE);
                liveProgressValue = 0;
                liveProgress.setProgress(liveProgressValue);
                findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                liveHandler.postDelayed(new DelayedTask(this, (byte) 2), 10);
            } catch (Exception ignored) {
            }
        }
    }

    public final void startMoviesLoad() {
        // Same sequence for movies: the flag is cleared, the bar reset to 0 and shown, the movie
        // view revealed, and DelayedTask code 3 runs after 10 ms on movieHandler.
        if (Callback.getSuccessMovies().equals("1")) {
            try {
                Callback.setSuccessMovies("0");
                movieProgress.setVisibility(View.VISIBLE);
                movieProgressValue = 0;
                movieProgress.setProgress(movieProgressValue);
                findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                movieHandler.postDelayed(new DelayedTask(this, (byte) 3), 10);
            } catch (Exception ignored) {
            }
        }
    }

    public final void startSeriesLoad() {
        // Same sequence for series, using DelayedTask code 4 on seriesHandler.
        if (Callback.getSuccessSeries().equals("1")) {
            try {
                Callback.setSuccessSeries("0");
                seriesProgress.setVisibility(View.VISIBLE);
                seriesProgressValue = 0;
                seriesProgress.setProgress(seriesProgressValue);
                findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new DelayedTask(this, (byte) 4), 10);
            } catch (Exception ignored) {
            }
        }
    }

    // ── UI helpers ────────────────────────────────────────────────────────────

    public final void updateDateLabel(Boolean empty, String targetDate, Boolean updateVisibility) {
        // When empty is TRUE, the label is blank and the icon is the download icon. Section views
        // are shown if updateVisibility is TRUE, and the shimmer is hidden. Otherwise the label is
        // "last updated" plus the stored date, the icon is the repeat icon, the views are hidden
        // and the shimmer shows unless isShimmerHome() is FALSE. A null empty flag counts as not
        // empty, because only Boolean.TRUE matches.
        switch (targetDate) {
            case "date_tv" -> {
                String label = Boolean.TRUE.equals(empty) ? ""
                        : StringUtils.buildLastUpdated(settingsSession, targetDate, new StringBuilder().append(getString(R.string.last_updated)));
                tvDateIcon.setImageResource(Boolean.TRUE.equals(empty) ? R.drawable.ic_file_download : R.drawable.ic_repeate);
                tvDateText.setText(label);
                if (Boolean.TRUE.equals(updateVisibility)) {
                    int visibility = Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vw_live_tv).setVisibility(visibility);
                    findViewById(R.id.vw_live_epg).setVisibility(visibility);
                    findViewById(R.id.vw_catch_up).setVisibility(visibility);
                    findViewById(R.id.vw_multiple_screen).setVisibility(visibility);
                }
                // The shimmer is hidden whenever there is no data or the shimmer setting is
                // explicitly FALSE; a null setting leaves it visible.
                int shimmerVisibility = Boolean.TRUE.equals(empty) || Boolean.FALSE.equals(settingsSession.isShimmerHome()) ? View.GONE : View.VISIBLE;
                liveShimmer.setVisibility(shimmerVisibility);
            }
            case "date_movies" -> {
                String label = Boolean.TRUE.equals(empty) ? ""
                        : StringUtils.buildLastUpdated(settingsSession, targetDate, new StringBuilder().append(getString(R.string.last_updated)));
                movieDateIcon.setImageResource(Boolean.TRUE.equals(empty) ? R.drawable.ic_file_download : R.drawable.ic_repeate);
                movieDateText.setText(label);
                if (Boolean.TRUE.equals(updateVisibility)) {
                    findViewById(R.id.vw_movie).setVisibility(
                            Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE);
                }
                int shimmerVisibility = Boolean.TRUE.equals(empty) || Boolean.FALSE.equals(settingsSession.isShimmerHome()) ? View.GONE : View.VISIBLE;
                movieShimmer.setVisibility(shimmerVisibility);
            }
            case "date_series" -> {
                String label = Boolean.TRUE.equals(empty) ? ""
                        : StringUtils.buildLastUpdated(settingsSession, targetDate, new StringBuilder().append(getString(R.string.last_updated)));
                seriesDateIcon.setImageResource(Boolean.TRUE.equals(empty) ? R.drawable.ic_file_download : R.drawable.ic_repeate);
                seriesDateText.setText(label);
                if (Boolean.TRUE.equals(updateVisibility)) {
                    findViewById(R.id.vw_serials).setVisibility(
                            Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE);
                }
                int shimmerVisibility = Boolean.TRUE.equals(empty) || Boolean.FALSE.equals(settingsSession.isShimmerHome()) ? View.GONE : View.VISIBLE;
                seriesShimmer.setVisibility(shimmerVisibility);
            }
            // An unknown key changes no view, but execution still falls through to the count task
            // below.
            default -> {
            }
        }
        // Every call starts a new HomeUpdateTask to refresh the three total counts, whatever the
        // key. The three calls in onCreate or onResume therefore start three tasks.
        new HomeUpdateTask(this, totalLiveText, totalMoviesText, totalSeriesText, (byte) 2).execute();
    }

    public final void dismissProgress() {
        // Dismissing a dialog whose window is already detached can throw IllegalArgumentException;
        // that case is ignored, so onDestroy can always call this method.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Only the live date decides the result. An empty value opens the download dialog and returns
     * false; any stored value returns true without checking movies or series.
     */
    public final boolean isDataAvailable() {
        if (settingsSession.getDateValue("date_tv").isEmpty()) {
            DialogHelper.showDownloadDialog(this, new DialogCallback(this, (byte) 1));
            return false;
        }
        return true;
    }

    public final void showProgress() {
        // The dialog is not shown on a finishing activity, whose window may be going away, and it
        // is not shown a second time if it is already visible.
        if (!isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    // ── Fetch methods ─────────────────────────────────────────────────────────

    public final void fetchLiveData() {
        // Offline, the live bar is hidden and a toast is shown, with no load or retry. Online, a
        // ContentLoader runs with kind 0 and a MultiRoleHandler, code 28, that receives its
        // outcome.
        if (!NetworkUtils.isConnected(this)) {
            liveProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
        } else {
            new ContentLoader(
                    this,
                    new MultiRoleHandler(this, (byte) 28),
                    (byte) 0
            ).execute();
        }
    }

    public final void fetchMoviesData() {
        // Same check for movies: offline hides the movie bar and shows a toast. Online starts
        // ContentLoader kind 1 with a TaggedHolder, code 29.
        if (!NetworkUtils.isConnected(this)) {
            movieProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
        } else {
            new ContentLoader(
                    this,
                    new TaggedHolder(this, (byte) 29),
                    (byte) 1
            ).execute();
        }
    }

    public final void fetchSeriesData() {
        // Same check for series: offline hides the series bar and shows a toast. Online starts
        // ContentLoader kind 2 with a TypedHolder, code 26.
        if (!NetworkUtils.isConnected(this)) {
            seriesProgress.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
        } else {
            new ContentLoader(
                    this,
                    new TypedHolder(this, (byte) 26),
                    (byte) 2
            ).execute();
        }
    }

}
