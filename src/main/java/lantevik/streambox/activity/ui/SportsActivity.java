/*
 * Home screen that wires its tiles and toolbar icons to SportsNavClickListener codes and shows,
 * for each of the live, movies and series catalogues, either a download icon or the stored
 * last-updated date. onCreate must run first, because it fills the session and progress-bar fields
 * that every other method reads. fetch picks a dispatcher by mode and hands it to a ContentLoader.
 * onCreate also calls the three start*Load methods, which consume the sync-success flags kept in
 * Callback and post a SportsTask that drives the single progress bar. The dialog helpers show and
 * dismiss one shared ProgressDialog.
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
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.callback.Callback;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.ContentLoader;
import unnamed.DispatchHolder2;
import unnamed.SettingsSession;
import unnamed.SportsNavClickListener;
import unnamed.SportsTask;
import unnamed.StreamUtils;
import unnamed.StringUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.VersionRules;
import unnamed.ViewHolderRef;

/**
 * Home theme 9: live, movies and series tiles (SportsNavClickListener); a tile without data downloads
 * its catalogue first (CallbackDispatcher 8, DispatchHolder2 0, ViewHolderRef 4), with one progress bar.
 */
public class SportsActivity extends BaseActivity {

    public static final int screenMode = 0, pageIndex = 0, loadState = 0, sportsCode = 0, viewMode = 0;

    // One session and one bar, handler and counter, under the names the loaders use.
    public SettingsSession prefs, sharedPref, dbHelper;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar, firstProgressBar, secondProgressBar, thirdProgressBar;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler firstHandler = handler, secondHandler = handler, thirdHandler = handler;
    /**
     * Each start*Load resets progress to 0 before posting the bar task; unlike the handlers, the
     * other three counters are separate int fields and are not reset here.
     */
    public int progress, firstProgress, secondProgress, thirdProgress;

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

        // Created before the listeners and date labels because updateDateLabel, isDataReady and
        // the start*Load checks all read prefs.
        prefs = sharedPref = dbHelper = new SettingsSession(this, (byte) 1);
        progressDialog = new ProgressDialog(this, Boolean.TRUE);
        // progressBar has to be set before startLiveLoad and its siblings run, since startBar
        // writes to it directly.
        progressBar = firstProgressBar = secondProgressBar = thirdProgressBar = findViewById(R.id.pb);

        int[] ids = {R.id.select_live, R.id.select_movie, R.id.select_serials, R.id.select_epg, R.id.select_multiple_screen,
                R.id.ll_tv_auto_renew, R.id.ll_movie_auto_renew, R.id.ll_series_auto_renew};
        // Index i becomes the listener code, so select_live gets 0, select_movie 1 and so on up to
        // ll_series_auto_renew with 7; reordering this array changes what each tile does, and
        // codes 8 to 14 are handed out one by one below.
        for (int i = 0; i < ids.length; i++) findViewById(ids[i]).setOnClickListener(new SportsNavClickListener(this, (byte) i));
        findViewById(R.id.select_catch_up).setOnClickListener(new SportsNavClickListener(this, (byte) 9));
        findViewById(R.id.iv_settings).setOnClickListener(new SportsNavClickListener(this, (byte) 14));
        findViewById(R.id.iv_notifications).setOnClickListener(new SportsNavClickListener(this, (byte) 8));
        findViewById(R.id.iv_radio).setOnClickListener(new SportsNavClickListener(this, (byte) 10));
        findViewById(R.id.iv_file_download).setOnClickListener(new SportsNavClickListener(this, (byte) 11));
        findViewById(R.id.iv_profile).setOnClickListener(new SportsNavClickListener(this, (byte) 12));
        findViewById(R.id.iv_profile_re).setOnClickListener(new SportsNavClickListener(this, (byte) 13));
        StreamUtils.setupSearchButton(this, "Live");

        // True means no stored date, so the section shows the download icon and its placeholder
        // views.
        updateDateLabel(prefs.getValue("date_tv").isEmpty(), "date_tv", true);
        updateDateLabel(prefs.getValue("date_movies").isEmpty(), "date_movies", true);
        updateDateLabel(prefs.getValue("date_series").isEmpty(), "date_series", true);

        // All three run on every create, but each does nothing unless its success flag is "1".
        startLiveLoad();
        startMoviesLoad();
        startSeriesLoad();
        VersionRules.check(this);
    }

    @Override
    public void onResume() {
        // The flag is cleared before recreate() so the new instance does not recreate again on its
        // own resume; Boolean.TRUE.equals also treats a null flag as false.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }

    /** True when the live catalogue is stored; otherwise it is downloaded first. */
    public final boolean isDataReady() {
        // A non-empty stored "date_tv" value is taken as proof that the live data exists.
        if (!prefs.getValue("date_tv").isEmpty()) return true;
        // Asking whether the data is ready starts the live download and returns false at once,
        // before the download finishes.
        loadLive();
        return false;
    }

    public final void loadLive() {
        fetch(0);
    }

    public final void loadMovies() {
        fetch(1);
    }

    public final void loadSeries() {
        fetch(2);
    }

    // The reload dialog's answers (SportsActionHandler): live, movies, series.
    public final void loadData() {
        // Same work as loadLive; the three reload answers map to modes 0, 1 and 2 in that order.
        fetch(0);
    }

    public final void refreshData() {
        fetch(1);
    }

    public final void updateUi() {
        fetch(2);
    }

    /** mode 0 live, 1 movies, 2 series. */
    public final void fetch(int mode) {
        // Without a connection the toast is shown and no loader or dispatcher is created.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // Any mode other than 0 or 1 falls through to ViewHolderRef, so mode 5 behaves like
        // series; the mode is also passed on narrowed to a byte.
        new ContentLoader(this, mode == 0 ? new CallbackDispatcher(this, (byte) 8)
                : mode == 1 ? new DispatchHolder2(this, (byte) 0) : new ViewHolderRef(this, (byte) 4), (byte) mode).execute();
    }

    /** empty: no stored date for key (download icon, no label); showViews also sets the section's placeholder views. */
    public final void updateDateLabel(boolean empty, String key, boolean showViews) {
        // Keys other than date_tv and date_movies, typos included, land in section 2; for example,
        // "date_series" picks iv_series_auto_renew, tv_series_auto_renew and vw_serials.
        int section = "date_tv".equals(key) ? 0 : "date_movies".equals(key) ? 1 : 2;
        ((ImageView) findViewById(new int[]{R.id.iv_tv_auto_renew, R.id.iv_movie_auto_renew, R.id.iv_series_auto_renew}[section]))
                .setImageResource(empty ? R.drawable.ic_file_download : R.drawable.ic_repeate);
        ((TextView) findViewById(new int[]{R.id.tv_tv_auto_renew, R.id.tv_movie_auto_renew, R.id.tv_series_auto_renew}[section]))
                .setText(empty ? "" : StringUtils.appendValue(prefs, key, new StringBuilder(getString(R.string.last_updated))));
        // The icon and label are always updated; only the placeholder visibility depends on
        // showViews.
        if (!showViews) return;
        // The live section toggles four placeholders (live TV, EPG, catch-up, multi-screen), while
        // movies and series toggle one each.
        int[] views = section == 0 ? new int[]{R.id.vw_live_tv, R.id.vw_live_epg, R.id.vw_catch_up, R.id.vw_multiple_screen}
                : new int[]{section == 1 ? R.id.vw_movie : R.id.vw_serials};
        // Placeholders are visible while no date is stored and gone once one exists.
        for (int id : views) findViewById(id).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void updateStatus(boolean empty, String key, Boolean showViews) {
        // A null showViews throws NullPointerException when it is unboxed for this call.
        updateDateLabel(empty, key, showViews);
    }

    public final void updateState(boolean empty, String key, Boolean showViews) {
        updateDateLabel(empty, key, showViews);
    }

    /** After a background catalogue sync (success flag "1"), runs the section's progress bar to full. */
    public final void startLiveLoad() {
        // Returns at once unless the sync reported success; the flag is set back to "0" right
        // after, so the bar runs once per success rather than on every later create.
        if (!"1".equals(Callback.getSuccessLive())) return;
        Callback.setSuccessLive("0");
        progress = 0;
        startBar(new SportsTask(this, (byte) 1));
    }

    public final void startMoviesLoad() {
        if (!"1".equals(Callback.getSuccessMovies())) return;
        Callback.setSuccessMovies("0");
        progress = 0;
        startBar(new SportsTask(this, (byte) 1));
    }

    public final void startSeriesLoad() {
        if (!"1".equals(Callback.getSuccessSeries())) return;
        Callback.setSuccessSeries("0");
        progress = 0;
        startBar(new SportsTask(this, (byte) 1));
    }

    private void startBar(Runnable run) {
        // The bar is zeroed and shown before the task is posted 10 ms later on the main looper, so
        // it starts visibly empty.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        handler.postDelayed(run, 10);
    }

    public final void showLoading() {
        // Skips showing while the activity is finishing and avoids a second show while the dialog
        // is already visible.
        if (!isFinishing() && !progressDialog.isShowing()) progressDialog.show();
    }

    public final void hideEmptyState() {
        showLoading();
    }

    public final void hideLoading() {
        // Dismisses only a showing dialog, so repeated calls are harmless.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    public final void stopProgress() {
        hideLoading();
    }
}
