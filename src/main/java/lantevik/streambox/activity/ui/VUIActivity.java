/*
 * Builds a home screen with three content sections (live TV, movies and series), each with a date
 * label, an icon, a shimmer, a progress bar and tiles. onCreate wires views and click handlers,
 * refreshes the three date labels, and starts a login request when online. It then starts any
 * section load that Callback flags as pending and, on devices that are not TV boxes, loads the
 * catalog and ads. Each section load posts a SectionRunnable on its own main-thread handler; the
 * fetch methods then run a ContentLoader for that section. onResume and onPause pair up to
 * register and clear the shared playback listener and to start and stop the clock and offline
 * banner.
 */
package lantevik.streambox.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import unnamed.SectionClickListener;
import unnamed.ThemeApplier;
import unnamed.ConfirmListener;
import unnamed.VersionRules;
import unnamed.LocalDatabase;
import unnamed.StreamUtils;
import unnamed.SectionLongClickListener;
import unnamed.VuiLoginListener;
import unnamed.AppState;
import unnamed.SectionRunnable;
import unnamed.ActivityHelper;
import unnamed.UiTaskRunner;
import unnamed.ActivityRef;
import unnamed.PlaybackListener;
import unnamed.ViewHolderRef;
import unnamed.ActivityCallback;
import unnamed.ActivityRefWrapper;
import unnamed.HomeUpdateTask;
import unnamed.StringAppender;
import unnamed.DialogHelper;
import unnamed.InsetsListener2;
import unnamed.CatalogStore;
import unnamed.ConfigUpdateListener;
import unnamed.RewardAdLoader;
import unnamed.ContentLoader;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.HomeController;
import unnamed.InterstitialLoader;
import unnamed.InterstitialCallback;
import unnamed.BaseActivity;
import unnamed.RequestTask;
import unnamed.OfflineBanner;
import unnamed.AdRequestBuilder;
import unnamed.StringUtils;

public class VUIActivity extends BaseActivity {

    public static final int initialState = 0;

    public LocalDatabase dataStore;
    public SettingsSession prefs;
    public CachePolicy helper;
    public ProgressDialog loadingDialog;

    public TextView tvDateText;
    public TextView movieDateText;
    public TextView seriesDateText;
    public ImageView tvDateIcon;
    public ImageView movieDateIcon;
    public ImageView seriesDateIcon;
    public TextView totalSerialsText;
    public TextView totalMoviesText;
    public TextView totalLiveText;

    public ShimmerEffects liveShimmer;
    public ShimmerEffects movieShimmer;
    public ShimmerEffects serialsShimmer;
    public ProgressBar liveProgressBar;
    public ProgressBar movieProgressBar;
    public ProgressBar serialsProgressBar;

    public HomeController refreshTimer;
    public OfflineBanner offlineBanner;

    /**
     * Each section has its own main-looper handler, so runnables posted for one section are queued
     * separately from those of the other two.
     */
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler serialsHandler = new Handler(Looper.getMainLooper());

    /**
     * Each progress counter is reset to 0 by its section's load method just before the first
     * SectionRunnable for that section is posted.
     */
    public int liveProgress = 0;
    public int movieProgress = 0;
    public int serialsProgress = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_v_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener2 insetsListener = new InsetsListener2((byte) 18);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        prefs = new SettingsSession(this, (byte) 1);
        dataStore = new LocalDatabase(this);
        helper = new CachePolicy(this);
        loadingDialog = new ProgressDialog(this, true);

        tvDateText = findViewById(R.id.tv_tv_auto_renew);
        movieDateText = findViewById(R.id.tv_movie_auto_renew);
        seriesDateText = findViewById(R.id.tv_series_auto_renew);
        tvDateIcon = findViewById(R.id.iv_tv_auto_renew);
        movieDateIcon = findViewById(R.id.iv_movie_auto_renew);
        seriesDateIcon = findViewById(R.id.iv_series_auto_renew);
        totalSerialsText = findViewById(R.id.tv_total_serials);
        totalMoviesText = findViewById(R.id.tv_total_movies);
        totalLiveText = findViewById(R.id.tv_total_live);
        liveShimmer = findViewById(R.id.shimmer_view_live);
        movieShimmer = findViewById(R.id.shimmer_view_movie);
        serialsShimmer = findViewById(R.id.shimmer_view_serials);
        liveProgressBar = findViewById(R.id.pb_live_tv);
        movieProgressBar = findViewById(R.id.pb_movie);
        serialsProgressBar = findViewById(R.id.pb_serials);

        StreamUtils.updateNetworkIcon(findViewById(R.id.iv_wifi), this);

        TextView dateView = findViewById(R.id.iv_app_date);
        try {
            // The pattern gives an abbreviated weekday, the day without padding, an abbreviated
            // month and a four-digit year, in the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy");
            Calendar calendar = Calendar.getInstance();
            String formattedDate = dateFormat.format(calendar.getTime());
            dateView.setText(formattedDate);
        } catch (Exception e) {
        }

        refreshTimer = new HomeController(this);

        offlineBanner = new OfflineBanner(this, findViewById(R.id.offline_banner));

        // Only the icon is hidden when downloads are off; the click listener below is still
        // attached, but a GONE view receives no clicks.
        if (!prefs.isDownloadEnabled()) {
            findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }

        StreamUtils.setupMenuVisibility(this, prefs);
        StreamUtils.setupSearchButton(this, "Live");

        // Each SectionClickListener gets this activity and a distinct selector byte; the same
        // selector class handles every tile and toolbar icon.
        findViewById(R.id.iv_notifications).setOnClickListener(new SectionClickListener(this, (byte) 7));
        findViewById(R.id.iv_file_download).setOnClickListener(new SectionClickListener(this, (byte) 10));
        findViewById(R.id.iv_profile_re).setOnClickListener(new SectionClickListener(this, (byte) 11));
        findViewById(R.id.iv_profile).setOnClickListener(new SectionClickListener(this, (byte) 12));
        findViewById(R.id.iv_settings).setOnClickListener(new SectionClickListener(this, (byte) 13));

        findViewById(R.id.select_live).setOnClickListener(new SectionClickListener(this, (byte) 14));
        findViewById(R.id.select_movie).setOnClickListener(new SectionClickListener(this, (byte) 0));
        findViewById(R.id.select_serials).setOnClickListener(new SectionClickListener(this, (byte) 1));
        findViewById(R.id.select_epg).setOnClickListener(new SectionClickListener(this, (byte) 2));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new SectionClickListener(this, (byte) 3));
        findViewById(R.id.select_catch_up).setOnClickListener(new SectionClickListener(this, (byte) 8));
        findViewById(R.id.iv_radio).setOnClickListener(new SectionClickListener(this, (byte) 9));
        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(new SectionClickListener(this, (byte) 4));
        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(new SectionClickListener(this, (byte) 5));
        findViewById(R.id.ll_series_auto_renew).setOnClickListener(new SectionClickListener(this, (byte) 6));

        findViewById(R.id.select_live).setOnLongClickListener(new SectionLongClickListener(this, (byte) 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new SectionLongClickListener(this, (byte) 1));
        findViewById(R.id.select_serials).setOnLongClickListener(new SectionLongClickListener(this, (byte) 2));

        // Each of these three calls also starts its own HomeUpdateTask, so onCreate starts three
        // of them before any section load.
        updateDateLabel(StringUtils.readDateFlag(prefs, "date_tv"), "date_tv", true);
        updateDateLabel(prefs.getDateValue("date_movies").isEmpty(), "date_movies", true);
        updateDateLabel(prefs.getDateValue("date_series").isEmpty(), "date_series", true);

        // The login request is sent only when a connection exists at creation; it is not retried
        // later in this class.
        if (NetworkUtils.isConnected(this)) {
            new RequestTask(new VuiLoginListener(this), prefs.getServerUrl(), StreamUtils.buildCredentialsForm(prefs.getUsername(), prefs.getPassword())).execute();
        }

        // Each load method does work only when its Callback flag is "1", so sections that are not
        // pending are skipped here.
        loadLiveSection();
        loadMovieSection();
        loadSeriesSection();

        // The UiTaskRunner runs 600 ms after creation on the main thread, after the synchronous
        // setup above has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(this, (byte) 11), 600);

        // TV boxes skip the catalog and all ad loading.
        if (!DeviceUtils.isTvBox(this)) {
            new CatalogStore(this).load();

            // A reward ad is preloaded if any one of the five reward flags is set, whichever
            // content type will use it.
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() || Callback.getRewardAdLive() || Callback.getRewardAdSingle() || Callback.getRewardAdLocal()) {
                RewardAdLoader.load(getApplicationContext(), Callback.getAdmobRewardAdID(), new ServiceHolder(new AdRequestBuilder((byte) 0)), new ConfigUpdateListener());
            }

            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                // The extras bundle sets "npa" to "1", the Google Mobile Ads key that asks for
                // non-personalized ads. Boolean.TRUE.equals treats a null flag as off.
                InterstitialLoader.loadInterstitial(getApplicationContext(), Callback.getAdmobInterstitialAdID(), new ServiceHolder((AdRequestBuilder) new AdRequestBuilder((byte) 0).withExtras(StringAppender.createBundle("npa", "1"))), new InterstitialCallback());
            }
        }

        // The greeting and expiry line are filled only for a logged-in session; otherwise the
        // layout's defaults remain.
        if (prefs.isLogged()) {
            TextView userNameText = findViewById(R.id.tv_user_name);
            userNameText.setText(StreamUtils.greeting(this) + " " + prefs.getAnyName());

            String expirationString = getString(R.string.expiration) + " " + StreamUtils.formatExpiry(this, prefs.getExpDate());
            TextView expirationDateText = findViewById(R.id.tv_exp_date);
            expirationDateText.setText(expirationString);
        }

        VersionRules.check(this);

        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 29));

        // On TV boxes the live tile takes initial focus so D-pad navigation starts on it.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        // Teardown order: stop the clock and banner, then close the database, then let the
        // superclass finish.
        if (refreshTimer != null) {
            refreshTimer.release();
        }
        if (offlineBanner != null) {
            offlineBanner.stop();
        }
        try {
            if (dataStore != null) {
                dataStore.close();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The listener is cleared only if it still points at this activity's callback, so a
        // listener registered by another screen in the meantime is left alone.
        if (AppState.listener == playbackCallback) {
            AppState.listener = null;
        }
        if (refreshTimer != null) {
            // Removing clockTicker from refreshTimer's handler stops the repeating clock; onResume
            // restarts it through refresh().
            refreshTimer.mainHandler.removeCallbacks(refreshTimer.clockTicker);
        }
        if (offlineBanner != null) {
            offlineBanner.stop();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        AppState.listener = playbackCallback;

        // When another screen has set the data-update flag, the flag is cleared first and the
        // three labels are rebuilt from the stored dates. Each call also starts a HomeUpdateTask,
        // three in total.
        if (Boolean.TRUE.equals(Callback.getIsDataUpdate())) {
            Callback.setIsDataUpdate(false);
            updateDateLabel(prefs.getDateValue("date_tv").isEmpty(), "date_tv", true);
            updateDateLabel(prefs.getDateValue("date_movies").isEmpty(), "date_movies", true);
            updateDateLabel(prefs.getDateValue("date_series").isEmpty(), "date_series", true);
        }

        // The flag is cleared before recreate() so the new instance does not recreate again.
        // Execution continues, so the banner and clock below still start on this instance until it
        // is torn down.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }

        if (offlineBanner != null) {
            offlineBanner.start();
        }

        if (refreshTimer != null) {
            refreshTimer.refresh();
        }

        super.onResume();
    }

    public final void loadLiveSection() {
        // The flag works as a one-shot trigger: it is set back to "0" before any UI work. A later
        // call, even from a recreated activity, does nothing until something sets it to "1" again.
        if (Callback.getSuccessLive().equals("1")) {
            try {
                Callback.setSuccessLive("0");

                liveProgressBar.setVisibility(View.VISIBLE);
                liveProgress = 0;
                liveProgressBar.setProgress(0);

                // The live section has four tiles (live, EPG, catch-up, multi-screen), all shown
                // together while its data loads.
                findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);

                // The first SectionRunnable step runs 10 ms later. Selector bytes 2, 3 and 4 pick
                // the live, movie and series steps.
                liveHandler.postDelayed(new SectionRunnable(this, (byte) 2), 10);
            } catch (Exception e) {
            }
        }
    }

    public final void loadMovieSection() {
        // Same one-shot pattern as the live section, for movies with its single tile.
        if (Callback.getSuccessMovies().equals("1")) {
            try {
                Callback.setSuccessMovies("0");

                movieProgressBar.setVisibility(View.VISIBLE);
                movieProgress = 0;
                movieProgressBar.setProgress(0);

                findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);

                movieHandler.postDelayed(new SectionRunnable(this, (byte) 3), 10);
            } catch (Exception e) {
            }
        }
    }

    public final void loadSeriesSection() {
        // Same one-shot pattern, for series with its single tile.
        if (Callback.getSuccessSeries().equals("1")) {
            try {
                Callback.setSuccessSeries("0");

                serialsProgressBar.setVisibility(View.VISIBLE);
                serialsProgress = 0;
                serialsProgressBar.setProgress(0);

                findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);

                serialsHandler.postDelayed(new SectionRunnable(this, (byte) 4), 10);
            } catch (Exception e) {
            }
        }
    }

    /**
     * A true status means the section has no stored date. It gets the download icon, an empty
     * label and a hidden shimmer, and its tiles are shown when refresh is true. Otherwise it gets
     * the repeat icon and "last updated" text, and its tiles are hidden. A null status or refresh
     * counts as false. Unknown keys change no view. Every call, known key or not, starts an
     * HomeUpdateTask, so three calls start three tasks.
     */
    public final void updateDateLabel(Boolean status, String key, Boolean refresh) {
        // Stays empty for a section with no stored date, so its label is cleared instead of
        // keeping old text.
        String lastUpdated = "";

        switch (key) {
            case "date_tv":
                tvDateIcon.setImageResource(Boolean.TRUE.equals(status) ? R.drawable.ic_file_download : R.drawable.ic_repeate);

                if (!Boolean.TRUE.equals(status)) {
                    String dateOn = getString(R.string.last_updated);
                    // The text is the localized "last updated" prefix followed by whatever
                    // StringUtils builds from the stored value for this key.
                    lastUpdated = StringUtils.buildLastUpdated(prefs, "date_tv", new StringBuilder().append(dateOn));
                }
                tvDateText.setText(lastUpdated);

                if (Boolean.TRUE.equals(refresh)) {
                    int visibility = Boolean.TRUE.equals(status) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vw_live_tv).setVisibility(visibility);
                    findViewById(R.id.vw_live_epg).setVisibility(visibility);
                    findViewById(R.id.vw_catch_up).setVisibility(visibility);
                    findViewById(R.id.vw_multiple_screen).setVisibility(visibility);
                }
                // With a stored date, the shimmer is hidden only when the shimmer preference is
                // explicitly false; a null preference counts as enabled. For example, status false
                // with isShimmerHome() null shows the shimmer.
                if (!Boolean.TRUE.equals(status) && !Boolean.FALSE.equals(prefs.isShimmerHome())) {
                    liveShimmer.setVisibility(View.VISIBLE);
                } else {
                    liveShimmer.setVisibility(View.GONE);
                }
                break;

            case "date_movies":
                movieDateIcon.setImageResource(Boolean.TRUE.equals(status) ? R.drawable.ic_file_download : R.drawable.ic_repeate);

                if (!Boolean.TRUE.equals(status)) {
                    String dateOn = getString(R.string.last_updated);
                    lastUpdated = StringUtils.buildLastUpdated(prefs, "date_movies", new StringBuilder().append(dateOn));
                }
                movieDateText.setText(lastUpdated);

                if (Boolean.TRUE.equals(refresh)) {
                    int visibility = Boolean.TRUE.equals(status) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vw_movie).setVisibility(visibility);
                }

                if (!Boolean.TRUE.equals(status) && !Boolean.FALSE.equals(prefs.isShimmerHome())) {
                    movieShimmer.setVisibility(View.VISIBLE);
                } else {
                    movieShimmer.setVisibility(View.GONE);
                }
                break;

            case "date_series":
                seriesDateIcon.setImageResource(Boolean.TRUE.equals(status) ? R.drawable.ic_file_download : R.drawable.ic_repeate);

                if (!Boolean.TRUE.equals(status)) {
                    String dateOn = getString(R.string.last_updated);
                    lastUpdated = StringUtils.buildLastUpdated(prefs, "date_series", new StringBuilder().append(dateOn));
                }
                seriesDateText.setText(lastUpdated);

                if (Boolean.TRUE.equals(refresh)) {
                    int visibility = Boolean.TRUE.equals(status) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vw_serials).setVisibility(visibility);
                }

                if (!Boolean.TRUE.equals(status) && !Boolean.FALSE.equals(prefs.isShimmerHome())) {
                    serialsShimmer.setVisibility(View.VISIBLE);
                } else {
                    serialsShimmer.setVisibility(View.GONE);
                }
                break;
        }
        // The task gets the three total-count views, so every label update refreshes all three
        // counts, not only the one for this key.
        new HomeUpdateTask(this, totalLiveText, totalMoviesText, totalSerialsText, (byte) 5).execute();
    }

    public final void dismissLoadingDialog() {
        // isShowing() guards against dismissing a closed dialog. An IllegalArgumentException,
        // which Android raises when the dialog's window is no longer attached, is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public final void fetchLiveData() {
        // When offline, only this section's progress bar is hidden and a toast is shown; no load
        // is attempted and the Callback flag stays "0".
        if (!NetworkUtils.isConnected(this)) {
            liveProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
        } else {
            // The kind byte (0 live, 1 movies, 2 series) selects what ContentLoader fetches. Each
            // section passes a different callback wrapper bound to this activity.
            new ContentLoader(this, new ActivityRef(this, (byte) 7), (byte) 0).execute();
        }
    }

    public final void fetchMovieData() {
        if (!NetworkUtils.isConnected(this)) {
            movieProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
        } else {
            new ContentLoader(this, new ActivityRefWrapper(this, (byte) 9), (byte) 1).execute();
        }
    }

    public final void fetchSeriesData() {
        if (!NetworkUtils.isConnected(this)) {
            serialsProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
        } else {
            new ContentLoader(this, new ViewHolderRef(this, (byte) 5), (byte) 2).execute();
        }
    }

    public final boolean isTvDataAvailable() {
        // Returns true when a live date is stored. Otherwise it shows the download dialog and
        // returns false, so a caller should not open live content on false.
        if (!prefs.getDateValue("date_tv").isEmpty()) {
            return true;
        } else {
            DialogHelper.showDownloadDialog(this, new ConfirmListener(this, (byte) 0));
            return false;
        }
    }

    public final void showLoadingDialog() {
        // The dialog is not shown while the activity is finishing or if it is already visible, so
        // repeated calls do not stack dialogs.
        if (!isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Created when the activity is constructed, before onCreate. The same instance is set as
     * AppState.listener in onResume and compared by identity in onPause.
     */
    public final PlaybackListener playbackCallback = new PlaybackListener(this, (byte) 9);

}
