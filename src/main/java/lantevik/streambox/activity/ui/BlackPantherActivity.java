/*
 * Builds one themed home screen on the shared home layout. onCreate wires every tile to open. open
 * starts the target screen when the section's date key holds a value, and otherwise hands the mode
 * to fetch, which starts a ContentLoader with this theme's handler for that section. The activity
 * passes itself to those loaders, so its public dialog and label methods are what they call back
 * into. One SettingsSession and one ProgressBar are reached through several field names. Each
 * section's icon, "last updated" text and placeholder views follow only from whether its date key
 * is empty.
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

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.callback.Callback;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CacheManager;
import unnamed.ContentLoader;
import unnamed.DispatchListener;
import unnamed.ListenerDispatcher;
import unnamed.RequestTask;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.StringUtils;
import unnamed.TaggedDispatcher;
import unnamed.TaskDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.VersionRules;
import unnamed.ViewInsetsCompat;

/**
 * Home theme 3: live, movies and series tiles; a tile without data downloads its catalogue first
 * (CacheManager 6, TaskDispatcher 6, ListenerDispatcher 5), with one progress bar for all three.
 */
public class BlackPantherActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0, MODE = 0, instanceCount = 0, mainHomeSelectedPosition = 0;

    // One session and one bar, handler and counter, under the names the loaders use.
    public SettingsSession session, sessionManager, spHelper;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar, firstProgressBar, secondProgressBar, thirdProgressBar;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * All three names hold the very same Handler, so removing callbacks through any one of them
     * removes them for all.
     */
    public final Handler firstHandler = handler, secondHandler = handler, thirdHandler = handler;
    /**
     * Unlike the handlers and bars, these are separate ints, so resetting one leaves the others
     * unchanged.
     */
    public int progress, progressCount, firstProgress, secondProgress, thirdProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_themes_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        // theme_bg must already be in the content view at this point; a null lookup makes the
        // background call below throw NullPointerException.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 16));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // A single instance, so a date written through any of the three names is read back through
        // the others.
        session = sessionManager = spHelper = new SettingsSession(this, (byte) 1);
        progressDialog = new ProgressDialog(this, Boolean.TRUE);
        // All four names point at the one pb view, so whichever name a loader uses, the same bar
        // moves.
        progressBar = firstProgressBar = secondProgressBar = thirdProgressBar = findViewById(R.id.pb);

        findViewById(R.id.select_live).setOnClickListener(v -> open("date_tv", 0, LiveTvActivity.class));
        findViewById(R.id.select_movie).setOnClickListener(v -> open("date_movies", 1, MovieActivity.class));
        findViewById(R.id.select_serials).setOnClickListener(v -> open("date_series", 2, SeriesActivity.class));
        // EPG, catch-up, multiple-screen and radio all check date_tv, so without a stored live
        // catalogue they start the live download instead of opening.
        findViewById(R.id.select_epg).setOnClickListener(v -> open("date_tv", 0, CategoriesActivity.class));
        findViewById(R.id.select_catch_up).setOnClickListener(v -> open("date_tv", 0, CatchUpActivity.class));
        findViewById(R.id.select_multiple_screen).setOnClickListener(v -> open("date_tv", 0, MultipleScreenActivity.class));
        // The refresh rows call fetch directly and always download, even when a date is already
        // stored.
        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(v -> fetch(0));
        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(v -> fetch(1));
        findViewById(R.id.ll_series_auto_renew).setOnClickListener(v -> fetch(2));
        findViewById(R.id.iv_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        findViewById(R.id.iv_radio).setOnClickListener(v -> open("date_tv", 0, RadioActivity.class));
        ThemeUtils.bindAccountEntries(this);
        StreamUtils.setupSearchButton(this, "Live");

        // A stored empty string counts as no catalogue; getValue must not return null here or
        // isEmpty throws.
        updateDateLabel(session.getValue("date_tv").isEmpty(), "date_tv", true);
        updateDateLabel(session.getValue("date_movies").isEmpty(), "date_movies", true);
        updateDateLabel(session.getValue("date_series").isEmpty(), "date_series", true);

        // Refreshes the line's account details; DispatchListener 6 stores them.
        if (NetworkUtils.isConnected(this)) {
            // Offline, this request is skipped with no message to the user.
            new RequestTask(new DispatchListener(this, (byte) 6), session.getServerUrl(),
                    StreamUtils.buildCredentialsForm(session.getUsername(), session.getPassword())).execute();
        }
        VersionRules.check(this);
    }

    @Override
    public void onResume() {
        // The flag is cleared before recreate so the new instance's onResume sees false and does
        // not recreate again in a loop.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }

    /** Opens screen when the section's catalogue is stored, else downloads it. */
    private void open(String dateKey, int mode, Class<?> screen) {
        // Any non-empty value counts as downloaded, and the target screen then receives pageType
        // "online".
        if (session.getValue(dateKey).isEmpty()) fetch(mode);
        else startActivity(new Intent(this, screen).putExtra("pageType", "online"));
    }

    /** mode 0 live, 1 movies, 2 series. */
    public final void fetch(int mode) {
        // With no connection only a toast appears and no loader is created.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // Any mode other than 0 or 1 gets the third handler: fetch(5) builds the series handler
        // but passes (byte) 5 to ContentLoader.
        new ContentLoader(this, mode == 0 ? new CacheManager(this, (byte) 6)
                : mode == 1 ? new TaskDispatcher(this, (byte) 6) : new ListenerDispatcher(this, (byte) 5), (byte) mode).execute();
    }

    /** empty: no stored date for key (download icon, no label); showViews also sets the section's placeholder views. */
    public final void updateDateLabel(boolean empty, String key, boolean showViews) {
        // Keys other than date_tv and date_movies fall to 2, so "date_series" and any unknown key
        // both update the series row.
        int section = "date_tv".equals(key) ? 0 : "date_movies".equals(key) ? 1 : 2;
        ((ImageView) findViewById(new int[]{R.id.iv_tv_auto_renew, R.id.iv_movie_auto_renew, R.id.iv_series_auto_renew}[section]))
                .setImageResource(empty ? R.drawable.ic_file_download : R.drawable.ic_repeate);
        ((TextView) findViewById(new int[]{R.id.tv_tv_auto_renew, R.id.tv_movie_auto_renew, R.id.tv_series_auto_renew}[section]))
                .setText(empty ? "" : StringUtils.appendValue(session, key, new StringBuilder(getString(R.string.last_updated))));
        // With showViews false only the icon and text change, and the placeholders keep their
        // current visibility.
        if (!showViews) return;
        // The live section owns four placeholder views, and movies and series own one each.
        int[] views = section == 0 ? new int[]{R.id.vw_live_tv, R.id.vw_live_epg, R.id.vw_catch_up, R.id.vw_multiple_screen}
                : new int[]{section == 1 ? R.id.vw_movie : R.id.vw_serials};
        // Placeholders show while the section has no date and are removed from layout once it has
        // one.
        for (int id : views) findViewById(id).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * showViews is a boxed Boolean here, so passing null throws NullPointerException on unboxing.
     */
    public final void updateStatus(boolean empty, String key, Boolean showViews) {
        updateDateLabel(empty, key, showViews);
    }

    public final void applyDateState(boolean empty, String key, boolean showViews) {
        updateDateLabel(empty, key, showViews);
    }

    public final void showProgressDialog() {
        // The isFinishing check avoids showing a dialog on an activity that is being torn down,
        // and the isShowing check avoids a second show.
        if (!isFinishing() && !progressDialog.isShowing()) progressDialog.show();
    }

    public final void prepareLoading() {
        showProgressDialog();
    }

    public final void hideProgressDialog() {
        // Dismisses only a showing dialog, so when several loaders finish, the calls after the
        // first do nothing.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Same effect as hideProgressDialog, as is onLoadFinished below.
     */
    public final void finishLoading() {
        hideProgressDialog();
    }

    public final void onLoadFinished() {
        hideProgressDialog();
    }
}
