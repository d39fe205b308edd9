/*
 * Builds the app's home screen for the glossy theme layout. onCreate sets up the window, binds the
 * menu buttons and the live, movie and series tiles to numbered click handlers, and shows each
 * section's last-updated state from the settings session. It also sends a credentials request when
 * online, starts progress animations for sections whose success flag is "1" and loads ads on
 * devices that are not TV boxes. The three main-looper handlers and progress counters belong to
 * the live, movie and series sections; the animate methods reset a counter and post work on its
 * handler. The fetch methods start a loader per section, and onResume installs resumeCallback into
 * AppState and recreates the activity when Callback asks for it.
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

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;

import lantevik.streambox.callback.Callback;

import unnamed.ServiceHolder;
import unnamed.ThemeApplier;
import unnamed.VersionRules;
import unnamed.LocalDatabase;
import unnamed.StreamUtils;
import unnamed.DispatchHolder;
import unnamed.AppState;
import unnamed.ActivityHelper;
import unnamed.StateCallback;
import unnamed.ActivityCallback;
import unnamed.ListenerDispatcher;
import unnamed.InsetsListener;
import unnamed.StringAppender;
import unnamed.TaskDispatcher;
import unnamed.DialogHelper;
import unnamed.CatalogStore;
import unnamed.ConfigUpdateListener;
import unnamed.RewardAdLoader;
import unnamed.ContentLoader;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.InterstitialAdLoader;
import unnamed.MultiRoleHandler;
import unnamed.InterstitialLoadListener;
import unnamed.BaseActivity;
import unnamed.MenuClickListener;
import unnamed.DispatchTask;
import unnamed.RequestTask;
import unnamed.ActionRunnable3;
import unnamed.MenuLongClickListener;
import unnamed.ProgressRunnable;
import unnamed.AdRequestBuilder;
import unnamed.StringUtils;

public class GlossyActivity extends BaseActivity {

    /**
     * Starting value for all three progress counters and bars whenever a section animation
     * restarts.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView tvAutoRenewText, movieAutoRenewText, seriesAutoRenewText;
    public ImageView tvAutoRenewIcon, movieAutoRenewIcon, seriesAutoRenewIcon;
    public ProgressBar liveProgressBar, movieProgressBar, seriesProgressBar;
    /**
     * Bound to the main looper so the runnables posted from the animate methods run on the UI
     * thread and may touch views.
     */
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler seriesHandler = new Handler(Looper.getMainLooper());

    public LocalDatabase localDatabase;
    /**
     * Per-section progress counters; each is reset to DEFAULT_VALUE only inside its own animate
     * method.
     */
    public int liveProgressValue = 0, movieProgressValue = 0, seriesProgressValue = 0;
    public SettingsSession sessionManager;
    public ProgressDialog progressDialog;
    /**
     * Created once per activity instance and assigned to AppState.listener on every onResume, so
     * the shared listener points at the activity most recently resumed.
     */
    public final StateCallback resumeCallback = new StateCallback(this, (byte) 2);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_glossy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window preparation and theme are applied before any view lookup or insets handling
        // below.
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View mainLayout = findViewById(R.id.theme_bg);
        // The root view with id theme_bg gets the insets listener; the same view later receives
        // the theme background.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(mainLayout, new InsetsListener((byte) 14));

        ActivityHelper.applyNavigationBar(this);

        ActivityHelper.applySoftInputMode(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // The session, database and dialog must exist before updateAutoRenewDate and the fetch
        // methods run, since those read sessionManager and progressDialog.
        sessionManager = new SettingsSession(this, (byte) 1);
        localDatabase = new LocalDatabase(this);
        progressDialog = new ProgressDialog(this, true);

        // These views must be looked up before the updateAutoRenewDate calls below, which write to
        // the icons and texts and would otherwise hit null fields.
        tvAutoRenewText = findViewById(R.id.tv_tv_auto_renew);
        movieAutoRenewText = findViewById(R.id.tv_movie_auto_renew);
        seriesAutoRenewText = findViewById(R.id.tv_series_auto_renew);

        tvAutoRenewIcon = findViewById(R.id.iv_tv_auto_renew);
        movieAutoRenewIcon = findViewById(R.id.iv_movie_auto_renew);
        seriesAutoRenewIcon = findViewById(R.id.iv_series_auto_renew);

        liveProgressBar = findViewById(R.id.pb_live_tv);
        movieProgressBar = findViewById(R.id.pb_movie);
        seriesProgressBar = findViewById(R.id.pb_serials);

        StreamUtils.updateNetworkIcon(findViewById(R.id.iv_wifi), this);

        // The download icon is hidden when downloads are disabled, yet its click listener is still
        // attached below.
        if (!sessionManager.isDownloadEnabled()) {
            findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }

        StreamUtils.setupMenuVisibility(this, sessionManager);

        StreamUtils.setupSearchButton(this, "Live");
        // Each button gets a MenuClickListener with its own numeric code; the three renew rows use
        // codes 5 to 7 and the three section tiles use 0 to 2.
        findViewById(R.id.iv_notifications).setOnClickListener(new MenuClickListener(this, (byte) 8));
        findViewById(R.id.iv_file_download).setOnClickListener(new MenuClickListener(this, (byte) 11));
        findViewById(R.id.iv_profile_re).setOnClickListener(new MenuClickListener(this, (byte) 12));
        findViewById(R.id.iv_profile).setOnClickListener(new MenuClickListener(this, (byte) 13));
        findViewById(R.id.iv_settings).setOnClickListener(new MenuClickListener(this, (byte) 14));
        findViewById(R.id.select_live).setOnClickListener(new MenuClickListener(this, (byte) 0));
        findViewById(R.id.select_movie).setOnClickListener(new MenuClickListener(this, (byte) 1));
        findViewById(R.id.select_serials).setOnClickListener(new MenuClickListener(this, (byte) 2));
        findViewById(R.id.select_epg).setOnClickListener(new MenuClickListener(this, (byte) 3));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new MenuClickListener(this, (byte) 4));
        findViewById(R.id.select_catch_up).setOnClickListener(new MenuClickListener(this, (byte) 9));
        findViewById(R.id.iv_radio).setOnClickListener(new MenuClickListener(this, (byte) 10));
        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(new MenuClickListener(this, (byte) 5));
        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(new MenuClickListener(this, (byte) 6));
        findViewById(R.id.ll_series_auto_renew).setOnClickListener(new MenuClickListener(this, (byte) 7));

        // Long presses on the three section tiles reuse codes 0 to 2, matching their short-click
        // codes.
        findViewById(R.id.select_live).setOnLongClickListener(new MenuLongClickListener(this, (byte) 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new MenuLongClickListener(this, (byte) 1));
        findViewById(R.id.select_serials).setOnLongClickListener(new MenuLongClickListener(this, (byte) 2));

        // An empty stored date counts as no data, and gone=true lets the overlay views follow it.
        // For example, an empty "date_movies" gives the download icon, empty text and a visible
        // vw_movie.
        updateAutoRenewDate(sessionManager.getValue("date_tv").isEmpty(), "date_tv", true);
        updateAutoRenewDate(sessionManager.getValue("date_movies").isEmpty(), "date_movies", true);
        updateAutoRenewDate(sessionManager.getValue("date_series").isEmpty(), "date_series", true);

        TextView tvAppDate = findViewById(R.id.iv_app_date);
        // The date is formatted in the default locale, such as "Mon, 3 Jun 2024"; on any exception
        // the label keeps its layout text.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy");
            tvAppDate.setText(sdf.format(java.util.Calendar.getInstance().getTime()));
        } catch (Exception ignored) {
        }

        // The credentials request is sent only with a live connection; offline the screen starts
        // without it.
        if (NetworkUtils.isConnected(this)) {
            new RequestTask(
                    new TaskDispatcher(this, (byte) 20),
                    sessionManager.getServerUrl(),
                    StreamUtils.buildCredentialsForm(sessionManager.getUsername(), sessionManager.getPassword())
            ).execute();
        }

        // These run after updateAutoRenewDate, so a section flagged "1" shows its overlays again
        // even when a stored date just hid them.
        animateLiveSection();

        animateMoviesSection();

        animateSeriesSection();

        // DispatchTask with code 15 runs once, 600 ms after creation, on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, (byte) 15), 600);

        // Ads are set up only off TV boxes, and CatalogStore is initialised only on that path too.
        if (!DeviceUtils.isTvBox(this)) {
            CatalogStore catalogStore = new CatalogStore(this);
            catalogStore.init();
            // Advertisement:-Admob
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() || Callback.getRewardAdLive() || Callback.getRewardAdSingle() || Callback.getRewardAdLocal()) {
                Context applicationContext = getApplicationContext();
                AdRequestBuilder requestBuilder = new AdRequestBuilder((byte) 0);
                ServiceHolder adRequest = new ServiceHolder(requestBuilder);
                RewardAdLoader.load(applicationContext, Callback.getAdmobRewardAdID(), adRequest, new ConfigUpdateListener());
            }
            // Advertisement:-Admob
            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                Context applicationContext = getApplicationContext();
                // Only the interstitial request carries the "npa"="1" extra; the reward request is
                // built without extras.
                Bundle extras = StringAppender.bundleOf("npa", "1");
                AdRequestBuilder requestBuilder = (AdRequestBuilder) new AdRequestBuilder((byte) 0).addExtras(extras);
                ServiceHolder adRequest = new ServiceHolder(requestBuilder);
                InterstitialAdLoader.load(applicationContext, Callback.getAdmobInterstitialAdID(), adRequest, new InterstitialLoadListener());
            }
        }

        // The greeting and expiry labels are filled only for a logged-in session; otherwise they
        // keep their layout text.
        if (sessionManager.isLogged()) {
            ((TextView) findViewById(R.id.tv_user_name)).setText(StreamUtils.greeting(this) + " " + sessionManager.getAnyName());
            String exp = getString(R.string.expiration) + " " + StreamUtils.formatExpiry(this, sessionManager.getExpDate());
            ((TextView) findViewById(R.id.tv_exp_date)).setText(exp);
        }

        VersionRules.check(this);

        ActivityCallback backCallback = new ActivityCallback(this, (byte) 10);
        // Passing this as the lifecycle owner ties the back callback to the activity's lifecycle,
        // so it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // On TV boxes the live tile takes initial focus so D-pad navigation has a starting point.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    public final void animateLiveSection() {
        // The flag is set to "0" before any view work, so each "1" triggers one animation, even if
        // a later step throws and the catch swallows it.
        if (Callback.getSuccessLive().equals("1")) {
            try {
                Callback.setSuccessLive("0");
                liveProgressBar.setVisibility(View.VISIBLE);
                liveProgressValue = DEFAULT_VALUE;
                liveProgressBar.setProgress(DEFAULT_VALUE);
                findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                // The bar and overlays are shown and the counter is zeroed before the runnable
                // with code 1 is posted 10 ms later on liveHandler.
                liveHandler.postDelayed(new ProgressRunnable(this, (byte) 1), 10);
            } catch (Exception ignored) {
            }
        }
    }

    public final void animateMoviesSection() {
        if (Callback.getSuccessMovies().equals("1")) {
            try {
                Callback.setSuccessMovies("0");
                movieProgressBar.setVisibility(View.VISIBLE);
                movieProgressValue = DEFAULT_VALUE;
                movieProgressBar.setProgress(DEFAULT_VALUE);
                findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                // This is the movie counterpart of the live animation: one overlay, code 2, posted
                // on movieHandler.
                movieHandler.postDelayed(new ProgressRunnable(this, (byte) 2), 10);
            } catch (Exception ignored) {
            }
        }
    }

    public final void animateSeriesSection() {
        if (Callback.getSuccessSeries().equals("1")) {
            try {
                Callback.setSuccessSeries("0");
                seriesProgressBar.setVisibility(View.VISIBLE);
                seriesProgressValue = DEFAULT_VALUE;
                seriesProgressBar.setProgress(DEFAULT_VALUE);
                findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                // This is the series counterpart: overlay vw_serials, code 3, posted on
                // seriesHandler.
                seriesHandler.postDelayed(new ProgressRunnable(this, (byte) 3), 10);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The Boolean wrappers are tested with Boolean.TRUE.equals, so null acts as false. A present
     * date shows the repeat icon plus the last-updated label followed by the value
     * StringUtils.appendValue adds for the same key. An absent date shows the download icon and
     * empty text. Any other table name changes nothing.
     */
    public final void updateAutoRenewDate(Boolean emptyDate, String table, Boolean gone) {
        int resId = R.drawable.ic_repeate;
        String text = "";
        switch (table) {
            case "date_tv":
                tvAutoRenewIcon.setImageResource(Boolean.TRUE.equals(emptyDate) ? R.drawable.ic_file_download : resId);
                tvAutoRenewText.setText(!Boolean.TRUE.equals(emptyDate) ? StringUtils.appendValue(sessionManager, "date_tv", new StringBuilder().append(getString(R.string.last_updated))) : text);
                // When gone is true, the four live overlays are visible only while no TV date is
                // stored. A stored date hides them all.
                if (Boolean.TRUE.equals(gone)) {
                    int visibility = Boolean.TRUE.equals(emptyDate) ? View.VISIBLE : View.GONE;
                    findViewById(R.id.vw_live_tv).setVisibility(visibility);
                    findViewById(R.id.vw_live_epg).setVisibility(visibility);
                    findViewById(R.id.vw_catch_up).setVisibility(visibility);
                    findViewById(R.id.vw_multiple_screen).setVisibility(visibility);
                }
                break;
            case "date_movies":
                movieAutoRenewIcon.setImageResource(Boolean.TRUE.equals(emptyDate) ? R.drawable.ic_file_download : resId);
                movieAutoRenewText.setText(!Boolean.TRUE.equals(emptyDate) ? StringUtils.appendValue(sessionManager, "date_movies", new StringBuilder().append(getString(R.string.last_updated))) : text);
                if (Boolean.TRUE.equals(gone))
                    findViewById(R.id.vw_movie).setVisibility(Boolean.TRUE.equals(emptyDate) ? View.VISIBLE : View.GONE);
                break;
            case "date_series":
                seriesAutoRenewIcon.setImageResource(Boolean.TRUE.equals(emptyDate) ? R.drawable.ic_file_download : resId);
                seriesAutoRenewText.setText(!Boolean.TRUE.equals(emptyDate) ? StringUtils.appendValue(sessionManager, "date_series", new StringBuilder().append(getString(R.string.last_updated))) : text);
                if (Boolean.TRUE.equals(gone))
                    findViewById(R.id.vw_serials).setVisibility(Boolean.TRUE.equals(emptyDate) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Returns false and opens the download dialog when no TV date is stored, so callers can stop
     * before using live data.
     */
    public final boolean isTvDataAvailable() {
        if (sessionManager.getValue("date_tv").isEmpty()) {
            DialogHelper.showDownloadDialog(this, new ActionRunnable3(this, (byte) 0));
            return false;
        } else {
            return true;
        }
    }

    public final void fetchLiveData() {
        // Loader mode 0 is live, 1 is movies and 2 is series, each with its own dispatcher code.
        // Offline, only that section's bar is hidden and a toast is shown.
        if (NetworkUtils.isConnected(this)) {
            new ContentLoader(this, new ListenerDispatcher(this, (byte) 16), (byte) 0).execute();
        } else {
            liveProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
        }
    }

    public final void fetchMoviesData() {
        if (NetworkUtils.isConnected(this)) {
            new ContentLoader(this, new DispatchHolder(this, (byte) 17), (byte) 1).execute();
        } else {
            movieProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
        }
    }

    public final void fetchSeriesData() {
        if (NetworkUtils.isConnected(this)) {
            new ContentLoader(this, new MultiRoleHandler(this, (byte) 20), (byte) 2).execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
        }
    }

    public final void showProgressDialog() {
        // The dialog is shown only while the activity is not finishing and the dialog is not
        // already showing, so repeated calls do not stack it.
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Android throws IllegalArgumentException when dismissing a dialog whose window is no
            // longer attached; that case is ignored.
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The database is closed before super.onDestroy; a failed close is ignored so teardown
            // still finishes.
            if (localDatabase != null) localDatabase.close();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // The listener is installed before a possible recreate, so AppState points at this
        // activity immediately.
        AppState.listener = resumeCallback;
        if(Boolean.TRUE.equals(Callback.getIsRecreate())) {
            // The flag is cleared before recreate() so the new instance does not recreate again.
            // recreate() only schedules the restart, so super.onResume still runs here.
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }

}
