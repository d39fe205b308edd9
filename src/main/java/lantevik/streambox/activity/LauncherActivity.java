/*
 * Runs the app's launch screen, from splash to first real screen. onCreate styles the window, sets
 * the theme background and version label, may prepare a splash sound, then loadConfig fetches the
 * config online or runs LauncherTask offline. The LauncherListener callbacks (onConnected,
 * onError, onStartPairing) lead on to checkAppStatus, which starts catalog syncs and picks an
 * upgrade, maintenance, developer or VPN screen or else checkAccess. openNextScreen then chooses
 * the target by login type and catalog freshness, and startScreen finishes this activity. Shared
 * state is the settings preferences and the static SingletonPlayer, DialogHelper.currentDialog and
 * CatalogRefresher fields.
 */
package lantevik.streambox.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.LauncherListener;
import androidx.nemosofts.LauncherTask;
import androidx.nemosofts.theme.ColorUtils;
import androidx.nemosofts.theme.ThemeEngine;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.utils.update.ApkUpdater;

import org.json.JSONObject;

import unnamed.AccessCheckTask;
import unnamed.ActionDispatcher2;
import unnamed.ActivityHelper;
import unnamed.AgentUtil;
import unnamed.AppVersionInfo;
import unnamed.ApiClient;
import unnamed.BackClickListener;
import unnamed.BackKeyListener;
import unnamed.BaseActivity2;
import unnamed.CatalogExpiry;
import unnamed.CatalogRefreshTask;
import unnamed.CatalogRefresher;
import unnamed.CachePolicy;
import unnamed.CatalogSyncLoader;
import unnamed.CategorySyncTask;
import unnamed.ChannelHolder;
import unnamed.ConfigCallback;
import unnamed.ConfigFetchTask;
import unnamed.ContentLockHelper;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import unnamed.Dialog2;
import unnamed.DialogDismissListener;
import unnamed.DialogHelper;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import unnamed.ErrorHelperShim;
import unnamed.ErrorRunnable;
import androidx.media3.datasource.DefaultHttpDataSource;
import unnamed.iu5;
import unnamed.LauncherAction;
import unnamed.LiveResolver;
import unnamed.LiveStreamResult;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import unnamed.LocalDatabase;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import unnamed.OpenUrlAction;
import unnamed.PlayerBuilder;
import unnamed.PlayerEventListener;
import unnamed.PrefsHelper;
import unnamed.RemoteTask;
import unnamed.RemoteTaskListener;
import unnamed.ResultLauncher;
import unnamed.SettingsSession;
import unnamed.SingletonPlayer;
import unnamed.SplashEndListener;
import unnamed.StreamUtils;
import unnamed.StringUtil;
import unnamed.TaskDispatcher;
import unnamed.ThemeApplier;
import unnamed.NotificationCenter;
import unnamed.UpdateClickListener;
import unnamed.Notification2;
import unnamed.UpdatePolicy;
import unnamed.UpdateState;

public class LauncherActivity extends BaseActivity2 implements LauncherListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Both constants hold 0, so INITIAL_STATE and state are the same value as DEFAULT_STATE.
     */
    public static final int INITIAL_STATE = DEFAULT_STATE, state = DEFAULT_STATE;

    /**
     * Splash-sound player owned by this activity; it stays null unless splash audio is on, and
     * onDestroy releases it.
     */
    public Dialog2 player = null;
    /**
     * After initialSetup both names refer to the same progress view.
     */
    public ProgressBar splashProgress, progressBar;

    public ApiClient apiClient;
    /**
     * settings and spHelper are the same SettingsSession, so a change made through one is seen
     * through the other.
     */
    public SettingsSession settings, spHelper;
    /**
     * Read by runStartupChecks together with the splash player's play-when-ready flag before the
     * launch moves on.
     */
    public boolean configEnded;

    public final ResultLauncher permissionLauncher = registerForResult(
            new ActionDispatcher2(this, (byte) 9),
            new ThemeApplier((byte) 3));
    /**
     * Another name for permissionLauncher, not a second registration.
     */
    public final ResultLauncher navigator = permissionLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window preparation, theme and layout must run in this order before bindViews and
        // initialSetup look up views in activity_launcher.
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        setContentView(R.layout.activity_launcher);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.setFullscreen(this);
        ActivityHelper.applyOrientation(this);

        // apiClient is used later by checkAccess; settings must exist before bindViews, which
        // reads the theme from it.
        apiClient = new ApiClient(this, (byte) 2);
        spHelper = settings = new SettingsSession(this, (byte) 1);

        bindViews();
        initialSetup();
        initPlayer();
        // loadConfig comes last, because its callbacks use splashProgress and the splash player
        // set up by the calls above.
        loadConfig();
    }

    // Reads the most recently watched live stream of the current user and resolves it against the cached catalog
    public static LiveStreamResult getLastLiveStream(Context context) {
        new PrefsHelper(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
        sharedPreferences.edit();
        context.getApplicationContext();
        String[] userArgs = new String[1];
        LocalDatabase db = new LocalDatabase(context);
        // An empty or missing date_tv means no live catalog has been loaded, so the cached
        // channels are not read at all.
        boolean noLiveDate = sharedPreferences.getString("date_tv", "").isEmpty();
        String streamId = "";
        try {
            SQLiteDatabase database = db.database;
            // Only the newest row for this user is read, ordered by id descending and limited to
            // 1; a null column value becomes an empty id.
            userArgs[0] = db.session.getUserId();
            try (Cursor cursor = database.query("recent_live", new String[]{"stream_id"}, "user_id=?",
                    userArgs, null, null, "id DESC", "1")) {
                if (cursor.moveToFirst()) {
                    streamId = cursor.getString(0);
                    if (streamId == null) {
                        streamId = "";
                    }
                }
            }
        } catch (Exception e) {
            // Any database failure is treated like having no recent stream, so the method still
            // returns a result.
            streamId = "";
        }
        ArrayList channels = new ArrayList<>();
        Set emptySet = Collections.EMPTY_SET;
        // Channels are only wrapped and filtered when both a live catalog date and a stream id
        // exist. Otherwise the final resolve runs with an empty list and an empty hidden set.
        if (!noLiveDate && !streamId.isEmpty()) {
            CachePolicy store = new CachePolicy(context);
            for (ItemChannel channel : (List<ItemChannel>) store.getLiveChannels()) {
                channels.add(new ChannelHolder(channel));
            }
            // Hidden categories combine the cached live category JSON with the user's hidden_live
            // filter ids; LiveResolver gets them to exclude those channels.
            HashSet hidden = store.getHiddenCategoryIds("json_live_cat", db.loadFilterIds("hidden_live"));
            Map categories = store.getCategoryMap("json_live_cat");
            boolean locked = ContentLockHelper.hasAdultPassword(context);
            LiveStreamResult result = LiveResolver.resolve(streamId, true, channels, hidden);
            // With the content lock on, a status-2 result is replaced by a status-1 result with no
            // items and index -1 when StreamUtils.isAdultContent accepts the category name and channel name.
            // A missing category map passes null as the name.
            if (result.status == 2 && locked) {
                int index = result.index;
                // A negative index means the resolver matched no channel, so the lock check is
                // skipped and the result is returned unchanged.
                if (index >= 0) {
                    String categoryId = (String) result.categoryId;
                    ChannelHolder holder = (ChannelHolder) ((List) result.items).get(index);
                    if (StreamUtils.isAdultContent(categories == null ? null : (String) categories.get(categoryId),
                            holder.channel.getName())) {
                        result = new LiveStreamResult(1, "", Collections.EMPTY_LIST, -1);
                    }
                }
            }
            return result;
        }
        // Reached when there is no live date or no stream id. The second argument passes whether a
        // live date exists, so the resolver can tell "no catalog" from "no recent stream".
        return LiveResolver.resolve(streamId, !noLiveDate, channels, emptySet);
    }

    /**
     * Same result as getLastLiveStream.
     */
    public static LiveStreamResult loadLaunchData(Context context) { return getLastLiveStream(context); }
    // The splash sound's end goes on only where onConnected (the licence passed) left it to, and after the config.
    public final void runStartupChecks() { if (configEnded && player.getPlayWhenReady()) checkAppStatus(); }
    /**
     * Entry point for callers outside this class; it runs the access check directly.
     */
    public final void fetchAccessInfo() { checkAccess(); }
    /**
     * Entry point for callers outside this class; it goes straight to the screen routing.
     */
    public final void continueLaunch() { openNextScreen(); }

// theme bg

    private void bindViews() {
        View themeBg = findViewById(R.id.theme_bg);
        // Themes 2 and 3 from settings pick fixed backgrounds; every other value uses the
        // ThemeEngine page instead.
        int theme = settings.getTheme();
        if (theme == 2) {
            themeBg.setBackgroundResource(R.drawable.bg_ui_glossy);
        } else if (theme == 3) {
            themeBg.setBackgroundResource(R.drawable.bg_dark_panther);
        } else {
            // Page values 0, 2 and 3 map to their own backgrounds; 1 and any unknown page fall
            // back to bg_dark.
            switch (new ThemeEngine(this).getThemePage()) {
                case 0:
                    themeBg.setBackgroundResource(R.drawable.bg_classic);
                    break;
                case 2:
                    themeBg.setBackgroundResource(R.drawable.bg_grey);
                    break;
                case 3:
                    themeBg.setBackgroundResource(R.drawable.bg_blue);
                    break;
                default:
                    themeBg.setBackgroundResource(R.drawable.bg_dark);
                    break;
            }
        }
    }

    private void initialSetup() {
        TextView displayAppVersion = findViewById(R.id.tv_version);
        displayAppVersion.setTextColor(ColorUtils.colorTitleSub(this));
        // The version text is built in code from the version string resource plus a fixed suffix,
        // not read from the package info.
        displayAppVersion.setText(getString(R.string.version) + " 7.6");
        // splashProgress stays visible until onError, onConnected's no-wait-off branch or
        // onStartPairing changes it.
        progressBar = splashProgress = findViewById(R.id.pb_splash);
    }

// player setup

    private void initPlayer() {
        // Only an explicit TRUE enables the sound; false or null leaves player null, which
        // onConnected and onDestroy allow for.
        if (Boolean.TRUE.equals(settings.isSplashAudio())) {
            player = new PlayerBuilder(this).build();

            ProgressiveMediaSource iRequest = buildSplashSource(this);

            // The player is prepared but left paused; onConnected decides whether and when it
            // starts.
            player.setMediaSource(iRequest);
            player.prepare();

            player.setPlayWhenReady(false);
            // The listener receives this player's events, such as the end of playback.
            player.addListener(new PlayerEventListener(this, (byte) 4));
        }
    }

    // Builds the media source for the bundled splash sound
    private static ProgressiveMediaSource buildSplashSource(Context context) {
        DefaultHttpDataSource.Factory httpSettings = new DefaultHttpDataSource.Factory();
        // HTTP requests carry an app-specific user agent; the splash URI itself is an
        // android.resource URI, which DefaultDataSource reads locally.
        httpSettings.setUserAgent(AgentUtil.getUserAgent(context, "sample_rc"));
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpSettings);
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131820547");
        DefaultExtractorsFactory defaultExtractors = new DefaultExtractorsFactory();
        // Each player gets a new adapter wrapping the same DefaultExtractorsFactory, so extractor
        // settings are shared across calls.
        ProgressiveMediaExtractor.Factory extractors = playerId -> new BundledExtractorsAdapter(defaultExtractors);
        Object drmLock = new Object();
        DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaEntry = MediaItem.fromUri(uri);
        // MediaItem.fromUri always has a localConfiguration; a plain resource URI carries no DRM
        // configuration, so the DRM_UNSUPPORTED branch is the usual one.
        MediaItem.DrmConfiguration drmConfig = mediaEntry.localConfiguration.drmConfiguration;
        DrmSessionManager drmManager;
        // With no DRM config the source uses DrmSessionManager.DRM_UNSUPPORTED. When a config exists, requireNonNull
        // throws if no manager could be created, rather than passing null on.
        if (drmConfig == null) {
            drmManager = DrmSessionManager.DRM_UNSUPPORTED;
        } else {
            synchronized (drmLock) {
                if (!drmConfig.equals(null)) {
                    drmManager = new DefaultDrmSessionManagerProvider().get(mediaEntry);
                } else {
                    drmManager = null;
                }
                Objects.requireNonNull(drmManager);
            }
        }
        DrmSessionManager drm = drmManager;
        // The last argument is the ProgressiveMediaSource continue-loading check interval in
        // bytes, 1 MiB here.
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractors, item -> drm, errorPolicy, 1048576).createMediaSource(mediaEntry);
    }

// event listener

    @Override
    public final void onConnected() {
        String splashNowait = settings.getOverrides().getOverride("splash_nowait");
        // Any splash_nowait value other than "off", including none, takes this branch: the sound
        // plays in the background while checkAppStatus runs at once.
        if ("on".equals(splashNowait) || !"off".equals(splashNowait)) {
            if (Boolean.TRUE.equals(settings.isSplashAudio())) {
                Context appContext = getApplicationContext();
                // Locking on SingletonPlayer.class keeps the release and rebuild of the shared
                // player from interleaving with other code that locks on the class.
                synchronized (SingletonPlayer.class) {
                    // Any earlier shared player is released before a new one is built, so only one
                    // splash sound plays at a time.
                    SingletonPlayer.releasePlayer();
                    try {
                        // The application context is used so the shared player does not hold this
                        // activity after it finishes.
                        SingletonPlayer.player = new PlayerBuilder(appContext).build();
                        ProgressiveMediaSource iRequest = buildSplashSource(appContext);
                        SingletonPlayer.player.setMediaSource(iRequest);
                        SingletonPlayer.player.prepare();
                        Dialog2 splashPlayer = SingletonPlayer.player;
                        splashPlayer.addListener(new SplashEndListener());
                        SingletonPlayer.player.setPlayWhenReady(true);
                    } catch (Exception e) {
                        // A failed build or prepare releases the half-built player; the launch
                        // still goes on to checkAppStatus below.
                        SingletonPlayer.releasePlayer();
                    }
                }
            }
        } else {
            // With splash_nowait "off" the launch waits for the sound: it proceeds now only if
            // there is no sound, no player, or the sound has ended or failed.
            splashProgress.setVisibility(View.GONE);
            if (Boolean.FALSE.equals(settings.isSplashAudio())) {
                checkAppStatus();
            } else if (player == null || player.getPlaybackState() == 4 || player.getPlayerError() != null) { // 4 = playback ended; a failed sound counts as ended
                checkAppStatus();
            } else {
                // Starts the paused local player; the launch then waits for the sound to finish
                // before it moves on.
                player.setPlayWhenReady(true);
            }
            return;
        }
        checkAppStatus();
    }

    @Override
    public final void onError(String errorMsg) {
        splashProgress.setVisibility(View.GONE);
        // A null or empty message means the server could not be reached. Any other text is shown
        // as an access refusal with that text as the detail.
        if (errorMsg == null || errorMsg.isEmpty()) {
            showError(getString(R.string.err_server_error), getString(R.string.err_server_unreachable));
        } else {
            showError(getString(R.string.err_unauthorized_access), errorMsg);
        }
    }

    @Override
    public final void onStartPairing() {
        splashProgress.setVisibility(View.VISIBLE);
    }

// load config

    public final void loadConfig() {
        // Offline, the launch only goes on through LauncherTask when the is_about preference check
        // passes; otherwise the user sees the no-internet error.
        if (!NetworkUtils.isConnected(this)) {
            if (StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "is_about", false, Boolean.TRUE)) {
                new LauncherTask(this, this).execute();
            } else {
                showError(
                        getString(R.string.err_internet_not_connected),
                        getString(R.string.err_connect_net_try)
                );
            }
        } else {
            // Online, the config is fetched first; its callback drives the rest of the launch.
            new ConfigFetchTask(this, new ConfigCallback(this, (byte) 19)).execute();
        }
    }

    public final void showError(String errorMessage, String error) {
        // The shared splash sound stops before the error is shown, even if the activity is already
        // finishing.
        SingletonPlayer.releasePlayer();
        if (isFinishing()) return;

        // Posted to the UI thread because showError is reached from task callbacks that may run
        // off the main thread.
        this.runOnUiThread(new ErrorRunnable(this, errorMessage, error, (byte) 13));
    }

    public final void checkAppStatus() {
        // Catalog and category syncs are started before any routing; each one sits in its own try
        // so one failure does not stop the others or the launch.
        try {
            new CatalogSyncLoader((Context) this).execute();
        } catch (Exception e) {
            // ignored
        }
        try {
            new CatalogSyncLoader(this).execute();
        } catch (Exception e) {
            // ignored
        }
        try {
            CategorySyncTask.startSync(this, 1);
            CategorySyncTask.startSync(this, 2);
            CategorySyncTask.startSync(this, 3);
        } catch (Exception e) {
            // ignored
        }

        // First-run setup: turns on the dark theme, records whether the device is a TV box, and
        // saves is_about as true so this runs once.
        if (StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "is_about", false, Boolean.FALSE)) {
            new ThemeEngine(this).setDark(true);
            SettingsSession.isTvBox = DeviceUtils.isTvBox(this);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
            editor.putBoolean("is_about", true);
            editor.apply();
        }

        // 1 = upgrade screen, 3 = upgrade dialog
        boolean updateAvailable = Boolean.TRUE.equals(Callback.getIsAppUpdate());
        NotificationCenter checker = NotificationCenter.instance;
        int updateMode;
        // Without a NotificationCenter, the upgrade screen is chosen only when an update is flagged
        // and the advertised version is above 76.
        if (checker == null) {
            if (updateAvailable && Callback.getAppNewVersion() > 76) {
                updateMode = 1;
            } else {
                updateMode = 0;
            }
        } else {
            int appNewVersion = Callback.getAppNewVersion();
            // With a NotificationCenter present it decides the mode itself from the advertised
            // version and the update flag.
            updateMode = checker.getAppUpdateStatus(appNewVersion, updateAvailable);
        }
        if (updateMode == 1) {
            SettingsSession updateSettings = new SettingsSession(this, (byte) 1);
            // A chosen upgrade screen is dropped to 0 when UpdatePolicy says to skip, based on the
            // ignored version, the ignored time and whether ApkUpdater is supported.
            if (UpdatePolicy.shouldSkip(iu5.m(this), UpdateState.getIgnoredVersion(updateSettings),
                    UpdateState.getIgnoredTime(updateSettings), ApkUpdater.isSupported())) {
                updateMode = 0;
            }
        }
        // Unless mode 3 is already chosen, a stored apk_latest release above version 76 forces the
        // dialog. Example: mode 1 from a flagged update to 80, plus a stored release with
        // versionCode 80, ends as mode 3.
        if (updateMode != 3) {
            new PrefsHelper(this);
            SharedPreferences sharedPreferences = getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
            sharedPreferences.edit();
            getApplicationContext();
            String latestApk = sharedPreferences.getString("apk_latest", "");
            AppVersionInfo release;
            if (latestApk != null && !latestApk.trim().isEmpty()) {
                try {
                    release = AppVersionInfo.parse(new JSONObject(latestApk));
                } catch (Exception e) {
                    release = null;
                }
            } else {
                release = null;
            }
            if (release != null && release.versionCode > 76) {
                updateMode = 3;
            }
        }

        // Gates are checked in a fixed order: upgrade screen, upgrade dialog, maintenance,
        // developer options, VPN, then the normal access check. Only the first match opens.
        if (updateMode == 1) {
            openDialog("upgrade");
        } else if (updateMode == 3) {
            showUpgradeDialog();
        } else if (StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "is_maintenance", false, Boolean.TRUE)) {
            openDialog("maintenance");
        } else if (StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "is_apk", false, Boolean.TRUE)
                && isDeveloperModeEnabled()) {
            openDialog("developer");
        } else if (StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "is_vpn", false, Boolean.TRUE)
                && isVpnActive()) {
            openDialog("vpn");
        } else {
            checkAccess();
        }
    }

    private boolean isDeveloperModeEnabled() {
        // Below API 31 this always reports developer options as off, without reading the setting.
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        try {
            // Reads the global development_settings_enabled value; 1 means on, and a missing value
            // counts as 0.
            return Settings.Global.getInt(getContentResolver(), "development_settings_enabled", 0) == 1;
        } catch (SecurityException e) {
            return false;
        }
    }

    private boolean isVpnActive() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked; a VPN on another network does not count.
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }
        return false;
    }

    private void showUpgradeDialog() {
        String fallbackUrl = "";
        NotificationCenter checker = NotificationCenter.instance;
        Notification2 info;
        if (checker == null) {
            info = null;
        } else {
            info = checker.pendingUpdate();
        }
        // Blank title or message from the pending notification falls back to the string resources.
        String title = info != null && !info.title.isEmpty() ? info.title : getString(R.string.upgrade);
        String message = info != null && !info.message.isEmpty() ? info.message : getString(R.string.its_time_to_upgrade);
        String url;
        if (info != null && "url".equals((String) info.action.first)) {
            url = (String) info.action.second;
        } else {
            url = "";
        }
        if (!url.startsWith("https://")) {
            url = Callback.getAppRedirectUrl();
        }
        String targetUrl = url != null ? url : fallbackUrl;
        OpenUrlAction openUrl = new OpenUrlAction(this, targetUrl, (byte) 0);
        LauncherAction exitAction = new LauncherAction(this, (byte) 0);
        // The actions are built first, but nothing is shown if the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        // Only one dialog is kept in DialogHelper.currentDialog; an existing one is dismissed
        // before it is replaced.
        if (DialogHelper.currentDialog != null) {
            DialogHelper.dismissCurrentDialog();
            DialogHelper.currentDialog = null;
        }
        DialogHelper.currentDialog = new Dialog(this);
        DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogHelper.currentDialog.setContentView(R.layout.dialog_app);
        // Not cancelable, so the user must pick update or exit; the close icon, the No button, the
        // back key and the back callback all run the same exit action.
        DialogHelper.currentDialog.setCancelable(false);
        ((ImageView) DialogHelper.currentDialog.findViewById(R.id.iv_dialog_icon)).setImageResource(R.drawable.ic_error);
        ((TextView) DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) DialogHelper.currentDialog.findViewById(R.id.tv_dialog_msg)).setText(message);
        TextView subTitle = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title_sub);
        subTitle.setVisibility(View.VISIBLE);
        subTitle.setText(R.string.upgrade);
        DialogHelper.currentDialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new BackClickListener(exitAction, (byte) 0));
        TextView btnNo = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no);
        btnNo.setText(R.string.notify_exit);
        btnNo.setOnClickListener(new BackClickListener(exitAction, (byte) 1));
        TextView btnYes = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_yes);
        btnYes.setText(R.string.notify_update);
        // Only the Yes button opens the upgrade URL.
        btnYes.setOnClickListener(new UpdateClickListener(openUrl, (byte) 9));
        DialogHelper.currentDialog.setOnKeyListener(new BackKeyListener(exitAction, (byte) 2));
        StringUtil.setWindowBackground(DialogHelper.currentDialog, android.R.color.transparent);
        DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        DialogHelper.currentDialog.show();
        DialogHelper.setOnBackInvoked(DialogHelper.currentDialog, new DialogDismissListener(exitAction, (byte) 28));
        // Focus goes to Yes so a remote or keypad can confirm right away.
        btnYes.requestFocus();
        Window window = DialogHelper.currentDialog.getWindow();
        // The width is set to full screen after show(), when getWindow() is checked for null.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

// callback check access

    public final void checkAccess() {
        if (isFinishing()) return;

        // Offline or with access_android set to "off", the server check is skipped and routing
        // goes on. A missing value counts as "on", so the check runs by default.
        if (!NetworkUtils.isConnected(this)) {
            openNextScreen();
            return;
        }
        if ("off".equals(((SharedPreferences) settings.preferences).getString("access_android", "on"))) {
            openNextScreen();
        } else {
            // The server checks access for this device's id; TaskDispatcher handles the reply.
            new AccessCheckTask(
                    new TaskDispatcher(this, (byte) 23),
                    apiClient.checkAppAccess(DeviceUtils.getDeviceID(this))
            ).execute();
        }
    }

// open next screen

    public final void openNextScreen() {
        // Login types single_stream, videos and playlist go straight to their screens; one_ui and
        // stream may first load catalogs; anything else goes to player selection.
        String loginType = settings.getLoginType();
        if ("single_stream".equals(loginType)) {
            startScreen(null, SingleStreamActivity.class);
        } else if ("videos".equals(loginType)) {
            startScreen(null, LocalStorageActivity.class);
        } else if ("playlist".equals(loginType)) {
            startScreen(null, PlaylistActivity.class);
        } else if ("one_ui".equals(loginType) || "stream".equals(loginType)) {
            // Catalog handling runs only when neither the first_open nor the autologin preference
            // check passes. Otherwise the user goes to SelectPlayerActivity with an empty "from".
            if (!StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "first_open", true, Boolean.TRUE)
                    && !StringUtil.getBooleanPref((SharedPreferences) settings.preferences, "autologin", false, Boolean.FALSE)) {
                if (!isFinishing()) {
                    // Offline here, ErrorHelperShim is shown with a LauncherAction and no sync is
                    // attempted.
                    if (!NetworkUtils.isConnected(this)) {
                        ErrorHelperShim.show(this, new LauncherAction(this, (byte) 1));
                        return;
                    }

                    CachePolicy store = new CachePolicy(this);
                    // daysGone is true if any of the live, movie or series catalogs has a load
                    // date.
                    boolean daysGone   = !settings.getString("date_tv").isEmpty()
                            || !settings.getString("date_movies").isEmpty()
                            || !settings.getString("date_series").isEmpty();
                    // isStale is true when some catalog has a date but its cached JSON is missing.
                    // Example: date_tv set and json_live absent gives true.
                    boolean isStale    = (!settings.getString("date_tv").isEmpty()
                            && !store.hasCatalog("json_live"))
                            || (!settings.getString("date_movies").isEmpty()
                            && !store.hasCatalog("json_movie"))
                            || (!settings.getString("date_series").isEmpty()
                            && !store.hasCatalog("json_series"));

                    boolean expired    = CatalogExpiry.isExpired(store, settings);
                    String bgRefreshValue = settings.getOverrides().getOverride("bg_refresh");
                    // Any bg_refresh value other than "off", including none, allows background
                    // refresh.
                    boolean bgRefresh  = "on".equals(bgRefreshValue) || !"off".equals(bgRefreshValue);

                    // 1 = sync now, 2 = enter and refresh in background, 3 = enter
                    int action = (daysGone && isStale) ? 1
                            : !expired          ? 3
                            : bgRefresh         ? 2
                            : 1;

                    if (action == 2) {
                        ErrorHelperShim.show(this, new LauncherAction(this, (byte) 1));
                        Context appCtx = getApplicationContext();
                        // compareAndSet makes sure only one refresher thread runs across launches;
                        // if one is already running, none is started.
                        if (CatalogRefresher.running.compareAndSet(false, true)) {
                            Context refreshContext = appCtx.getApplicationContext();
                            // The refresher gets the application context, and as a daemon thread
                            // it does not keep the process alive.
                            CatalogRefresher.thread = new Thread(new CatalogRefreshTask(refreshContext, (byte) 1), "catalog-refresher");
                            CatalogRefresher.thread.setDaemon(true);
                            CatalogRefresher.thread.start();
                        }
                        return;
                    }
                    if (action == 3) {
                        ErrorHelperShim.show(this, new LauncherAction(this, (byte) 1));
                        return;
                    }
                    // Action 1: RemoteTask loads the catalogs before the user goes on, with
                    // RemoteTaskListener handling the result.
                    new RemoteTask(this, new RemoteTaskListener(this, (byte) 23)).execute();
                }
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("from", "");
            startScreen(bundle, SelectPlayerActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "");
            startScreen(bundle, SelectPlayerActivity.class);
        }
    }

    public final void openDialog(String from){
        Bundle bundle = new Bundle();
        // The "from" value tells DialogActivity which screen to show, such as upgrade,
        // maintenance, developer or vpn.
        bundle.putString("from", from);
        startScreen(bundle, DialogActivity.class);
    }

    public final void startScreen(Bundle bundle, Class<?> targetActivity){
        if (settings != null) {
            int savedOrientation = settings.getOrientation();

            // Check if the current orientation matches the saved orientation
            int currentOrientation = getResources().getConfiguration().orientation;
            // If the screen does not match the saved orientation (1 landscape, 2 portrait), only a
            // rotation is requested and this call returns without starting the target.
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT && savedOrientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && savedOrientation == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
        }

        Intent intent = new Intent(this, targetActivity);
        // CLEAR_TOP plus finish() removes the launcher from the back stack, so back from the
        // target does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the launcher at once, whatever stage the launch is in.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Only this activity's own player is released here; the shared SingletonPlayer is left to
        // play on or to be released elsewhere.
        if (player != null) {
            player.release(); // Release the player
            player = null;
        }
        super.onDestroy();
    }
}
