/*
 * Runs live-channel playback over the shared channel list and play position that Callback holds,
 * using a media3 player built once in onCreate along with its data sources, buffer settings,
 * overlays and controls. Keys, touches, list clicks and number entry all reach
 * switchChannelChecked or switchToChannel. Those reset per-channel state and call
 * playCurrentChannel, which builds either a live URL or a timeshift URL from archiveInfo, picks a
 * MediaSource type from the URI, then prepares and starts the player. Counters such as
 * epgGeneration and statusRequestSeq are bumped on channel changes and passed to async EPG and
 * status requests, so each request carries the generation it was made for. Lifecycle callbacks
 * pause and resume playback, credit watch time and flush telemetry. onDestroy cancels pending
 * handler callbacks, dismisses dialogs and releases the player, its listeners and the loudness
 * effect.
 */
package lantevik.streambox.activity;

import androidx.media3.common.Format;

import androidx.media3.common.Tracks;
import com.google.common.collect.UnmodifiableListIterator;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.Rational;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.z4iptv.player.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.utils.player.CustomPlayerView;

import unnamed.ActionDispatcher;
import unnamed.ActionRunnable;
import unnamed.ActionRunnable2;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AdsHelper;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.ArchiveInfo;
import unnamed.ArrayUtil;
import unnamed.BandwidthMeter;
import unnamed.BaseActivity;
import unnamed.BatteryReceiver;
import unnamed.CachePolicy;
import unnamed.CastContext;
import unnamed.CastHelper;
import unnamed.CastLoadTask;
import unnamed.CastMediaRequest;
import unnamed.CastPlayer;
import unnamed.CastRemoteClient;
import unnamed.CastSession;
import unnamed.CastSessionManager;
import unnamed.CastUtils;
import unnamed.CatalogStore;
import unnamed.CategoryItem;
import unnamed.ChannelAdapter3;
import unnamed.Checks;
import unnamed.ClassNames;
import unnamed.ClickListener6;
import unnamed.ContentLockHelper;
import unnamed.CooldownTimer;
import unnamed.DataSourceHolder;
import unnamed.DatabaseProvider;
import unnamed.DelayedPlay;
import unnamed.DelayedPush;
import unnamed.DeviceHelper;
import unnamed.Dialog2;
import unnamed.DialogClickListener2;
import unnamed.DialogHelper;
import unnamed.DialogListener;
import unnamed.DrmConfig;
import unnamed.EpgUpdateListener;
import unnamed.GestureOverlay;
import unnamed.HiddenOnlyClickListener;
import unnamed.ListItemAnimator;
import unnamed.LayoutListener;
import unnamed.LifecycleHelper;
import unnamed.ListListener;
import unnamed.ListenerDispatcher;
import unnamed.LivePlayerListener;
import unnamed.LoadControlBuilder;
import unnamed.LocalDatabase;
import unnamed.LongClickListener;
import unnamed.PlatformCompat;
import unnamed.PlaybackController;
import unnamed.PlayerBuilder;
import unnamed.PlayerButtonClickListener;
import unnamed.PlayerControlClickListener2;
import unnamed.PlayerCreator;
import unnamed.PlayerReleaser;
import unnamed.PlayerStatsOverlay;
import unnamed.ReceiverCompat;
import unnamed.RemoteTask;
import unnamed.ReportHelper;
import unnamed.ResourceCompat;
import unnamed.RetryPlayerTask;
import unnamed.RetryPolicy2;
import unnamed.ReturnLiveTask;
import unnamed.SelectionState;
import unnamed.SettingsSession;
import unnamed.SleepTimer;
import unnamed.SolarCalculator;
import unnamed.StatsTracker;
import unnamed.StreamUtils;
import unnamed.SubtitleDelayController;
import unnamed.SubtitleTrackPanel;
import unnamed.SubtitleUtils;
import unnamed.SyncLock;
import unnamed.TaskDispatcher;
import unnamed.Telemetry;
import unnamed.ThemeApplier;
import unnamed.TimeshiftUtils;
import unnamed.TrackFormat;
import unnamed.TrackSelectionListener;
import unnamed.TrackState2;
import unnamed.VolumeUtils;

/**
 * The channel list and the current position are not held here but in Callback's static state, so
 * any method that reads a position must check it against the live list's current size.
 */
public class ExoPlayerLiveActivity extends BaseActivity {

    /**
     * Shared cookie store for the process, with its policy set in the static block. onCreate
     * installs it as the default CookieHandler again after createDataSourceFactory has replaced
     * the default with a fresh manager.
     */
    public static final CookieManager cookieManager = new CookieManager();

    public View screenLockOverlay;
    public BandwidthMeter bandwidthMeter;
    public View screenLockOverlayImageView;
    public DefaultDataSource.Factory httpFactory;
    public ImageView lockButton;
    public ProgressBar progressBar;
    public ImageView unlockButton;
    /**
     * Category entries (CategoryItem) for the channel-list header. It is built lazily the first
     * time the list opens with categories enabled, and set back to null when building fails so the
     * next opening tries again.
     */
    public ArrayList categoryList;
    public SleepTimer sleepTimer;
    public TextView sleepTitleView;
    public ApiClient uiThreadHandler;
    public TextView clockView;
    public LocalDatabase channelListRepo;
    public TextView resolutionView;
    public SettingsSession settings;
    public ProgressBar epgProgressBar;
    public SubtitleDelayController subtitleDelayController;
    public LivePlayerListener playerListener;
    public ImageView sleepIcon;
    public PlayerStatsOverlay statsOverlay;
    public PlayerReleaser playerReleaser;
    public GestureOverlay gestureOverlay;
    public LoudnessEnhancer loudnessEnhancer;
    public CatalogStore sleepPrefs;
    public BatteryReceiver batteryReceiver;
    /**
     * Channel at the play position when the activity was created. Its adult filter key decides the
     * one adult category that can be zapped through without a prompt (see isChannelAdult).
     */
    public ItemChannel startChannel;
    public ReportHelper reportHelper;
    public AudioManager audioManager;
    /**
     * Filter key of the start channel, computed once by isChannelAdult after lockedCatKeyValid
     * turns true. It may stay null, in which case every adult key counts as foreign.
     */
    public String lockedCatKey;
    public AlertDialog customDialog;
    public TextView statsToggleView;
    public TextView reportView;
    public PlaybackController playerWrapper;
    /**
     * Non-null while catch-up playback runs. playCurrentChannel builds a timeshift URL from it
     * instead of the live URL, and clearPlaybackState sets it back to null.
     */
    public ArchiveInfo archiveInfo;
    // stream id -> category name, filled in the background
    public volatile HashMap channelCatMap;
    /**
     * Dialog that dismissPendingDialog closes. It is also dropped whenever archive state is
     * cleared and in onDestroy.
     */
    public AlertDialog pendingDialog;
    // category id -> name of the adult categories
    public HashMap categoryNameMap;
    public Dialog dlnaDialog;
    public ImageView playPauseButton;
    public LinearLayout backToLiveLayout;
    public ImageView favButton;
    public ImageView backToLiveButton2;
    public TextView watchStartView;
    public SubtitleTrackPanel subMenu;
    public TextView loudnessView;
    public ImageView resetButton;
    public TextView statusLineView;
    public TextView channelTitleView;
    public TextView helpButton;
    public LinearLayout epgLayout;
    public TextView epgTitleView;
    public TextView epgTimeView;
    public boolean isTvBox;
    public ImageView previousButton;
    public ImageView nextButton;
    public CustomPlayerView playerView;
    public ImageView videoTracksButton;
    /**
     * Playback instance created in onCreate and set to null in onDestroy after release. Most
     * methods check it for null first because handlers and dialogs can run after teardown.
     */
    public Dialog2 player;
    public ImageView audioTracksButton;
    public CastContext castContext;
    public CountDownTimer pendingTimer;
    public CastPlayer castSession;
    /**
     * Reward minutes from Callback converted to milliseconds, e.g. 30 minutes becomes 30 × 60000 =
     * 1,800,000 ms.
     */
    public long rewardTimeMs;
    public CastSessionManager sessionManager;
    public boolean controlsVisible;
    /**
     * When true, the Enter/OK-type keys that reach onKeyDown are consumed without toggling
     * playback.
     */
    public boolean tvBoxEnter;
    /**
     * Extra loudness step above the system maximum. adjustVolume resets it to 0 whenever the
     * system volume is below its maximum, so a boost exists only at full volume.
     */
    public int volumeBoost = 0;
    /**
     * Set by watchFromStart just before playCurrentChannel so that the window it computed is used
     * as is. Any later reload in archive mode, with this flag false, re-anchors the window on the
     * current player position instead.
     */
    public boolean isTimeMachinePlaying = false;
    public boolean isHistoryPlayback = false;
    /**
     * Start of the current programme in epoch seconds, taken from EPG data. 0 means unknown, which
     * makes canTimeshift false and computeArchiveInfo fall back to parsing programStartTime.
     */
    public long programStartSec = 0L;
    /**
     * Programme start as text. computeArchiveInfo matches it against TimeshiftUtils.pattern; when
     * no match is found, programStartSec must be set instead.
     */
    public String programStartTime = "";
    public final Handler handler;
    /**
     * Posted 5 seconds after a watch-from-start begins and removed by clearPlaybackState and
     * onDestroy, so it only runs while that catch-up session is still current.
     */
    public final ReturnLiveTask retryRunnable;
    public byte scalingMode;               // 1 = fit, 2 = fill, 3 = zoom
    /**
     * Last URL handed to the player. castCurrentStream sends this same URL to a connected cast
     * device.
     */
    public String currentLiveUrl;
    public String currentChannelTitle;
    public final ListenerDispatcher dlnaBrowserCb;
    /**
     * Number of reconnect attempts since the last successful reset. autoRetryStream compares it to
     * the "live_reconnect" limit, and channel switches, reloads and returns to live set it back to
     * 0.
     */
    public int consecutiveFailCount;
    /**
     * When true and the live format setting is 0, buildStreamUrl swaps the container extension to
     * try the other one. reloadStream, switchToChannel and returnToLive clear it.
     */
    public boolean isChangingQuality;
    public boolean isTrying720;
    public long lastHiddenRecoveryMs;
    /**
     * Position played before the last real channel change. It feeds the last-channel key and tile,
     * and is saved in and restored from instance state under "z4_prev_live_pos". -1 means none.
     */
    public int lastLivePlayPos;
    public long watchStartMs;
    /**
     * Key code whose ACTION_DOWN was consumed by dispatchKeyEvent. The matching ACTION_UP is
     * swallowed once so the base class never sees a lone key-up.
     */
    public int lastKeyCode;
    /**
     * Digits typed for direct channel entry, capped at the last four. commitNumberEntry runs 2
     * seconds after the last digit or on OK/Enter.
     */
    public final StringBuilder numberBuffer;
    public final Handler numberCommitHandler;
    public final ActionRunnable2 numberCommitRunnable;
    /**
     * Incremented on each channel switch and in onDestroy. buildStreamUrl fetches EPG only when
     * lastEpgGeneration differs, so the EPG is requested once per channel change rather than on
     * every reconnect.
     */
    public int epgGeneration;
    public int lastEpgGeneration;
    public String epgCurrentText;
    public String epgNextText;
    public long epgEndSec;
    public final Handler epgHandler;
    public final ActionRunnable2 epgRunnable;
    public long epgStartSec;
    /**
     * Swaps the direction of channel up/down keys. It is read in onCreate and read again in
     * onResume so a changed setting applies on return.
     */
    public boolean invertChannelKeys;
    /**
     * True only when an adult password is set. With it false, isChannelAdult always answers false
     * and no adult prompts or skips happen.
     */
    public boolean adultFilteringEnabled;
    /**
     * Becomes true once isChannelAdult has enough data to compute lockedCatKey. Until then the key
     * is retried on each adult check.
     */
    public boolean lockedCatKeyValid;
    /**
     * Limits the "adult channel skipped" toast in zapChannel to once per activity instance.
     */
    public boolean adultSkipToastShownThisSession;
    public final Object channelCatLock;
    public final Object categoryNameLock;
    /**
     * Records an explicit pause by the user. onRestart and onResume resume playback only when it
     * is false, so a manual pause survives leaving and returning.
     */
    public boolean isPausedByUser;
    public boolean isScreenLocked;
    public final ActionRunnable2 screenLockHideRunnable;
    public boolean isPipMode;
    public boolean isInfoVisible;
    public boolean isChannelListVisible;
    /**
     * Index into categoryList of the category shown in the channel-list header. -1 means the
     * playing channel's category was not found.
     */
    public int categoryIndex;
    public int sleepMinutes;
    public final Handler clockHandler;
    /**
     * Main-thread handler that hosts the reconnect, buffer-timeout and idle runnables. onDestroy
     * removes all three.
     */
    public final Handler reconnectHandler;
    public final ActionRunnable2 reconnectRunnable;
    /**
     * Raised only for the duration of setPlayWhenReadySafe's call to the player and reset in a
     * finally block, so it is true exactly while that call runs.
     */
    public boolean isSettingPlayWhenReady;
    public final ActionRunnable2 bufferTimeoutRunnable;
    public final ReturnLiveTask clockTask;
    /**
     * Key code whose ACTION_DOWN went to an active gesture overlay. Its ACTION_UP is swallowed
     * once.
     */
    public int gestureKeyCode;
    /**
     * Holds the last interaction time and the idle flag. Every key and touch event and every
     * resume resets the time to now and idleMs to 0.
     */
    public final SolarCalculator interactionTracker;
    public final ActionRunnable2 idleRunnable;
    public final Handler statusHandler;
    /**
     * Incremented for each status report, each channel switch and in onDestroy. reportLineStatus
     * passes the new value to its request task, so each request is tagged with the sequence
     * current when it was sent.
     */
    public int statusRequestSeq;
    public int statusRetryCount;
    public boolean statusRetried;
    public final ActionRunnable2 statusRetryRunnable;
    public boolean stallReported;
    public boolean streamPending;
    public long lastSeekPosition;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that set them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Every Handler is bound to the main looper, so all posted runnables run on the UI thread and
     * can touch views directly.
     */
    public ExoPlayerLiveActivity() {
        handler = new Handler(Looper.getMainLooper());
        retryRunnable = new ReturnLiveTask(this, (byte) 0);
        scalingMode = 1;
        currentLiveUrl = "";
        currentChannelTitle = "";
        dlnaBrowserCb = new ListenerDispatcher(this, (byte) 13);
        consecutiveFailCount = 0;
        isChangingQuality = false;
        isTrying720 = false;
        lastHiddenRecoveryMs = 0L;
        lastLivePlayPos = -1;
        lastKeyCode = 0;
        numberBuffer = new StringBuilder();
        numberCommitHandler = new Handler(Looper.getMainLooper());
        numberCommitRunnable = new ActionRunnable2(this, (byte) 2);
        // Starting at 1 against a lastEpgGeneration of 0 makes the first buildStreamUrl call fetch
        // the EPG.
        epgGeneration = 1;
        lastEpgGeneration = 0;
        epgCurrentText = "";
        epgNextText = "";
        epgEndSec = 0L;
        epgHandler = new Handler(Looper.getMainLooper());
        epgRunnable = new ActionRunnable2(this, (byte) 3);
        epgStartSec = 0L;
        invertChannelKeys = false;
        adultFilteringEnabled = false;
        lockedCatKeyValid = false;
        adultSkipToastShownThisSession = false;
        channelCatLock = new Object();
        categoryNameLock = new Object();
        isPausedByUser = false;
        isScreenLocked = false;
        screenLockHideRunnable = new ActionRunnable2(this, (byte) 4);
        isPipMode = false;
        isInfoVisible = false;
        isChannelListVisible = false;
        categoryIndex = -1;
        sleepMinutes = 0;
        clockHandler = new Handler(Looper.getMainLooper());
        reconnectHandler = new Handler(Looper.getMainLooper());
        reconnectRunnable = new ActionRunnable2(this, (byte) 5);
        isSettingPlayWhenReady = false;
        bufferTimeoutRunnable = new ActionRunnable2(this, (byte) 6);
        clockTask = new ReturnLiveTask(this, (byte) 1);
        gestureKeyCode = 0;
        // The tracker starts out not idle, with the construction time as its last interaction, so
        // idle time is counted from creation.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        SolarCalculator tracker = new SolarCalculator();
        tracker.idle = false;
        tracker.idleMs = 0L;
        tracker.lastInteractionMs = elapsedRealtime;
        interactionTracker = tracker;
        idleRunnable = new ActionRunnable2(this, (byte) 7);
        statusHandler = new Handler(Looper.getMainLooper());
        statusRequestSeq = 0;
        statusRetryCount = 0;
        statusRetried = false;
        statusRetryRunnable = new ActionRunnable2(this, (byte) 8);
    }

    /**
     * Returns 0 for null, blank or non-numeric text and trims surrounding spaces first: " 42 "
     * gives 42, while "4x" and "" give 0.
     */
    public static long parseLongSafe(String s) {
        long value = 0L;
        if (s == null) {
            return 0L;
        }
        try {
            value = Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
        }
        return value;
    }

    /**
     * Reads the shared list and position. Returns null when the position is -1 or points past the
     * end, for example after the list was replaced by a shorter one.
     */
    public static ItemChannel currentChannel() {
        int pos = Callback.getPlayPosLive();
        if (pos >= 0 && pos < Callback.getArrayListLive().size()) {
            return Callback.getArrayListLive().get(pos);
        }
        return null;
    }

    /** Adds the time on the playing channel since watchStartMs to its watch time and restarts the count. */
    public final void recordWatchTime() {
        long now = SystemClock.elapsedRealtime();
        ItemChannel channel = currentChannel();
        if (channel != null) {
            // Elapsed time is truncated to whole seconds: 95,400 ms since watchStartMs credits 95
            // seconds to the channel.
            channelListRepo.addLiveWatchTime(channel.getStreamID(), (now - watchStartMs) / 1000L);
        }
        // The count restarts even when no channel is playing, so time spent without a valid
        // channel is never credited to the next one.
        watchStartMs = now;
    }

    /** Index of the channel whose number equals the given one; a number without an explicit
     *  match falls back to the 1-based position when that channel has no number. -1 if none. */
    public static int findChannelIndexByNumber(int number) {
        int result = -1;
        if (number > 0) {
            List<ItemChannel> channels = Callback.getArrayListLive();
            // First pass turns each channel's number into trimmed text, with null channels or null
            // numbers becoming "", so both passes below index the same list.
            ArrayList<String> numbers = new ArrayList<>(channels.size());
            for (ItemChannel channel : channels) {
                String num = "";
                if (channel != null) {
                    String value = channel.getNum();
                    if (value != null) {
                        num = value.trim();
                    }
                }
                numbers.add(num);
            }
            // An explicit number wins over position, and the first channel carrying that number is
            // returned, so duplicate numbers resolve to the earliest entry.
            for (int i = 0; i < numbers.size(); i++) {
                String value = numbers.get(i);
                String trimmed = value == null ? "" : value.trim();
                if (!trimmed.isEmpty()) {
                    int parsed = -1;
                    try {
                        parsed = Integer.parseInt(trimmed.trim());
                    } catch (NumberFormatException e) {
                    }
                    if (parsed == number) {
                        return i;
                    }
                }
            }
            // Positional fallback, e.g. number 3 in a list of five: index 2 is returned only if
            // that channel has a blank number. If it carries "7", the result is -1. Numbers of 0
            // or less skip both passes and give -1.
            if (number <= numbers.size()) {
                int positional = number - 1;
                String value = numbers.get(positional);
                if ((value != null ? value.trim() : "").isEmpty()) {
                    result = positional;
                }
                return result;
            }
        }
        return result;
    }

    /**
     * Opens the subtitle panel only with a player and view, outside PiP, with the "sub_menu"
     * feature enabled, and while the activity is not finishing.
     */
    public final void showSubMenu() {
        if (player != null && playerView != null && !isFinishing() && !isPipMode
                && settings.getOverrides().isEnabled("sub_menu")) {
            SubtitleTrackPanel panel = subMenu;
            if (panel != null) {
                Dialog dialog = panel.dialog;
                // An already open panel is left alone, so repeated caption key presses never stack
                // dialogs. Otherwise a new panel is built on every call.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
            }
            SubtitleTrackPanel newPanel = new SubtitleTrackPanel(this, player, playerView);
            newPanel.mediaItem = subtitleDelayController;
            newPanel.controls = new ClickListener6(this, (byte) 0);
            subMenu = newPanel;
            newPanel.show2();
        }
    }

    /**
     * Null player is a no-op, and any exception from the call is swallowed so lifecycle callbacks
     * cannot crash on a released player.
     */
    public final void setPlayWhenReadySafe(boolean playWhenReady) {
        try {
            Dialog2 current = player;
            if (current == null) {
                return;
            }
            // The flag is reset in finally, so it is false again even when setPlayWhenReady
            // throws.
            isSettingPlayWhenReady = true;
            try {
                current.setPlayWhenReady(playWhenReady);
            } finally {
                isSettingPlayWhenReady = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called after a playback failure. Below the limit it schedules one more reconnect. At the
     * limit it stops the player and leaves the reset button as the way to try again.
     */
    public final void autoRetryStream() {
        if (!isFinishing() && player != null) {
            // The limit is read through the "live_reconnect" override. With a limit of 5, failures
            // 1 to 5 each schedule a reconnect (count 0→5) and the sixth gives up.
            if (consecutiveFailCount < settings.getOverrides().overrideInt(5, "live_reconnect")) {
                Telemetry.recordRetry();
                consecutiveFailCount++;
                progressBar.setVisibility(View.VISIBLE);
                reconnectHandler.removeCallbacks(reconnectRunnable);
                // Removing before posting collapses a burst of failures into a single reconnect
                // 600 ms after the last one.
                reconnectHandler.postDelayed(reconnectRunnable, 600L);
                return;
            }
            // Reconnect budget used up: stop and show the reset button
            consecutiveFailCount = 1;
            player.stop();
            resetButton.setVisibility(View.VISIBLE);
            if (previousButton.getVisibility() == View.VISIBLE) {
                previousButton.setVisibility(View.INVISIBLE);
            }
            if (nextButton.getVisibility() == View.VISIBLE) {
                nextButton.setVisibility(View.INVISIBLE);
            }
            playPauseButton.setImageResource(R.drawable.ic_play);
            playPauseButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.pb_err_stall, Toast.LENGTH_SHORT).show();
            // Reports the stall to the line-status endpoint with code 0 and detail -1, flagged as
            // stalled.
            reportLineStatus(0, -1, true);
        }
    }

    /**
     * Refreshes the progress bar first, then shows the current programme text with the minutes
     * left and the next programme, but only once current EPG text exists.
     */
    public final void updateEpgTimeText() {
        updateEpgProgress();
        if (epgTimeView != null && !epgCurrentText.isEmpty()) {
            StringBuilder text = new StringBuilder(epgCurrentText);
            long nowSec = System.currentTimeMillis() / 1000L;
            if (epgEndSec > nowSec) {
                text.append(" (");
                // Minutes are rounded up, so 61 seconds left shows "2 min left" and 1 second shows
                // "1 min left". The remaining time is omitted once the programme's end has passed.
                text.append((epgEndSec - nowSec + 59L) / 60L);
                text.append(" min left)");
            }
            if (!epgNextText.isEmpty()) {
                text.append("  |  Next: ");
                text.append(epgNextText);
            }
            epgTimeView.setText(text.toString());
        }
    }

    /**
     * True only on archive-capable, non-playlist logins with a known programme start, a channel
     * flagged with tv archive 1, and an available window from computeArchiveInfo. Any exception
     * counts as false.
     */
    public final boolean canTimeshift() {
        try {
            if (ClassNames.supportsArchive(settings) && !settings.getLoginType().equals("playlist")
                    && programStartSec > 0L) {
                ItemChannel channel = currentChannel();
                if (channel != null && channel.getTvArchive() == 1 && computeArchiveInfo().available) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Derives the catch-up window for the current programme. The start comes from programStartTime
     * text when it parses, and otherwise from programStartSec shifted to the local zone. The EPG
     * shift setting is then applied and a start text, a minute-aligned start and a duration in
     * minutes are produced. Starts less than 120 seconds ago give reason "recent", and an unknown
     * start gives "bad".
     */
    public final ArchiveInfo computeArchiveInfo() {
        long programStart = programStartSec;
        String startText = programStartTime;
        long offsetSec = 0L;
        try {
            offsetSec = settings.getEpgShift();
        } catch (Exception e) {
        }
        long nowSec = System.currentTimeMillis() / 1000L;
        if (nowSec <= 0L) {
            nowSec = System.currentTimeMillis() / 1000L;
        }
        // A null start text is treated as "", which never matches and leads to the programStartSec
        // path.
        Matcher matcher = TimeshiftUtils.pattern.matcher(startText == null ? "" : startText);
        long startEpochMs;
        // The five captured numbers plus an optional sixth (0 when absent) are turned into epoch
        // milliseconds, and programStartSec is filled from them only when it was unset.
        if (matcher.find()) {
            String zone = matcher.group(6);
            startEpochMs = TimeshiftUtils.toEpochMillis(Integer.parseInt(matcher.group(1)),
                    Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)),
                    Integer.parseInt(matcher.group(4)), Integer.parseInt(matcher.group(5)),
                    zone == null ? 0 : Integer.parseInt(zone));
            if (programStart <= 0L) {
                programStart = Math.floorDiv(startEpochMs, 1000L);
            }
        } else {
            // Without parseable text and without a numeric start there is nothing to anchor on, so
            // the result is "bad" and unavailable.
            if (programStart <= 0L) {
                return new ArchiveInfo(false, "bad", "", 0L, 0);
            }
            // EPG epoch is UTC; shift it into the local clock
            long zoneOffsetSec = 0L;
            try {
                zoneOffsetSec = TimeZone.getDefault().getOffset(programStart * 1000L) / 1000L;
            } catch (Exception e) {
            }
            // Example: programStart 1000 with a zone offset of +3600 gives startEpochMs = (3600 +
            // 1000) × 1000 = 4,600,000.
            startEpochMs = (zoneOffsetSec + programStart) * 1000L;
        }
        ArchiveInfo info;
        if (programStart <= 0L) {
            info = new ArchiveInfo(false, "bad", "", 0L, 0);
        } else {
            // The EPG shift is added before comparing with now. apiFloorSec aligns the start down
            // to a whole minute, e.g. 1000 becomes 960.
            long apiStartSec = programStart + offsetSec;
            long apiFloorSec = Math.floorDiv(apiStartSec, 60L) * 60L;
            // Example: a programme started 90 seconds ago is "recent" and refused, while one
            // started 130 seconds ago is offered.
            if (nowSec - apiStartSec < 120L) {
                info = new ArchiveInfo(false, "recent", "", 0L, 0);
            } else {
                // Example with offset 0: programStart 1000 and now 2830 give a start of 960 and a
                // duration of (1870 + 59) / 60 = 32, plus 5 extra minutes, so 37 minutes. The
                // start text uses startEpochMs floored to a minute, e.g. 1,000,000 ms becomes
                // 960,000.
                long roundedMs = Math.floorDiv(offsetSec * 1000L + startEpochMs, 60000L) * 60000L;
                info = new ArchiveInfo(true, "", TimeshiftUtils.formatTime(roundedMs), apiFloorSec,
                        (int) ((Math.max(0L, nowSec - apiFloorSec) + 59L) / 60L) + 5);
            }
        }
        return info;
    }

    /**
     * resetStatus also clears the status retry count and any pending status retry. Quality
     * fallback flags are always cleared so buildStreamUrl returns to the preferred container.
     */
    public final void reloadStream(boolean resetStatus) {
        if (resetStatus) {
            statusRetryCount = 0;
            statusHandler.removeCallbacks(statusRetryRunnable);
        }
        hideOsdMessage();
        resetButton.setVisibility(View.GONE);
        previousButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The arrows were just made visible. playCurrentChannel then hides the one at a list edge.
        isChangingQuality = false;
        isTrying720 = false;
        playCurrentChannel();
    }

    /**
     * Session ids of 0 or less are ignored. The previous enhancer is released before a new one is
     * bound to the session, and any failure leaves loudnessEnhancer null.
     */
    public final void applyLoudness(int audioSessionId) {
        try {
            if (audioSessionId <= 0) {
                return;
            }
            AudioEffect effect = loudnessEnhancer;
            if (effect != null) {
                effect.release();
            }
            loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            // The effect-control broadcast uses the player's own session id, not the argument.
            // playCurrentChannel passes player.getAudioSessionId(), so the two match there.
            setAudioEffectSession(true);
        } catch (Exception e) {
            loudnessEnhancer = null;
        }
        // The controller gets the current boost and enhancer, which may be null after a failure,
        // so it can reapply the boost level on the new session.
        PlaybackController controller = playerWrapper;
        if (controller != null && audioSessionId > 0) {
            controller.setLoudness(audioSessionId, volumeBoost, loudnessEnhancer);
        }
    }

    /**
     * Starts playback of the channel at the shared position. It returns silently when data or
     * network is missing (a toast is shown), when there is no player, or when the position is out
     * of range. After that it updates the title and favourite icon, resolves a live or timeshift
     * URL, hands off to an external player if configured, builds a source matching the URL type,
     * starts playback, and records the channel in the recent list.
     */
    public final void playCurrentChannel() {
        if (showErrorIfUnavailable()) {
            return;
        }
        if (player == null) {
            return;
        }
        if (Callback.getArrayListLive().isEmpty()) {
            return;
        }
        if (Callback.getPlayPosLive() < 0 || Callback.getPlayPosLive() >= Callback.getArrayListLive().size()) {
            Callback.getPlayPosLive();
            return;
        }
        // The click listener on the channel-list view is set again on every play.
        findViewById(R.id.ll_channels_list).setOnClickListener(new PlayerControlClickListener2(this, (byte) 0));
        if (resetButton.getVisibility() == View.VISIBLE) {
            resetButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        channelTitleView.setText(Callback.getArrayListLive().get(Callback.getPlayPosLive()).getName());
        // Favourites exist only for the "one_ui" and "stream" logins, so the icon is updated only
        // for them.
        if (settings.getLoginType().equals("one_ui") || settings.getLoginType().equals("stream")) {
            favButton.setImageResource(channelListRepo.hasLiveEntry("fav_live",
                    Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID())
                    ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        }
        // With an archive window the URL points at the timeshift endpoint. Otherwise
        // buildStreamUrl supplies the live URL.
        ArchiveInfo archive = archiveInfo;
        String streamUrl;
        if (archive != null) {
            streamUrl = "";
            if (player != null) {
                long nowSec = System.currentTimeMillis() / 1000L;
                // Reached when a catch-up stream is reloaded, for example by a reconnect, rather
                // than freshly started by watchFromStart.
                if (!isTimeMachinePlaying) {
                    // Re-anchor the archive window on the position currently being watched
                    long positionMs = player.getCurrentPosition();
                    boolean available = archive.available;
                    long startSec = archive.startSec;
                    if (available) {
                        // Example: window start 960, player at 600,000 ms, now 2830. 600 + 960 =
                        // 1560 is below now and is already minute-aligned, so the new start is
                        // 1560. The new duration is (2830 − 1560 + 59) / 60 = 22, plus 5, so 27
                        // minutes.
                        long pointSec = Math.floorDiv(Math.min(Math.max(0L, positionMs) / 1000L + startSec, nowSec), 60L) * 60L;
                        if (pointSec < startSec) {
                            pointSec = startSec;
                        }
                        // The new start text adds the elapsed offset to the window's original
                        // start text, parsed here with a zone value of 0.
                        Matcher matcher = TimeshiftUtils.pattern.matcher((String) archive.startText);
                        if (matcher.find()) {
                            String startText = TimeshiftUtils.formatTime((pointSec - startSec) * 1000L
                                    + TimeshiftUtils.toEpochMillis(Integer.parseInt(matcher.group(1)),
                                    Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)),
                                    Integer.parseInt(matcher.group(4)), Integer.parseInt(matcher.group(5)), 0));
                            int durationMinutes = (int) ((Math.max(0L, nowSec - pointSec) + 59L) / 60L) + 5;
                            archive = new ArchiveInfo(true, "", startText, pointSec, durationMinutes);
                        }
                    }
                    // The window is stored back even when unchanged, so a later reload starts from
                    // this re-anchored point.
                    archiveInfo = archive;
                }
                // The flag is used up here, so only the first play after watchFromStart skips
                // re-anchoring.
                isTimeMachinePlaying = false;
                ItemChannel channel = currentChannel();
                if (channel != null) {
                    String serverUrl = settings.getServerUrl("");
                    String username = settings.getUsername();
                    String password = settings.getPassword();
                    String streamId = channel.getStreamID();
                    // Without an available window or a stream id, streamUrl stays "" and the
                    // fallback below switches to live.
                    if (archive.available && streamId != null && !streamId.isEmpty()) {
                        StringBuilder url = new StringBuilder();
                        String base;
                        // Strips every trailing slash before appending the path, so a base ending
                        // in "//" loses both.
                        for (base = serverUrl.trim(); base.endsWith("/"); base = base.substring(0, base.length() - 1)) {
                        }
                        // Each query value is URL-encoded, and the duration is sent in minutes as
                        // computed for the window.
                        streamUrl = url.append(base).append("/streaming/timeshift.php?username=")
                                .append(TimeshiftUtils.urlEncode(username))
                                .append("&password=").append(TimeshiftUtils.urlEncode(password))
                                .append("&stream=").append(TimeshiftUtils.urlEncode(streamId))
                                .append("&start=").append(TimeshiftUtils.urlEncode((String) archive.startText))
                                .append("&duration=").append(TimeshiftUtils.urlEncode(String.valueOf(archive.durationMinutes)))
                                .toString();
                    }
                }
            }
        } else {
            streamUrl = buildStreamUrl();
        }
        // An empty archive URL drops catch-up state and retries with the live URL. If that is
        // empty too, nothing is played.
        if (streamUrl == null || streamUrl.isEmpty()) {
            if (archiveInfo != null) {
                clearPlaybackState();
                streamUrl = buildStreamUrl();
            }
            if (streamUrl == null || streamUrl.isEmpty()) {
                return;
            }
        }
        // The URL and title are kept for casting.
        currentLiveUrl = streamUrl;
        currentChannelTitle = Callback.getArrayListLive().get(Callback.getPlayPosLive()).getName();

        // Launch external player if the user enabled that setting.
        SettingsSession session = settings;
        // When the external-player setting is on and the hand-off succeeds, the activity finishes
        // and nothing is prepared locally. If the hand-off fails, playback continues in the
        // built-in player.
        if (session.getOverrides().overrideBoolean("external_player",
                ((SharedPreferences) session.preferences).getBoolean("is_external_player", false))
                && StreamUtils.openExternalPlayer(this, streamUrl,
                Callback.getArrayListLive().get(Callback.getPlayPosLive()).getName())) {
            finish();
            return;
        }
        try {
            Telemetry.startSession(this, archiveInfo != null ? "catchup" : "live", streamUrl);
        } catch (Exception e) {
        }
        Uri uri = Uri.parse(streamUrl);
        // Classifier results 0 to 3 select the DASH, SmoothStreaming, HLS and RTSP factories. Any
        // other value falls back to a progressive source.
        int streamType = ArrayUtil.classifyUri(uri);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        MediaSource mediaSource;
        switch (streamType) {
            case 0:
                // Chunks load through the shared httpFactory, which reports to the bandwidth
                // meter, while manifests use a fresh factory created without the meter.
                mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(httpFactory),
                        createDataSourceFactory(false)).createMediaSource(mediaItem);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(httpFactory),
                        createDataSourceFactory(false)).createMediaSource(mediaItem);
                break;
            case 2:
                mediaSource = new HlsMediaSource.Factory(httpFactory).createMediaSource(mediaItem);
                break;
            case 3:
                mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                break;
            default: {
                // Progressive sources use a fresh extractor holder. DRM is unsupported unless the
                // media item carries a DRM configuration, and the provider lambda hands that
                // single manager to the factory.
                DataSourceHolder extractors = new DataSourceHolder();
                ProgressiveMediaExtractor.Factory extractorsFactory = playerId -> new BundledExtractorsAdapter(extractors);
                Object lock = new Object();
                DefaultLoadErrorHandlingPolicy loadPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                DrmSessionManager drmSessionManager;
                DrmSessionManager drmSession = null;
                if (drmConfiguration == null) {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    synchronized (lock) {
                        if (!drmConfiguration.equals(null)) {
                            drmSession = new DefaultDrmSessionManagerProvider().get(mediaItem);
                        }
                        drmSessionManager = drmSession;
                    }
                }
                // The default load-error policy is used, and the continue-loading check runs every
                // 1,048,576 bytes (1 MiB).
                mediaSource = new ProgressiveMediaSource.Factory(httpFactory, extractorsFactory).setDrmSessionManagerProvider(item -> drmSessionManager)
                        .setLoadErrorHandlingPolicy(loadPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                break;
            }
        }
        // Replaces whatever source was loaded before, so a channel switch needs no separate clear.
        player.setMediaSource(mediaSource);

        // Re-attach Loudness Enhancer to the new player session.
        applyLoudness(player.getAudioSessionId());
        // Cleared for each new source so recovery timing starts fresh for this stream.
        lastHiddenRecoveryMs = 0L;
        player.prepare();
        player.setPlayWhenReady(true);
        isPausedByUser = false;
        playPauseButton.setImageResource(R.drawable.ic_pause);
        playPauseButton.setVisibility(View.VISIBLE);
        // With a connected cast session, the stream goes to the cast device and local playback is
        // paused with the play icon shown.
        CastSession cast = castSession;
        if (cast != null && cast.isConnected()) {
            castCurrentStream();
            player.setPlayWhenReady(false);
            playPauseButton.setImageResource(R.drawable.ic_play);
        }

        // Update prev/next arrow visibility for the new channel position
        int pos = Callback.getPlayPosLive();
        int lastPos = Callback.getArrayListLive().size() - 1;
        // Example: in a list of 10, position 0 hides previous and position 9 hides next. A
        // single-channel list hides both.
        previousButton.setVisibility(pos > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(pos < lastPos ? View.VISIBLE : View.INVISIBLE);

        // Persist to recent list
        if (settings.getLoginType().equals("one_ui") || settings.getLoginType().equals("stream")) {
            try {
                channelListRepo.addLiveChannel("recent_live",
                        Callback.getArrayListLive().get(Callback.getPlayPosLive()),
                        ((SharedPreferences) settings.preferences).getInt("live_limit", 20));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Locking swaps the icon and accessibility text, shows the overlay, disables the controller
     * and shows the unlock content. Unlocking hides the overlay, cancels its hide timer and
     * restores the controller.
     */
    public final void setScreenLocked(boolean locked) {
        isScreenLocked = locked;
        ImageView button = lockButton;
        if (button != null) {
            button.setImageResource(locked ? R.drawable.ic_lock : R.drawable.ic_unlock);
            lockButton.setContentDescription(getString(locked ? R.string.unlock : R.string.lock_player));
        }
        View overlay = screenLockOverlay;
        if (overlay != null) {
            if (locked) {
                overlay.setVisibility(View.VISIBLE);
            } else {
                overlay.setVisibility(View.GONE);
                screenLockOverlay.removeCallbacks(screenLockHideRunnable);
            }
        }
        // Re-enable/disable player controls
        CustomPlayerView view = playerView;
        // Controller use and auto-show both follow the lock state, so a locked screen cannot bring
        // the controls back by touch.
        if (view != null) {
            boolean useController = !locked;
            view.setUseController(useController);
            playerView.setControllerAutoShow(useController);
            if (locked) {
                playerView.c();
            } else {
                playerView.i();
            }
        }
        // Showing the overlay content restarts its 3-second auto-hide, while unlocking hides it at
        // once.
        if (locked) {
            showLockOverlay();
            return;
        }
        hideLockControls();
    }

    /**
     * Shows the unlock content fully opaque and unscaled, focuses the unlock button for remote
     * users, and restarts the 3-second timer that hides it.
     */
    public final void showLockOverlay() {
        if (screenLockOverlay != null) {
            View content = screenLockOverlayImageView;
            if (content != null) {
                // Any fade in progress is cancelled and alpha and scale are reset, so content
                // caught halfway through hiding is shown in full.
                content.animate().cancel();
                screenLockOverlayImageView.setAlpha(1.0F);
                screenLockOverlayImageView.setScaleX(1.0F);
                screenLockOverlayImageView.setScaleY(1.0F);
                screenLockOverlayImageView.setVisibility(View.VISIBLE);
                View unlock = unlockButton;
                if (unlock != null) {
                    unlock.requestFocus();
                }
                screenLockOverlay.removeCallbacks(screenLockHideRunnable);
                // Removing before posting restarts the timer on each tap instead of stacking hide
                // calls.
                screenLockOverlay.postDelayed(screenLockHideRunnable, 3000L);
            }
        }
    }

    /**
     * Cancels the pending auto-hide first so that an earlier message's timer cannot clear this
     * one.
     */
    public final void showOsdMessage(String text, long durationMs) {
        CustomPlayerView view = playerView;
        if (view != null) {
            // The compound drawable and highlight are cleared so leftovers from the volume display
            // do not decorate the text.
            view.removeCallbacks(view.hideMessageRunnable);
            TextView messageView = playerView.messageView;
            if (messageView != null) {
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                playerView.setHighlight(false);
            }
            playerView.setCustomErrorMessage(text);
            // A duration of 0 or less keeps the message until hideOsdMessage is called. Number
            // entry relies on this.
            if (durationMs > 0L) {
                playerView.postDelayed(playerView.hideMessageRunnable, durationMs);
            }
        }
    }

    /**
     * Builds the options list from the features currently available: stats, report, subtitles,
     * watch from start or back to live, loudness, status line and help. Labels and actions are
     * kept in step, so label i runs action i.
     */
    public final void showOptionsMenu() {
        if (!isFinishing() && player != null) {
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<ActionRunnable2> actions = new ArrayList<>();
            if (statsOverlay != null && isStatsEnabled()) {
                labels.add(getString(statsOverlay.isOverlayVisible() ? R.string.po_stats_on : R.string.po_stats_off));
                actions.add(new ActionRunnable2(this, (byte) 14));
            }
            if (ReportHelper.isReportEnabled(settings)) {
                labels.add(getString(R.string.po_report));
                actions.add(new ActionRunnable2(this, (byte) 16));
            }
            if (settings.getOverrides().isEnabled("sub_menu")) {
                labels.add(getString(R.string.sub_panel_title));
                actions.add(new ActionRunnable2(this, (byte) 18));
            }
            // This entry reads "back to live" during catch-up and "watch from start" when a
            // timeshift is possible.
            if (archiveInfo != null || canTimeshift()) {
                labels.add(getString(archiveInfo != null ? R.string.p4_back_live : R.string.p4_watch_start));
                actions.add(new ActionRunnable2(this, (byte) 19));
            }
            PlaybackController controller = playerWrapper;
            if (controller != null && controller.boostEnabled) {
                labels.add(controller.getLoudnessLabel());
                actions.add(new ActionRunnable2(this, (byte) 20));
            }
            PlaybackController controller2 = playerWrapper;
            if (controller2 != null && ClassNames.hasStatusLine(controller2.mode)) {
                labels.add(playerWrapper.getStatusLabel());
                actions.add(new ActionRunnable2(this, (byte) 0));
            }
            if (HelpActivity.isSupportContactAvailable(this)) {
                labels.add(getString(R.string.po_get_help));
                actions.add(new ActionRunnable2(this, (byte) 1));
            }
            // With no available feature, no dialog is shown. Failures while showing it are
            // ignored.
            if (!labels.isEmpty()) {
                try {
                    new AlertDialog.Builder(this, R.style.ThemeDialog)
                            .setTitle(R.string.po_title)
                            .setItems(labels.toArray(new String[0]), new ListListener(actions, (byte) 2))
                            .show();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * When the sleep preferences permit "sleep_default", the work is handed to runIfPermitted and
     * the picker is not shown.
     */
    public final void showSleepTimerDialog() {
        CatalogStore prefs = sleepPrefs;
        if (prefs != null && prefs.isPermitted("sleep_default")) {
            sleepPrefs.runIfPermitted(new DelayedPush((byte) 3), "sleep_default");
            return;
        }
        String[] options = new String[6];
        options[0] = getString(R.string.sleep_timer_off);
        String option15 = "15 " + getString(R.string.minutes);
        String option30 = "30 " + getString(R.string.minutes);
        String option45 = "45 " + getString(R.string.minutes);
        String option60 = "60 " + getString(R.string.minutes);
        String option90 = "90 " + getString(R.string.minutes);
        options[1] = option15;
        options[2] = option30;
        options[3] = option45;
        options[4] = option60;
        options[5] = option90;
        // Labels and optionValues share indices, so choice 2 means 30 minutes and choice 0 turns
        // the timer off.
        int[] optionValues = {0, 15, 30, 45, 60, 90};
        new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(R.string.sleep_timer)
                .setItems(options, new DialogClickListener2(this, optionValues, (byte) 8))
                .show();
    }

    /**
     * Shows a single-choice dialog of audio tracks when audio is true, otherwise of video
     * qualities, with the current selection checked. Does nothing when there is no player.
     */
    public final void showAudioTrackDialog(boolean audio) {
        Dialog2 current = player;
        if (current == null) {
            return;
        }
        if (audio) {
            ClickListener6 callback = new ClickListener6(this, (byte) 9);
            Tracks tracks = current.getCurrentTracks();
            ArrayList<Tracks.Group> audioGroups = new ArrayList<>();
            UnmodifiableListIterator iterator = tracks.getGroups().listIterator(0);
            while (iterator.hasNext()) {
                Tracks.Group group = (Tracks.Group) iterator.next();
                // Type 1 is the audio track type. Tracks from every audio group are flattened into
                // one list.
                if (group.getType() == 1) {
                    audioGroups.add(group);
                }
            }
            if (audioGroups.isEmpty()) {
                Toast.makeText(this, "No audio tracks available", Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle("Select Audio Track");
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<Pair<Integer, Integer>> selections = new ArrayList<>(); // (groupIndex, trackIndex)
            int selectedIndex = -1;
            for (int groupIndex = 0; groupIndex < audioGroups.size(); groupIndex++) {
                Tracks.Group group = audioGroups.get(groupIndex);
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    Format format = group.getTrackFormat(trackIndex);
                    String label;
                    if (format == null) {
                        label = getString(R.string.track_unknown);
                    } else {
                        StringBuilder text = new StringBuilder();
                        String name = format.label;
                        int sampleRate = format.sampleRate;
                        int channelCount = format.channelCount;
                        String language = format.language;
                        // Format label first, otherwise the language name in the device's
                        // language. A language code that Locale.Builder rejects is shown raw.
                        if (name != null) {
                            text.append(name);
                        } else if (language != null) {
                            try {
                                String displayLanguage = new Locale.Builder().setLanguage(language.trim()).build()
                                        .getDisplayLanguage();
                                if (!displayLanguage.isEmpty()) {
                                    text.append(displayLanguage);
                                }
                            } catch (IllegalArgumentException e) {
                                text.append(language);
                            }
                        }
                        // Unknown channel counts and sample rates are -1 and are left out. An
                        // audio track with no label, language "en", 2 channels and 48000 Hz reads
                        // "English (2ch) 48kHz" on an English device.
                        if (channelCount != -1) {
                            text.append(" (");
                            text.append(channelCount);
                            text.append("ch)");
                        }
                        if (sampleRate != -1) {
                            text.append(" ");
                            // Integer division truncates, so 44100 Hz shows as "44kHz".
                            text.append(sampleRate / 1000);
                            text.append("kHz");
                        }
                        label = StreamUtils.builderOrDefault(text, getString(R.string.track_unknown));
                    }
                    labels.add(label);
                    // selections runs parallel to labels and records each entry's group and track
                    // index, so a chosen row maps back to its track.
                    selections.add(new Pair<>(Integer.valueOf(groupIndex), Integer.valueOf(trackIndex)));
                    // If several tracks are selected, the last one is checked. If none is, the
                    // index stays -1 and nothing is checked.
                    if (group.isTrackSelected(trackIndex)) {
                        selectedIndex = selections.size() - 1;
                    }
                }
            }
            builder.setChoiceItems(labels.toArray(new String[0]), selectedIndex,
                    new DialogClickListener2(selections, callback, (byte) 2));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.showDialog();
            return;
        }
        // Video branch: entry 0 is "auto", so flattened track k appears at index k + 1, and auto
        // stays checked when no track is selected.
        ClickListener6 callback = new ClickListener6(this, (byte) 10);
        Tracks tracks = current.getCurrentTracks();
        ArrayList<String> labels = new ArrayList<>();
        labels.add(getString(R.string.track_auto));
        UnmodifiableListIterator iterator = tracks.getGroups().listIterator(0);
        int selectedIndex = 0;
        int index = 0;
        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            // Type 2 is the video track type.
            if (group.getType() == 2) {
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    Format format = group.getTrackFormat(trackIndex);
                    String label;
                    if (format == null) {
                        label = getString(R.string.track_unknown_quality);
                    } else {
                        int bitrate = format.bitrate;
                        float frameRate = format.frameRate;
                        StringBuilder text = new StringBuilder();
                        int height = format.height;
                        if (height != -1) {
                            text.append(height);
                            text.append("p");
                        }
                        // The frame rate is truncated, so 29.97 fps shows as 29.
                        if (frameRate != -1.0F) {
                            text.append(" @ ");
                            text.append((int) frameRate);
                            text.append("fps");
                        }
                        if (bitrate != -1) {
                            text.append(" - ");
                            // Example: height 1080, 25 fps and 4,500,000 bps read "1080p @ 25fps -
                            // 4.50 Mbps". Locale.US keeps the decimal point fixed.
                            text.append(String.format(Locale.US, "%.2f Mbps", Float.valueOf(bitrate / 1E06F)));
                        }
                        label = StreamUtils.builderOrDefault(text, getString(R.string.track_unknown_quality));
                    }
                    labels.add(label);
                    // Selection is tracked by the running flattened index, so groups of other
                    // types do not shift the offsets.
                    if (group.isTrackSelected(trackIndex)) {
                        selectedIndex = index + 1;
                    }
                    index++;
                }
            }
        }
        Pair<List<String>, Integer> pair = new Pair<>(labels, selectedIndex);
        // The list is wrapped in a Pair only to hand labels and the checked index to the builder
        // together.
        AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle(getString(R.string.select_video_track));
        builder.setChoiceItems(pair.first.toArray(new CharSequence[0]), pair.second,
                new DialogListener(callback, (byte) 9));
        builder.setNegativeButton(android.R.string.cancel, null).showDialog();
    }

    /**
     * If reading the override throws, stats count as enabled.
     */
    public final boolean isStatsEnabled() {
        try {
            return settings.getOverrides().isEnabled("stats_overlay");
        } catch (Exception e) {
            return true;
        }
    }

    /** Moves to the previous/next category and shows its channels in the list. */
    public final void switchCategory(int delta) {
        ArrayList categories = categoryList;
        if (categories != null && !categories.isEmpty()) {
            ArrayList list = categoryList;
            int index = categoryIndex;
            int newIndex = -1;
            // Moves with wrap-around. From index 0 with 5 categories, -1 goes to 4. From the unset
            // -1, +1 goes to 0 and -1 goes to floorMod(−2, 5) = 3.
            if (delta > 0) {
                if (list != null && !list.isEmpty()) {
                    index++;
                    newIndex = Math.floorMod(index, list.size());
                }
            } else if (list != null && !list.isEmpty()) {
                index--;
                newIndex = Math.floorMod(index, list.size());
            }
            // The index is stored even if the category turns out empty, in which case the channel
            // list below stays as it was.
            if (newIndex >= 0) {
                categoryIndex = newIndex;
                CategoryItem category = (CategoryItem) categoryList.get(newIndex);
                String categoryId = category.id;
                CachePolicy cache = new CachePolicy(this);
                int keepPos = 0;
                ArrayList<ItemChannel> channels;
                // Reserved ids load favourites, recent channels or the whole playlist. Any other
                // id loads that category from the cache.
                if ("__fav__".equals(categoryId)) {
                    channels = new LocalDatabase(this).getLiveFavorites("fav_live", false);
                } else if ("__recent__".equals(categoryId)) {
                    channels = new LocalDatabase(this).getLiveFavorites("recent_live", false);
                } else if ("playlist".equals(categoryId)) {
                    channels = cache.getPlaylistChannels();
                } else {
                    channels = cache.getChannelsByCategory(categoryId);
                }
                // Swapping the shared list does not restart playback. The playing stream keeps
                // running, and only the position is remapped into the new list.
                if (!channels.isEmpty()) {
                    List<ItemChannel> oldList = Callback.getArrayListLive();
                    int oldPos = Callback.getPlayPosLive();
                    String playingStreamId;
                    if (oldPos >= 0 && oldPos < oldList.size()) {
                        playingStreamId = oldList.get(oldPos).getStreamID();
                    } else {
                        playingStreamId = null;
                    }
                    ArrayList<String> streamIds = new ArrayList<>();
                    for (ItemChannel channel : channels) {
                        streamIds.add(channel.getStreamID());
                    }
                    // If the playing stream is in the new list, its index becomes the position.
                    // Otherwise the position falls to 0 even though a different stream is still
                    // playing.
                    if (playingStreamId != null) {
                        int found = streamIds.indexOf(playingStreamId);
                        if (found >= 0) {
                            keepPos = found;
                        }
                    }
                    // From here on, zapping, number entry and the arrow buttons work on the new
                    // category's channels.
                    Callback.setArrayListLive(channels);
                    Callback.setPlayPosLive(keepPos);
                    TextView categoryView = findViewById(R.id.tv_chl_cat);
                    if (categoryView != null) {
                        categoryView.setText(category.name);
                    }
                    RecyclerView recyclerView = findViewById(R.id.rv_dialog);
                    ChannelAdapter3 adapter = new ChannelAdapter3(this, channels, new ClickListener6(this, (byte) 5));
                    recyclerView.setAdapter(adapter);
                    recyclerView.scrollToPosition(keepPos);
                    adapter.selectedOrWidth = keepPos;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Acts as a toggle: during catch-up it returns to live. Otherwise it checks archive support
     * and the window, then restarts the current programme from its beginning.
     */
    public final void watchFromStart() {
        if (archiveInfo != null) {
            returnToLive();
            return;
        }
        if (!isFinishing() && player != null) {
            ItemChannel channel = currentChannel();
            boolean archiveSupported = ClassNames.supportsArchive(settings);
            int message = R.string.p4_restart_na;
            // The same checks as canTimeshift, except that computeArchiveInfo runs separately so
            // its reason can choose the toast text.
            if (archiveSupported && channel != null && channel.getTvArchive() == 1 && programStartSec > 0L
                    && !settings.getLoginType().equals("playlist")) {
                ArchiveInfo info = computeArchiveInfo();
                String reason = (String) info.reason;
                // Unavailable windows show a reason-specific toast where one exists, and the
                // generic "not available" text otherwise.
                if (!info.available) {
                    if ("recent".equals(reason)) {
                        message = R.string.p4_restart_recent;
                    } else if ("archive".equals(reason)) {
                        message = R.string.p4_restart_archive;
                    }
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Pending buffer-timeout, reconnect and status-retry callbacks are removed so they
                // cannot act on the stream being replaced.
                reconnectHandler.removeCallbacks(bufferTimeoutRunnable);
                reconnectHandler.removeCallbacks(reconnectRunnable);
                statusHandler.removeCallbacks(statusRetryRunnable);
                player.stop();
                // Setting the window and the time-machine flag before playCurrentChannel makes it
                // use this window as computed, without re-anchoring.
                archiveInfo = info;
                isTimeMachinePlaying = true;
                isHistoryPlayback = false;
                consecutiveFailCount = 0;
                isTrying720 = false;
                stallReported = false;
                playCurrentChannel();
                // retryRunnable fires 5 seconds after the catch-up starts. clearPlaybackState
                // removes it if the user returns to live first.
                handler.removeCallbacks(retryRunnable);
                handler.postDelayed(retryRunnable, 5000L);
                TextView titleView = epgTitleView;
                CharSequence title;
                if (titleView == null) {
                    title = "";
                } else {
                    title = titleView.getText();
                }
                // The OSD names the programme using whatever text the EPG title view shows.
                showOsdMessage(getString(R.string.p4_restart_osd, title != null ? title.toString() : ""), 2500L);
                updateBackToLiveButton();
                return;
            }
            Toast.makeText(this, R.string.p4_restart_na, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the overlay and confirms the new state in a 1.2-second OSD message. Does nothing when
     * stats are unavailable.
     */
    public final void toggleStatsOverlay() {
        if (statsOverlay != null && isStatsEnabled()) {
            PlayerStatsOverlay stats = statsOverlay;
            stats.setOverlayEnabled(!stats.isOverlayVisible());
            showOsdMessage(getString(statsOverlay.isOverlayVisible() ? R.string.po_stats_on : R.string.po_stats_off), 1200L);
        }
    }

    /**
     * Out-of-range positions are ignored. Adult channels outside the opening category go through a
     * dialog whose callback performs the switch.
     */
    public final void switchChannelChecked(int targetPos) {
        if (targetPos >= 0 && targetPos < Callback.getArrayListLive().size()) {
            if (!isChannelAdult(targetPos)) {
                switchToChannel(targetPos);
                return;
            }
            DialogHelper.showChildCountDialog(this, targetPos, new ClickListener6(this, (byte) 4));
        }
    }

    /**
     * Requires a valid last position that differs from the current one. Otherwise it shows "no
     * last channel". The switch still goes through the adult check.
     */
    public final void switchToLastChannel() {
        int target = lastLivePlayPos;
        if (target >= 0 && target < Callback.getArrayListLive().size() && lastLivePlayPos != Callback.getPlayPosLive()) {
            switchChannelChecked(lastLivePlayPos);
            return;
        }
        Toast.makeText(this, R.string.live_no_last, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches the shared position and resets per-channel state (archive, reconnect and status
     * counters, subtitle path, stats counters, EPG generation), then plays. The position must be
     * in range and data and network must be available.
     */
    public final void switchToChannel(int pos) {
        if (!showErrorIfUnavailable() && pos >= 0 && pos < Callback.getArrayListLive().size()) {
            int previous = Callback.getPlayPosLive();
            // Watch time is credited and the last channel updated only on a real change, so
            // reselecting the same channel keeps the previous last channel.
            if (previous != pos) {
                lastLivePlayPos = previous;
                recordWatchTime();
            }
            Callback.setPlayPosLive(pos);
            // Any catch-up session ends, so the new channel always starts live.
            clearPlaybackState();
            PlaybackController controller = playerWrapper;
            if (controller != null) {
                StatsTracker monitor = controller.monitor;
                if (monitor != null) {
                    monitor.active = false;
                    monitor.lastLevel = -1.0F;
                }
            }
            statusRetried = false;
            statusRetryCount = 0;
            statusHandler.removeCallbacks(statusRetryRunnable);
            // Incrementing the sequence changes the value that later status requests carry.
            // Pending status retries are removed just above.
            statusRequestSeq++;
            SubtitleDelayController subtitles = subtitleDelayController;
            String num = "";
            if (subtitles != null) {
                // The subtitle path is set to "" so the next channel starts without the previous
                // one's subtitle file.
                subtitles.setSubtitlePath("");
            }
            PlayerStatsOverlay stats = statsOverlay;
            if (stats != null) {
                stats.rebufferCount = 0;
                stats.wasBuffering = false;
                stats.decoderInfo = "";
                stats.trackInfo = "";
            }
            consecutiveFailCount = 0;
            isChangingQuality = false;
            isTrying720 = false;
            // Bumping the generation makes buildStreamUrl fetch EPG for the new channel, and the
            // pending EPG refresh for the old one is removed.
            epgGeneration++;
            epgHandler.removeCallbacks(epgRunnable);
            reconnectHandler.removeCallbacks(bufferTimeoutRunnable);
            playCurrentChannel();
            Dialog2 current = player;
            // State 2 is buffering. A 20-second timeout is armed so a stream that never leaves
            // buffering gets handled.
            if (current != null && current.getPlaybackState() == 2) {
                reconnectHandler.removeCallbacks(bufferTimeoutRunnable);
                reconnectHandler.postDelayed(bufferTimeoutRunnable, 20000L);
            }
            // The channel banner appears only when no controls, list or info panel cover the
            // screen, and only if the position was not changed during playCurrentChannel.
            if (!isFinishing() && !controlsVisible && !isChannelListVisible && pos == Callback.getPlayPosLive()) {
                ItemChannel channel = Callback.getArrayListLive().get(pos);
                StringBuilder text = new StringBuilder();
                if (channel != null) {
                    String number = channel.getNum();
                    if (number != null) {
                        num = number.trim();
                    }
                }
                // A channel without a number shows its 1-based position, e.g. index 4 shows "5
                // Name", followed by the name for 2.5 seconds.
                showOsdMessage(text.append(num.isEmpty() ? String.valueOf(pos + 1) : num).append("  ")
                        .append(channel.getName()).toString(), 2500L);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player_live;
    }

    /**
     * Updates the caption icon, which is filled when an enabled, supported text track is selected,
     * and sets visibility of the caption, video-track and audio-track buttons. Does nothing while
     * finishing.
     */
    public final void updateCaptionAndTrackButtons(boolean checkSubtitles, boolean showVideoTracks, boolean showAudioTracks) {
        if (isFinishing()) {
            return;
        }
        int ccIcon = R.drawable.ic_closed_captioning;
        if (checkSubtitles) {
            Dialog2 current = player;
            if (current != null) {
                try {
                    // Type 3 is the text track type. When it is disabled in the parameters, the
                    // icon stays hollow without scanning. The labelled break stops at the first
                    // selected, supported text track.
                    if (!current.getTrackSelectionParameters().disabledTrackTypes.contains(3)) {
                        UnmodifiableListIterator iterator = current.getCurrentTracks().getGroups().listIterator(0);
                        search:
                        while (iterator.hasNext()) {
                            Tracks.Group group = (Tracks.Group) iterator.next();
                            if (group.getType() == 3) {
                                for (int i = 0; i < group.length; i++) {
                                    if (group.isTrackSelected(i) && SubtitleUtils.isSupportedTextTrack(group.getTrackFormat(i))) {
                                        ccIcon = R.drawable.ic_closed_captioning_fill;
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // The icon is set before the visibility, so a button that becomes visible never shows a
        // stale icon.
        captionButton().setImageResource(ccIcon);
        int ccVisibility;
        if (settings.getOverrides().isEnabled("sub_menu")) {
            ccVisibility = View.VISIBLE;
        } else {
            ccVisibility = View.GONE;
        }
        // Visibility is written only when it changes, which avoids needless layout passes on
        // frequent refreshes.
        if (captionButton.getVisibility() != ccVisibility) {
            captionButton.setVisibility(ccVisibility);
        }
        videoTracksButton.setVisibility(showVideoTracks ? View.VISIBLE : View.GONE);
        // The audio button needs both the caller's flag and the "audio_tracks" feature. The video
        // button needs only the flag.
        audioTracksButton.setVisibility(!showAudioTracks || !settings.getOverrides().isEnabled("audio_tracks")
                ? View.GONE : View.VISIBLE);
    }

    /**
     * Set in onCreate from the subtitle panel button and used by the accessor below and by
     * updateCaptionAndTrackButtons.
     */
    public ImageView captionButton;

    private ImageView captionButton() {
        return captionButton;
    }

    /**
     * Below the system maximum, volume keys change the stream volume. At the maximum, up raises a
     * loudness boost and down lowers an existing boost before normal volume takes over. The
     * display hides 800 ms after the last press.
     */
    public final void adjustVolume(boolean up, boolean isFirstDown) {
        CustomPlayerView view = playerView;
        view.removeCallbacks(view.hideMessageRunnable);
        boolean boostAllowed = isFirstDown;
        int currentVolume = VolumeUtils.getVolume(this, false, audioManager);
        int maxVolume = VolumeUtils.getVolume(this, true, audioManager);
        boolean isNotMuted = currentVolume != 0;
        // Leaving the maximum drops any boost, so boost only ever stacks on top of full volume.
        if (currentVolume != maxVolume) {
            volumeBoost = 0;
        }
        // A boost step is allowed only on the first key-down (not auto-repeat), only when an
        // enhancer exists, and only in a controller mode that permits loudness.
        if (loudnessEnhancer != null) {
            PlaybackController controller = playerWrapper;
            if (controller != null && !ClassNames.allowsLoudness(controller.mode)) {
                boostAllowed = false;
            }
        } else {
            boostAllowed = false;
        }
        // At maximum with no boost and the down key, the normal volume UI lowers the volume
        // instead of touching the boost.
        if (currentVolume == maxVolume) {
            int boost = volumeBoost;
            if (boost != 0 || up) {
                PlaybackController controller = playerWrapper;
                volumeBoost = VolumeUtils.adjustBoost(playerView, loudnessEnhancer, boost, up, boostAllowed, maxVolume,
                        controller == null ? 0 : controller.audioProcessor.fallbackGain());
            } else {
                // fallbackGain is passed to adjustBoost, and 0 is used when there is no
                // controller.
                VolumeUtils.showVolumeUI(this, audioManager, playerView, up, currentVolume);
            }
        } else {
            VolumeUtils.showVolumeUI(this, audioManager, playerView, up, currentVolume);
        }
        // The mute icon reflects the volume read before this change, and the highlight marks an
        // active boost.
        playerView.setIconVolume(isNotMuted);
        playerView.setHighlight(volumeBoost > 0);
        playerView.postDelayed(playerView.hideMessageRunnable, 800L);
    }

    /**
     * Shows programme progress only when a valid start and end exist and the EPG title is visible.
     * Otherwise the bar is hidden.
     */
    public final void updateEpgProgress() {
        if (epgProgressBar == null) {
            return;
        }
        long start = epgStartSec;
        if (start > 0L && epgEndSec > start) {
            View titleView = epgTitleView;
            if (titleView != null && titleView.getVisibility() == View.VISIBLE) {
                long nowSec = System.currentTimeMillis() / 1000L;
                long startSec = epgStartSec;
                // Progress is computed on a 0 to 1000 scale: start 1000, end 4600 and now 2800
                // give 1800 × 1000 / 3600 = 500. Values before the start or after the end are
                // clamped to 0 or 1000.
                long progress = (nowSec - startSec) * 1000L / (epgEndSec - startSec);
                epgProgressBar.setProgress((int) Math.max(0L, Math.min(1000L, progress)));
                epgProgressBar.setVisibility(View.VISIBLE);
                return;
            }
        }
        epgProgressBar.setVisibility(View.GONE);
    }

    /**
     * Builds the map lazily under categoryNameLock so the background loader and the main thread do
     * not both build it. Later calls return the cached map.
     */
    public final Map getCategoryNames() {
        HashMap names;
        synchronized (categoryNameLock) {
            names = categoryNameMap;
            // Only categories judged adult are stored, id to name, so a lookup for any other id
            // returns null.
            if (names == null) {
                HashMap map = new HashMap<>();
                try {
                    ArrayList categories = new CachePolicy(getApplicationContext()).loadCategories("json_live_cat");
                    for (Object item : categories) {
                        ItemCat cat = (ItemCat) item;
                        String name = cat.getName();
                        // The null name check guards isAdultContent, and the null second argument
                        // means only the category name is tested.
                        if (name != null && StreamUtils.isAdultContent(name, null)) {
                            map.put(cat.getId(), name);
                        }
                    }
                } catch (Exception e) {
                }
                // A failed load still caches the empty map, so the build is not retried for this
                // activity.
                categoryNameMap = map;
                return map;
            }
        }
        return names;
    }

    /**
     * Refreshes the labels of the info-panel rows that exist. Rows that were never created are
     * skipped.
     */
    public final void updateInfoLabels() {
        TextView statsView = statsToggleView;
        if (statsView != null) {
            PlayerStatsOverlay stats = statsOverlay;
            if (stats != null) {
                statsView.setText(getString(stats.isOverlayVisible() ? R.string.po_stats_on : R.string.po_stats_off));
            }
        }
        TextView boostView = loudnessView;
        if (boostView != null) {
            PlaybackController controller = playerWrapper;
            if (controller != null) {
                boostView.setText(controller.getLoudnessLabel());
                TrackState2 state;
                float alpha;
                // The loudness row is dimmed to half opacity when boost is off, muted or disabled.
                if (controller.boostEnabled && !(state = controller.boostState).muted && !state.disabled) {
                    alpha = 1.0F;
                } else {
                    alpha = 0.5F;
                }
                loudnessView.setAlpha(alpha);
            }
        }
        TextView lineView = statusLineView;
        if (lineView != null) {
            PlaybackController controller = playerWrapper;
            if (controller != null) {
                lineView.setText(controller.getStatusLabel());
            }
        }
        if (watchStartView != null) {
            // The watch-start row follows the same rule as the back-to-live tile.
            boolean visible = archiveInfo != null || canTimeshift();
            watchStartView.setVisibility(visible ? View.VISIBLE : View.GONE);
            watchStartView.setText(archiveInfo != null ? R.string.p4_back_live : R.string.p4_watch_start);
        }
    }

    /** Key of the adult category a channel belongs to, or null when it isn't adult content. */
    public final String getChannelFilterKey(ItemChannel channel) {
        if (channel != null) {
            String catName = channel.getCatName();
            // Resolution order for the category name: the channel's own name, then its id through
            // the adult-only category map, then the stream-id map filled in the background. The
            // last one is used only when the channel has no id.
            if (catName == null || catName.trim().isEmpty()) {
                String catId = channel.getCatId();
                HashMap streamCategories = channelCatMap;
                String resolved;
                // Because getCategoryNames holds only adult categories, a non-adult id resolves to
                // null and then to "".
                if (catId != null && !catId.isEmpty()) {
                    resolved = (String) ((HashMap) getCategoryNames()).get(catId);
                } else if (streamCategories != null) {
                    resolved = (String) streamCategories.get(channel.getStreamID());
                } else {
                    resolved = null;
                }
                catName = resolved == null ? "" : resolved;
            }
            // Category matches give one shared key per category, lowercased and trimmed, so "  Foo
            // Bar " becomes "c:foo bar" and all of its channels share it.
            if (!catName.trim().isEmpty() && Boolean.TRUE.equals(StreamUtils.matchesAdultPattern(catName))) {
                return "c:" + catName.trim().toLowerCase(Locale.ROOT);
            }
            // Otherwise the channel name is tested, and a match gives a key unique to that stream,
            // "n:" plus its stream id.
            String name = channel.getName();
            if (name != null && !name.isEmpty() && Boolean.TRUE.equals(StreamUtils.matchesAdultPattern(name))) {
                return "n:" + channel.getStreamID();
            }
        }
        return null;
    }

    /**
     * Uses 12-hour "hh:mm a" when the time-format setting is false and 24-hour "HH:mm" otherwise,
     * or when settings are not yet loaded.
     */
    public final void updateClock() {
        if (clockView == null) {
            return;
        }
        SettingsSession session = settings;
        String pattern = session != null && !session.isTimeFormat() ? "hh:mm a" : "HH:mm";
        DateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        clockView.setText(format.format(new Date()));
    }

    /**
     * Does nothing outside catch-up. Archive state is cleared even while finishing, but the live
     * restart happens only with a player and while not finishing.
     */
    public final void returnToLive() {
        if (archiveInfo != null) {
            clearPlaybackState();
            if (!isFinishing() && player != null) {
                reconnectHandler.removeCallbacks(bufferTimeoutRunnable);
                reconnectHandler.removeCallbacks(reconnectRunnable);
                player.stop();
                consecutiveFailCount = 0;
                isChangingQuality = false;
                isTrying720 = false;
                playCurrentChannel();
                showOsdMessage(getString(R.string.p4_back_live), 1500L);
            }
        }
    }

    /**
     * Labels the video by height: 2160 and up "4K", 1440 "2K", 1080 "FHD", 720 "HD". Lower
     * positive heights show the number, e.g. 576 shows "576p", and an unknown height shows "--".
     * The clock is refreshed as well.
     */
    public final void updateResolutionLabel() {
        if (resolutionView != null) {
            Dialog2 current = player;
            String label;
            if (current != null) {
                current.refreshFormats();
                if (current.videoFormat != null) {
                    Dialog2 active = player;
                    active.refreshFormats();
                    int height = active.videoFormat.height;
                    // Formats are refreshed before reading, so the label follows the format
                    // currently playing.
                    if (height >= 2160) {
                        label = "4K";
                    } else if (height >= 1440) {
                        label = "2K";
                    } else if (height >= 1080) {
                        label = "FHD";
                    } else if (height >= 720) {
                        label = "HD";
                    } else if (height > 0) {
                        label = height + "p";
                    } else {
                        label = "--";
                    }
                } else {
                    label = "--";
                }
            } else {
                label = "--";
            }
            resolutionView.setText(label);
        }
        updateClock();
    }

    /**
     * Builds the HTTP stack for media loading. The meter is attached only when requested, so
     * manifest factories created with false do not count toward bandwidth estimates.
     */
    public final DefaultDataSource.Factory createDataSourceFactory(boolean withBandwidthMeter) {
        BandwidthMeter meter = withBandwidthMeter ? bandwidthMeter : null;
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // Every call installs a new CookieManager as the process default. onCreate therefore
        // restores the shared manager after its own call.
        CookieHandler.setDefault(manager);
        DefaultHttpDataSource.Factory config = new DefaultHttpDataSource.Factory();
        // A configured agent name takes precedence, and a blank one falls back to ArrayUtil's
        // generated user agent.
        config.setUserAgent(settings.getAgentName().isEmpty()
                ? ArrayUtil.getUserAgent(this, "Z4IPTV") : settings.getAgentName());
        config.setTransferListener(meter);
        // Connect timeout of 10 seconds. Redirects between http and https are followed, and POST
        // is kept across 302 redirects.
        config.setConnectTimeoutMs(10000);
        config.setAllowCrossProtocolRedirects(true);
        config.setKeepPostFor302Redirects(true);
        // DefaultDataSource.Factory wraps the HTTP factory so non-network URIs such as files and
        // content URIs can also be opened.
        return new DefaultDataSource.Factory(this, config);
    }

    /**
     * Shows the tile during catch-up or when timeshift is possible. The icon and description flip
     * between back to live and watch from start, and the info rows are refreshed when the panel
     * exists.
     */
    public final void updateBackToLiveButton() {
        boolean inArchive = archiveInfo != null;
        boolean visible = inArchive || canTimeshift();
        View tile = backToLiveLayout;
        if (tile != null) {
            tile.setVisibility(visible ? View.VISIBLE : View.GONE);
            backToLiveLayout.setContentDescription(getString(inArchive ? R.string.p4_back_live : R.string.p4_watch_start));
        }
        ImageView icon = backToLiveButton2;
        if (icon != null) {
            icon.setImageResource(inArchive ? R.drawable.ic_skip_next : R.drawable.ic_skip_previous);
        }
        if (watchStartView != null) {
            updateInfoLabels();
        }
    }

    /**
     * Drops pending digits and cancels their commit. The OSD is hidden only when digits were
     * pending, so unrelated messages stay up.
     */
    public final void clearNumberEntry() {
        numberCommitHandler.removeCallbacks(numberCommitRunnable);
        if (numberBuffer.length() > 0) {
            numberBuffer.setLength(0);
            hideOsdMessage();
        }
    }

    /**
     * The icon follows the timer state even when the info panel's sleep row has not been created
     * yet.
     */
    public final void updateSleepTimerLabel() {
        ImageView icon = sleepIcon;
        if (icon != null) {
            icon.setImageResource(sleepMinutes > 0 ? R.drawable.ic_timer_start : R.drawable.ic_timer);
        }
        if (sleepTitleView == null) {
            return;
        }
        String status = sleepMinutes > 0
                ? sleepMinutes + " " + getString(R.string.minutes)
                : getString(R.string.sleep_timer_off);
        sleepTitleView.setText(getString(R.string.sleep_timer) + ": " + status);
    }

    /**
     * Handles remote and keyboard input before views see it, and the order matters. Category
     * arrows come first while the list is open, then idle tracking, gesture-overlay keys, long
     * INFO, captions, swallowing of key-ups for consumed key-downs, then digit entry and channel
     * keys when no overlay is up. Anything left goes to the base class and then onKeyDown.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Stays -1 when the buffer cannot be parsed, and findChannelIndexByNumber returns -1 for
        // it.
        int typedNumber = -1;
        // Left/right switch categories while the channel list is open
        if (isChannelListVisible && categoryList != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                switchCategory(-1);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                switchCategory(1);
                return true;
            }
        }
        // Category arrows return before this point, so they do not reset the idle time.
        interactionTracker.lastInteractionMs = SystemClock.elapsedRealtime();
        interactionTracker.idleMs = 0L;
        int keyCode = event.getKeyCode();
        // While a gesture is active, key-downs are consumed and remembered so their key-ups are
        // swallowed too.
        if (gestureOverlay != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                int activeKey = gestureKeyCode;
                if (activeKey != 0 && keyCode == activeKey) {
                    gestureKeyCode = 0;
                    return true;
                }
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN && gestureOverlay.isGestureActive()) {
                gestureKeyCode = keyCode;
                return true;
            }
        }
        // Only the first auto-repeat of a held INFO key (repeat count 1) opens the options menu. A
        // short press is handled further down.
        if (keyCode == KeyEvent.KEYCODE_INFO && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 1 && !isScreenLocked && !isPipMode) {
            showOptionsMenu();
            return true;
        }
        // The captions key is always consumed in this state, but only an initial press opens the
        // panel, so holding it opens one panel.
        if (keyCode == KeyEvent.KEYCODE_CAPTIONS && player != null && playerView != null && !isScreenLocked
                && !isChannelListVisible && !isInfoVisible && !isPipMode) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                showSubMenu();
            }
            return true;
        }
        // A key-up whose key-down was consumed here is swallowed once and the marker cleared.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int consumedKey = lastKeyCode;
            if (consumedKey != 0 && keyCode == consumedKey) {
                lastKeyCode = 0;
                return true;
            }
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int repeatCount = event.getRepeatCount();
            if (player != null) {
                CustomPlayerView view = playerView;
                if (view != null && !controlsVisible && !isChannelListVisible && !isInfoVisible && !isScreenLocked
                        && !isPipMode) {
                    boolean first = repeatCount == 0;
                    int digit;
                    // Both top-row and numpad digits map to 0 to 9.
                    if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                        digit = keyCode - KeyEvent.KEYCODE_0;
                    } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
                        digit = keyCode - KeyEvent.KEYCODE_NUMPAD_0;
                    } else {
                        digit = -1;
                    }
                    if (digit >= 0) {
                        // Only an initial press adds a digit, and only with "number_entry"
                        // enabled. The key is consumed either way.
                        if (first && settings.getOverrides().isEnabled("number_entry")) {
                            numberBuffer.append(digit);
                            // Keep only last 4 digits
                            if (numberBuffer.length() > 4) {
                                numberBuffer.deleteCharAt(0);
                            }
                            String typed = numberBuffer.toString();
                            try {
                                typedNumber = Integer.parseInt(typed.trim());
                            } catch (Exception e) {
                            }
                            // Typing 1, 2, 3, 4, 5 leaves "2345" in the buffer. The OSD previews
                            // that number and, if it matches, the channel name, shown without
                            // timeout.
                            int matchPos = findChannelIndexByNumber(typedNumber);
                            String name;
                            if (matchPos >= 0) {
                                name = Callback.getArrayListLive().get(matchPos).getName();
                            } else {
                                name = null;
                            }
                            showOsdMessage(name != null && !name.isEmpty()
                                    ? "CH " + numberBuffer + "  " + name : "CH " + numberBuffer, 0L);
                            // Each digit restarts the 2-second commit timer, so the number is
                            // committed 2 seconds after the last digit.
                            numberCommitHandler.removeCallbacks(numberCommitRunnable);
                            numberCommitHandler.postDelayed(numberCommitRunnable, 2000L);
                        }
                        lastKeyCode = keyCode;
                        return true;
                    }
                    if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER
                            && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_PAGE_UP
                                || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            if (first) {
                                clearNumberEntry();
                                // With inverted keys, channel-up zaps backwards. Up keys normally
                                // move forward through the list.
                                if (invertChannelKeys) {
                                    if (!showErrorIfUnavailable()) {
                                        zapChannel(-1);
                                    }
                                } else if (!showErrorIfUnavailable()) {
                                    zapChannel(1);
                                }
                            }
                            lastKeyCode = keyCode;
                            return true;
                        }
                        if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN || keyCode == KeyEvent.KEYCODE_PAGE_DOWN
                                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            if (first) {
                                clearNumberEntry();
                                if (invertChannelKeys) {
                                    if (!showErrorIfUnavailable()) {
                                        zapChannel(1);
                                    }
                                } else if (!showErrorIfUnavailable()) {
                                    zapChannel(-1);
                                }
                            }
                            lastKeyCode = keyCode;
                            return true;
                        }
                        // The last-channel and blue keys toggle back to the previous channel after
                        // discarding pending digits.
                        if (keyCode == KeyEvent.KEYCODE_LAST_CHANNEL || keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
                            if (first) {
                                clearNumberEntry();
                                switchToLastChannel();
                            }
                            lastKeyCode = keyCode;
                            return true;
                        }
                        // Menu and left open the channel list when it is not already showing and
                        // the list has channels.
                        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (first && !Callback.getArrayListLive().isEmpty()) {
                                clearNumberEntry();
                                toggleChannelList(true);
                            }
                            lastKeyCode = keyCode;
                            return true;
                        }
                        // A short INFO press goes to the player view's own handling.
                        if (keyCode == KeyEvent.KEYCODE_INFO) {
                            if (first) {
                                view.i();
                            }
                            lastKeyCode = keyCode;
                            return true;
                        }
                    } else if (numberBuffer.length() != 0) {
                        // OK/Enter commits pending digits
                        commitNumberEntry();
                        lastKeyCode = keyCode;
                        return true;
                    }
                }
            }
        }
        // Unconsumed keys, including OK/Enter with no pending digits, continue to the base class
        // and reach onKeyDown.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Any touch counts as interaction and resets idle tracking before normal dispatch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        interactionTracker.lastInteractionMs = SystemClock.elapsedRealtime();
        interactionTracker.idleMs = 0L;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sends the current live URL to a connected cast device as a live stream of unknown length
     * (-1) with a MIME type from the URL and the channel title. It returns when there is no
     * session, no URL, no remote client, or the client reports no media session. Errors are
     * ignored.
     */
    public final void castCurrentStream() {
        CastSession session = castSession;
        if (session != null && session.isConnected()) {
            String url = currentLiveUrl;
            if (url != null && !url.isEmpty()) {
                try {
                    // The title falls back to the app name when no channel title is known. The
                    // subtitle is always the app name.
                    MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
                    String title = currentChannelTitle;
                    String titleText = title == null ? getString(R.string.app_name) : title;
                    metadata.putString(MediaMetadata.KEY_TITLE, titleText);
                    String subtitle = getString(R.string.app_name);
                    metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
                    String streamUrl = currentLiveUrl;
                    // The content type is guessed from the URL text.
                    String mimeType = FormatUtils.getMimeType(streamUrl);
                    MediaInfo info = new MediaInfo.Builder(streamUrl).setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                            .setContentType(mimeType).setMetadata(metadata).setStreamDuration(-1L).build();
                    CastPlayer cast = castSession;
                    // These checks require the main thread. All callers here run on it.
                    CastUtils.checkMainThread("Must be called from the main thread.");
                    if (cast.remoteClient != null) {
                        CastPlayer activeCast = castSession;
                        CastUtils.checkMainThread("Must be called from the main thread.");
                        CastRemoteClient client = activeCast.remoteClient;
                        CastMediaRequest request = new CastMediaRequest(info, null, Boolean.TRUE, -1L, 1.0, null, null,
                                null, null, null, null, 0L);
                        CastUtils.checkMainThread("Must be called from the main thread.");
                        // Without a media session the request is not sent and the not-supported
                        // path is taken instead.
                        if (!client.hasMediaSession()) {
                            CastRemoteClient.createNotSupported();
                            return;
                        }
                        CastRemoteClient.execute(new CastLoadTask(client, request, (byte) 1));
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns true after a toast when the live list is empty or the device is offline. Callers
     * abort their action when it returns true.
     */
    public final boolean showErrorIfUnavailable() {
        if (Callback.getArrayListLive().isEmpty()) {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_no_data_found), 0);
            return true;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return true;
        }
        return false;
    }

    /**
     * Clearing programStartSec and programStartTime turns timeshift off, so the tile is refreshed
     * before the EPG texts are emptied.
     */
    public final void clearEpg() {
        epgCurrentText = "";
        epgNextText = "";
        epgEndSec = 0L;
        epgStartSec = 0L;
        programStartSec = 0L;
        programStartTime = "";
        updateBackToLiveButton();
        epgTitleView.setText("");
        epgTimeView.setText("");
        updateEpgProgress();
    }

    /**
     * Opening requires a playing player with a known video format, and otherwise asks the user to
     * wait. Extra rows (sleep, stats, report, loudness, status, watch start) are created once,
     * when first needed, and reused when the panel reopens.
     */
    public final void toggleMediaInfo(boolean show) {
        if (show) {
            Dialog2 current = player;
            if (current != null) {
                boolean playing = current.isPlaying();
                Dialog2 active = player;
                active.refreshFormats();
                boolean hasVideo = active.videoFormat != null;
                if (!playing || !hasVideo) {
                    Toasty.makeText(this, Boolean.TRUE, getString(R.string.please_wait_a_minute), 0);
                    return;
                }
                playerView.c();
                // Padding on the player view shrinks the video to make room for the panel. Closing
                // sets it back to 0.
                playerView.setPadding(100, 100, 100, 100);
                isInfoVisible = true;
                findViewById(R.id.ll_media).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_close).setOnClickListener(new PlayerControlClickListener2(this, (byte) 2));
                findViewById(R.id.back_player_info).setOnClickListener(new PlayerControlClickListener2(this, (byte) 3));
                if (isTvBox) {
                    findViewById(R.id.back_player_info).requestFocus();
                }
                String videoInfo = StreamUtils.videoInfo(player, true);
                ((TextView) findViewById(R.id.text_info_video)).setText(videoInfo);
                String audioInfo = StreamUtils.audioInfo(player);
                TextView audioView = findViewById(R.id.text_info_audio);
                audioView.setText(audioInfo);
                // Sleep timer row below the media details
                try {
                    // The sleep row is appended below the audio details the first time only, and
                    // copies their text color and size.
                    if (sleepTitleView == null) {
                        ViewParent parent = audioView.getParent();
                        if (parent instanceof LinearLayout) {
                            ViewGroup group = (LinearLayout) parent;
                            TextView row = new TextView(this);
                            row.setTextColor(audioView.getTextColors());
                            row.setTextSize(0, audioView.getTextSize());
                            row.setBackgroundResource(R.drawable.bg_card_info);
                            // The padding scales with density: at 2.0 it is 16 px vertically and
                            // 32 px horizontally.
                            int pad = (int) (getResources().getDisplayMetrics().density * 8.0F);
                            int padHorizontal = pad << 1;
                            row.setPadding(padHorizontal, pad, padHorizontal, pad);
                            row.setFocusable(true);
                            row.setClickable(true);
                            row.setOnClickListener(new PlayerControlClickListener2(this, (byte) 27));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.bottomMargin = pad;
                            group.addView(row, params);
                            sleepTitleView = row;
                        }
                    }
                    updateSleepTimerLabel();
                } catch (Exception e) {
                }
                try {
                    ViewParent parent = audioView.getParent();
                    if (parent instanceof LinearLayout) {
                        LinearLayout layout = (LinearLayout) parent;
                        // Each row is added only once its feature is available and it does not
                        // exist yet, so reopening never duplicates rows.
                        if (statsToggleView == null && statsOverlay != null && isStatsEnabled()) {
                            (statsToggleView = addInfoRow(layout, audioView))
                                    .setOnClickListener(new PlayerControlClickListener2(this, (byte) 22));
                        }
                        if (reportView == null && ReportHelper.isReportEnabled(settings)) {
                            (reportView = addInfoRow(layout, audioView)).setText(R.string.po_report);
                            reportView.setOnClickListener(new PlayerControlClickListener2(this, (byte) 23));
                        }
                        if (loudnessView == null) {
                            PlaybackController controller = playerWrapper;
                            if (controller != null && controller.boostEnabled) {
                                (loudnessView = addInfoRow(layout, audioView))
                                        .setOnClickListener(new PlayerControlClickListener2(this, (byte) 24));
                            }
                        }
                        if (statusLineView == null) {
                            PlaybackController controller = playerWrapper;
                            if (controller != null && ClassNames.hasStatusLine(controller.mode)) {
                                (statusLineView = addInfoRow(layout, audioView))
                                        .setOnClickListener(new PlayerControlClickListener2(this, (byte) 25));
                            }
                        }
                        if (watchStartView == null && ClassNames.supportsArchive(settings)) {
                            (watchStartView = addInfoRow(layout, audioView))
                                    .setOnClickListener(new PlayerControlClickListener2(this, (byte) 26));
                        }
                        updateInfoLabels();
                    }
                } catch (Exception e) {
                }
            }
            return;
        }
        // Closing restores the full-size player and hides the panel. The created rows stay for the
        // next opening.
        playerView.setPadding(0, 0, 0, 0);
        isInfoVisible = false;
        findViewById(R.id.vw_close).setVisibility(View.GONE);
        findViewById(R.id.ll_media).setVisibility(View.GONE);
    }

    /**
     * Cancels the pending auto-hide, removes the text and clears the drawable and highlight left
     * by the volume display.
     */
    public final void hideOsdMessage() {
        CustomPlayerView view = playerView;
        if (view != null) {
            view.removeCallbacks(view.hideMessageRunnable);
            playerView.setCustomErrorMessage(null);
            TextView messageView = playerView.messageView;
            if (messageView != null) {
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                playerView.setHighlight(false);
            }
        }
    }

    /**
     * Opening builds a new adapter over the shared list, highlighting and scrolling to the playing
     * channel, and shows the category header when enabled. Closing restores the player view and
     * hides the list and header.
     */
    public final void toggleChannelList(boolean show) {
        CustomPlayerView view = playerView;
        if (show) {
            view.c();
            playerView.setPadding(100, 100, 100, 100);
            isChannelListVisible = true;
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setOnClickListener(new PlayerControlClickListener2(this, (byte) 1));
            RecyclerView recyclerView = findViewById(R.id.rv_dialog);
            // The layout manager and animator are set on every opening together with the new
            // adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new ListItemAnimator());
            List<ItemChannel> channels = Callback.getArrayListLive();
            ClickListener6 listener = new ClickListener6(this, (byte) 1);
            // The same click callback type is used as in switchCategory, so taps work the same
            // after a category change.
            ChannelAdapter3 adapter = new ChannelAdapter3(this, channels, listener);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(Callback.getPlayPosLive());
            adapter.selectedOrWidth = Callback.getPlayPosLive();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);

            // Category row above the list; hidden when disabled or only one category exists
            View categoryRow = findViewById(R.id.ll_chl_cat);
            if (categoryRow != null) {
                boolean catsEnabled = false;
                try {
                    catsEnabled = settings.getOverrides().isEnabled("chlist_cats");
                } catch (Exception e) {
                }
                // Categories are shown only with "chlist_cats" enabled. Failure to read the flag
                // counts as disabled.
                if (!catsEnabled) {
                    categoryRow.setVisibility(View.GONE);
                } else {
                    // The category list is built only on the first opening and reused afterwards.
                    if (categoryList == null) {
                        try {
                            CachePolicy cache = new CachePolicy(this);
                            ArrayList<CategoryItem> categories = new ArrayList<>();
                            // Playlist logins get a single "Playlist" entry. Other logins get one
                            // entry per cached category with its channel count and an adult flag.
                            if ("playlist".equals(settings.getLoginType())) {
                                int count = cache.getPlaylistChannels().size();
                                categories.add(new CategoryItem("playlist", count, "Playlist", false));
                            } else {
                                for (ItemCat cat : (List<ItemCat>) cache.getCachedCategories("json_live_cat", "")) {
                                    ArrayList categoryChannels = cache.getChannelsByCategory(cat.getId());
                                    String id = cat.getId();
                                    String name = cat.getName();
                                    boolean adult = StreamUtils.isAdultContent(cat.getName(), cat.getName());
                                    int count = categoryChannels.size();
                                    categories.add(new CategoryItem(id, count, name, adult));
                                }
                            }
                            LocalDatabase database = new LocalDatabase(this);
                            ArrayList favorites = database.getLiveFavorites("fav_live", false);
                            ArrayList recents = database.getLiveFavorites("recent_live", false);
                            // Favourite and recent entries are offered only when non-empty, with
                            // their sizes. The adult-password flag is passed along to
                            // buildCategoryList.
                            categoryList = ResourceCompat.buildCategoryList(!favorites.isEmpty(), favorites.size(),
                                    !recents.isEmpty(), recents.size(), categories,
                                    ContentLockHelper.hasAdultPassword(this));
                            int resolvedIndex = -1;
                            categoryIndex = -1;
                            List<ItemChannel> allLive = Callback.getArrayListLive();
                            int pos = Callback.getPlayPosLive();
                            // The header starts on the playing channel's category, matched by id.
                            // It stays -1 when the channel has no id or its category is not in the
                            // list.
                            if (pos >= 0 && pos < allLive.size()) {
                                String currentCatId = allLive.get(pos).getCatId();
                                ArrayList list = categoryList;
                                if (list != null && currentCatId != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (currentCatId.equals(((CategoryItem) list.get(i)).id)) {
                                            resolvedIndex = i;
                                            break;
                                        }
                                    }
                                }
                                categoryIndex = resolvedIndex;
                            }
                        } catch (Exception e) {
                            categoryList = null;
                        }
                    }
                    ArrayList list = categoryList;
                    // The header needs more than one category, since a single one leaves nothing
                    // to switch to.
                    if (list != null && list.size() > 1) {
                        categoryRow.setVisibility(View.VISIBLE);
                        TextView categoryView = findViewById(R.id.tv_chl_cat);
                        if (categoryView != null) {
                            int index = categoryIndex;
                            if (index >= 0 && index < categoryList.size()) {
                                categoryView.setText(((CategoryItem) categoryList.get(categoryIndex)).name);
                            }
                        }
                        View previousCategory = findViewById(R.id.iv_chl_cat_prev);
                        View nextCategory = findViewById(R.id.iv_chl_cat_next);
                        if (previousCategory != null) {
                            previousCategory.setOnClickListener(new PlayerControlClickListener2(this, (byte) 4));
                        }
                        if (nextCategory != null) {
                            nextCategory.setOnClickListener(new PlayerControlClickListener2(this, (byte) 5));
                        }
                    } else {
                        categoryRow.setVisibility(View.GONE);
                    }
                }
            }
            if (isTvBox) {
                recyclerView.requestFocus();
            }
        } else {
            // Closing also hides the category header so it does not linger over the video.
            view.setPadding(0, 0, 0, 0);
            isChannelListVisible = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.rv_dialog).setVisibility(View.GONE);
            View categoryRow = findViewById(R.id.ll_chl_cat);
            if (categoryRow != null) {
                categoryRow.setVisibility(View.GONE);
            }
        }
    }

    public final void closeOverlays() {
        if (isChannelListVisible) {
            toggleChannelList(false);
            return;
        }
        if (isInfoVisible) {
            toggleMediaInfo(false);
        }
    }

    /** Steps through the list in the given direction, skipping locked adult channels. */
    public final void zapChannel(int direction) {
        int size = Callback.getArrayListLive().size();
        int current = Callback.getPlayPosLive();
        // A list of one or no channels goes straight to index 0. switchToChannel rejects it when
        // the list is empty.
        if (size <= 1) {
            switchToChannel(0);
            return;
        }
        boolean skipped = false;
        for (int step = 1; step < size; step++) {
            // Double modulo keeps the result in range for negative steps: size 5, current 0,
            // direction −1 gives ((−1 % 5) + 5) % 5 = 4. Current 4, direction +1 gives 0.
            int candidate = ((direction * step + current) % size + size) % size;
            if (!isChannelAdult(candidate)) {
                // The skip toast appears only when at least one adult channel was passed on the
                // way, and only once per activity.
                if (skipped && !adultSkipToastShownThisSession) {
                    adultSkipToastShownThisSession = true;
                    Toast.makeText(this, R.string.live_adult_skipped, Toast.LENGTH_SHORT).show();
                }
                switchToChannel(candidate);
                return;
            }
            skipped = true;
        }
        // Reached when every other channel is adult content outside the opening category.
        Toast.makeText(this, R.string.live_no_other_channel, Toast.LENGTH_SHORT).show();
    }

    /**
     * Commits typed digits: the buffer and OSD are cleared, then the channel whose number matches
     * is switched to through the adult check. An unknown number shows "not found" for 2.5 seconds.
     */
    public final void commitNumberEntry() {
        numberCommitHandler.removeCallbacks(numberCommitRunnable);
        if (numberBuffer.length() != 0) {
            int number = 0;
            try {
                // An unparsable buffer leaves number at 0, which finds no channel and shows no
                // message.
                number = Integer.parseInt(numberBuffer.toString());
            } catch (NumberFormatException e) {
            }
            numberBuffer.setLength(0);
            hideOsdMessage();
            if (!isFinishing()) {
                int pos = findChannelIndexByNumber(number);
                // A number matching the channel already playing does nothing.
                if (pos < 0) {
                    if (number > 0) {
                        showOsdMessage(getString(R.string.live_ch_not_found, String.valueOf(number)), 2500L);
                    }
                } else if (pos != Callback.getPlayPosLive()) {
                    switchChannelChecked(pos);
                }
            }
        }
    }

    /**
     * Dismiss failures are ignored, and the field is cleared either way so a stale dialog is not
     * held.
     */
    public final void dismissPendingDialog() {
        Dialog dialog = pendingDialog;
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    pendingDialog.dismiss();
                }
            } catch (Exception e) {
            }
            pendingDialog = null;
        }
    }

    /**
     * Enters picture-in-picture only when it is supported and the system permission is allowed.
     * Otherwise it opens the system PiP settings for this app when such a screen exists.
     */
    public final void enterPipMode() {
        if (!isPipSupported()) {
            Toasty.makeText(this, Boolean.TRUE, "PiP not supported or Player not ready", 0);
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            AppOpsManager appOps = (AppOpsManager) getSystemService("appops");
            // 0 is AppOpsManager.MODE_ALLOWED. API 29+ goes through PlatformCompat, and older
            // levels use checkOpNoThrow.
            if ((sdk >= 29 ? PlatformCompat.checkPipOp(appOps, android.os.Process.myUid(), getPackageName())
                    : appOps.checkOpNoThrow("android:picture_in_picture", android.os.Process.myUid(),
                    getPackageName())) == 0) {
                if (player != null && playerView != null) {
                    // The lock is lifted first so the overlay does not freeze inside the PiP
                    // window.
                    if (isScreenLocked) {
                        setScreenLocked(false);
                    }
                    // Calls while already in PiP do nothing.
                    if (sdk >= 26 && !isInPictureInPictureMode()) {
                        playerView.setControllerAutoShow(false);
                        playerView.c();
                        Dialog2 current = player;
                        current.refreshFormats();
                        TrackFormat format = current.videoFormat;
                        if (format != null) {
                            int height = format.height;
                            int width = format.width;
                            View surfaceView = playerView.getVideoSurfaceView();
                            // Fixing the surface to the video size avoids scaling artefacts during
                            // the PiP transition. It is applied only to a SurfaceView with
                            // positive dimensions.
                            if (surfaceView instanceof SurfaceView) {
                                SurfaceView surface = (SurfaceView) surfaceView;
                                if (width > 0 && height > 0) {
                                    surface.getHolder().setFixedSize(width, height);
                                }
                            }
                        }
                        // Aspect ratio is clamped to the range PiP accepts
                        Rational ratio = new Rational(239, 100);
                        // PiP accepts aspect ratios between 1:2.39 and 2.39:1. A 32:9 video (about
                        // 3.56) is clamped to 239/100, while 16:9 passes unchanged.
                        Rational minRatio = new Rational(100, 239);
                        Rational videoRatio = StreamUtils.aspectRatio(format);
                        if (!(videoRatio.floatValue() > ratio.floatValue())) {
                            if (videoRatio.floatValue() < minRatio.floatValue()) {
                                ratio = minRatio;
                            } else {
                                ratio = videoRatio;
                            }
                        }
                        enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(ratio).build());
                        return;
                    }
                    return;
                }
                Toasty.makeText(this, Boolean.TRUE, "Player not ready", 0);
                return;
            }
        }
        // Reached when the permission is denied, and the user is sent to the settings screen where
        // it can be granted.
        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                Uri.fromParts("package", getPackageName(), null));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Sends a line-status report for "one_ui" and "stream" logins with "line_status_msgs" enabled.
     * When the flag lookup throws, reporting stays on.
     */
    public final void reportLineStatus(int code, int detail, boolean stalled) {
        String loginType = settings.getLoginType();
        boolean enabled;
        if (!"one_ui".equals(loginType) && !"stream".equals(loginType)) {
            enabled = false;
        } else {
            enabled = true;
            try {
                enabled = settings.getOverrides().isEnabled("line_status_msgs");
            } catch (Exception e) {
            }
        }
        if (!enabled) {
            return;
        }
        boolean trying720 = isTrying720;
        boolean retried = statusRetried;
        String message = RetryPolicy2.buildStatusMessage(code, detail, trying720, stalled);
        // The pre-incremented sequence and the current fallback flags are captured when the
        // request is made and handed to the task with the built message.
        int seq = ++statusRequestSeq;
        ApiClient.sendRequest(settings.getServerUrl("player_api.php"), settings.getUsername(), settings.getPassword(),
                new RetryPlayerTask(this, seq, detail, trying720, retried, message, (byte) 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window, theme and fullscreen setup runs before any view lookup so the layout is measured
        // in its final window state.
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.hideNavigationBar(this);
        ActivityHelper.hideStatusBar(this);
        ActivityHelper.setFullscreen(this);
        ActivityHelper.keepScreenOn(this);
        if (Build.VERSION.SDK_INT >= 35) {
            PlatformCompat.enableEdgeToEdge(getWindow());
        }
        // The TV-box flag set here drives many later branches: focus, cast, battery, lock overlay
        // and orientation.
        isTvBox = DeviceUtils.isTvBox(this);
        rewardTimeMs = Callback.getRewardMinutes() * 60000L;
        uiThreadHandler = new ApiClient(this, (byte) 2);
        settings = new SettingsSession(this, (byte) 1);
        channelListRepo = new LocalDatabase(this);
        channelTitleView = findViewById(R.id.tv_player_title);
        resolutionView = findViewById(R.id.tv_live_resolution);
        clockView = findViewById(R.id.tv_live_clock);
        updateResolutionLabel();
        progressBar = findViewById(R.id.pb_player);
        resetButton = findViewById(R.id.iv_reset);
        playPauseButton = findViewById(R.id.iv_play);
        favButton = findViewById(R.id.iv_player_fav);
        captionButton = findViewById(R.id.exo_subtitle_panel);
        videoTracksButton = findViewById(R.id.exo_video_tracks);
        audioTracksButton = findViewById(R.id.exo_audio_tracks);
        epgLayout = findViewById(R.id.ll_player_epg);
        epgTitleView = findViewById(R.id.tv_epg_title);
        epgTimeView = findViewById(R.id.tv_epg_time);
        epgProgressBar = findViewById(R.id.pb_epg_progress);
        sleepIcon = findViewById(R.id.iv_live_sleep);
        SettingsSession session = settings;
        invertChannelKeys = session.getOverrides().overrideBoolean("ch_invert",
                ((SharedPreferences) session.preferences).getBoolean("ch_invert", false));
        // Adult filtering is on only with a non-empty adult password.
        adultFilteringEnabled = !settings.getAdultPassword().isEmpty();
        if (!Callback.getArrayListLive().isEmpty() && Callback.getPlayPosLive() >= 0
                && Callback.getPlayPosLive() < Callback.getArrayListLive().size()) {
            startChannel = Callback.getArrayListLive().get(Callback.getPlayPosLive());
        }
        if (adultFilteringEnabled) {
            // Load the adult category data off the main thread
            Thread thread = new Thread(new ActionRunnable2(this, (byte) 12), "z4-live-adult-cats");
            // Marked daemon so the loader does not keep the process alive if it is still running
            // when the app ends.
            thread.setDaemon(true);
            thread.start();
        }
        previousButton = findViewById(R.id.iv_previous);
        nextButton = findViewById(R.id.iv_next);
        // Long.MIN_VALUE + 1, the value media3 uses as its unset time marker.
        Long unset = -9223372036854775807L;
        Context appContext = getApplicationContext();
        HashMap map = new HashMap<>(8);
        map.put(0, 1000000L);
        map.put(2, unset);
        map.put(3, unset);
        map.put(4, unset);
        map.put(5, unset);
        map.put(10, unset);
        map.put(9, unset);
        map.put(7, unset);
        bandwidthMeter = new BandwidthMeter(appContext, map);
        // The shared factory is created with the bandwidth meter attached, so chunk loads feed the
        // meter.
        httpFactory = createDataSourceFactory(true);
        audioManager = (AudioManager) getSystemService("audio");
        // createDataSourceFactory just installed a fresh cookie manager, and this restores the
        // shared static one as the default.
        CookieHandler defaultHandler = CookieHandler.getDefault();
        if (defaultHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // All track buttons start hidden and the caption icon hollow until tracks are known.
        updateCaptionAndTrackButtons(false, false, false);
        DataSourceHolder extractors = SubtitleUtils.createLoadControl();
        // The controller is created before the renderers because its boost state is passed to them
        // when boost is enabled.
        PlaybackController controller = new PlaybackController(this, settings, isTvBox, true);
        controller.listener = new ClickListener6(this, (byte) 2);
        playerWrapper = controller;
        Boolean drmEnabled = settings.isHardwareDecoding();
        PlaybackController wrapper = playerWrapper;
        DrmConfig renderersFactory = SubtitleUtils.createMediaSource(this, drmEnabled,
                wrapper.boostEnabled ? wrapper.boostState : null);
        DatabaseProvider trackSelector = SubtitleUtils.createTrackParameters(this);
        LoadControlBuilder loadBuilder = new LoadControlBuilder();
        loadBuilder.setBufferDurationsMs(10000, 30000, 1000, 2000);
        Checks.checkState(!loadBuilder.built);
        // The target buffer is 33,554,432 bytes (32 MiB), with time taking priority over size.
        loadBuilder.targetBufferBytes = 33554432;
        loadBuilder.prioritizeTimeOverSize();
        LoadControl loadControl = loadBuilder.build();
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpFactory, extractors);
        PlayerBuilder playerBuilder = new PlayerBuilder(this, renderersFactory);
        playerBuilder.setTrackSelector(trackSelector);
        playerBuilder.setLoadControl(loadControl);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        player = playerBuilder.build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        player.setAudioAttributes(audioAttributes, true);
        // Handling for audio becoming noisy is turned on only off TV boxes.
        player.player.setHandleAudioBecomingNoisy(!isTvBox);
        // Any previous releaser is released before a new one is created for this player.
        PlayerReleaser releaser = playerReleaser;
        if (releaser != null) {
            releaser.release();
        }
        try {
            playerReleaser = new PlayerCreator(this, player).create();
        } catch (Exception e) {
        }
        // The controller is attached only after the player exists, and the view is bound to the
        // same player.
        playerWrapper.attach(player, new TaskDispatcher(this, (byte) 16));
        (playerView = findViewById(R.id.nSoftsPlayerView)).setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new SelectionState(this));
        playerView.setControllerVisibilityListener(new ClickListener6(this, (byte) 3));
        SubtitleUtils.applySubtitleStyle(this, playerView);
        if (playerView != null) {
            SettingsSession aspectSession = settings;
            // Saved aspect 1 means fill (scalingMode 2), 2 means zoom (3), and anything else means
            // fit (1).
            int savedScaleMode = aspectSession.getOverrides().getInt(
                    ((SharedPreferences) aspectSession.preferences).getInt("default_aspect", 0), "aspect_default");
            if (savedScaleMode == 1) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                scalingMode = 2;
            } else if (savedScaleMode == 2) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                scalingMode = 3;
            } else {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                scalingMode = 1;
            }
        }
        SubtitleUtils.applySubtitleStyle(this, playerView);
        // The listener is kept in a field so onDestroy can remove it before releasing the player.
        playerListener = new LivePlayerListener(this);
        player.addListener(playerListener);
        player.player.addAnalyticsListener(new TrackSelectionListener((byte) 1));
        sleepPrefs = new CatalogStore((byte) 10, new ClickListener6(this, (byte) 6), new ActionRunnable2(this, (byte) 17), false);
        // The optional helpers below are each built in their own try block, so one failing leaves
        // its field null without stopping the rest of setup.
        try {
            SubtitleDelayController subtitles = new SubtitleDelayController(this, player, playerView.getSubtitleView(), settings);
            subtitles.listener = new ClickListener6(this, (byte) 7);
            subtitleDelayController = subtitles;
        } catch (Exception e) {
            subtitleDelayController = null;
        }
        try {
            // The stats overlay attaches to the overlay frame, or to the player view when there is none
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            statsOverlay = new PlayerStatsOverlay(player, bandwidthMeter,
                    overlayFrameLayout == null ? playerView : overlayFrameLayout, isStatsEnabled());
        } catch (Exception e) {
            statsOverlay = null;
        }
        try {
            View rootView = findViewById(android.R.id.content);
            if (rootView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) rootView;
                gestureOverlay = new GestureOverlay(group, new ClickListener6(this, (byte) 8), settings.isTimeFormat());
            }
        } catch (Exception e) {
            gestureOverlay = null;
        }
        resetButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 9));

        // Help pill below the reset button
        try {
            // The help pill is created once, hidden, under the reset button, centred, and only
            // when the reset button sits in a RelativeLayout.
            if (helpButton == null) {
                View reset = resetButton;
                if (reset != null) {
                    ViewParent parent = reset.getParent();
                    if (parent instanceof RelativeLayout) {
                        ViewGroup group = (RelativeLayout) parent;
                        TextView pill = new TextView(this);
                        pill.setText(R.string.po_get_help);
                        pill.setTextColor(Color.WHITE);
                        pill.setBackgroundResource(R.drawable.focused_btn_player);
                        int pad = (int) (getResources().getDisplayMetrics().density * 8.0F);
                        int padHorizontal = pad << 1;
                        pill.setPadding(padHorizontal, pad, padHorizontal, pad);
                        pill.setFocusable(true);
                        pill.setFocusableInTouchMode(false);
                        pill.setClickable(true);
                        pill.setVisibility(View.GONE);
                        pill.setOnClickListener(new PlayerControlClickListener2(this, (byte) 28));
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.BELOW, resetButton.getId());
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params.topMargin = pad;
                        group.addView(pill, params);
                        helpButton = pill;
                        // A global layout listener on the reset button is registered together with
                        // the pill.
                        resetButton.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
                    }
                }
            }
        } catch (Exception e) {
            helpButton = null;
        }
        playPauseButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 13));

        // Last channel toggle
        View lastChannelLayout = findViewById(R.id.ll_last_channel);
        if (lastChannelLayout != null) {
            lastChannelLayout.setOnClickListener(new PlayerControlClickListener2(this, (byte) 14));
        }
        View sleepLayout = findViewById(R.id.ll_sleep_timer);
        if (sleepLayout != null) {
            sleepLayout.setOnClickListener(new PlayerControlClickListener2(this, (byte) 15));
        }

        // Back-to-live / watch-from-start tile next to the last channel tile (archive hosts only)
        try {
            // The tile is added only for archive-capable logins and only when the last-channel
            // tile sits in a LinearLayout row.
            if (backToLiveLayout == null && lastChannelLayout != null && ClassNames.supportsArchive(settings)) {
                ViewParent parent = lastChannelLayout.getParent();
                if (parent instanceof LinearLayout) {
                    ViewGroup row = (LinearLayout) parent;
                    LinearLayout tile = new LinearLayout(this);
                    tile.setGravity(Gravity.CENTER);
                    tile.setBackgroundResource(R.drawable.focused_btn_player);
                    tile.setFocusable(true);
                    tile.setFocusableInTouchMode(false);
                    tile.setClickable(true);
                    tile.setPadding(lastChannelLayout.getPaddingLeft(), lastChannelLayout.getPaddingTop(),
                            lastChannelLayout.getPaddingRight(), lastChannelLayout.getPaddingBottom());
                    tile.setContentDescription(getString(R.string.p4_watch_start));
                    (backToLiveButton2 = new ImageView(this)).setImageResource(R.drawable.ic_skip_previous);
                    backToLiveButton2.setColorFilter(Color.WHITE);
                    // The icon is 24 dp by default, or takes the sibling icon's fixed width when
                    // it has one.
                    int size = (int) (getResources().getDisplayMetrics().density * 24.0F);
                    // Size like the sibling icon for a consistent look.
                    if (lastChannelLayout instanceof ViewGroup) {
                        ViewGroup lastChannelGroup = (ViewGroup) lastChannelLayout;
                        if (lastChannelGroup.getChildCount() > 0) {
                            View child = lastChannelGroup.getChildAt(0);
                            if (child instanceof ImageView) {
                                View siblingIcon = child;
                                if (siblingIcon.getLayoutParams() != null && siblingIcon.getLayoutParams().width > 0) {
                                    size = siblingIcon.getLayoutParams().width;
                                }
                            }
                        }
                    }
                    tile.addView(backToLiveButton2, new LinearLayout.LayoutParams(size, size));
                    // Clone weight/margins from the original tile so the row layout stays intact.
                    ViewGroup.LayoutParams original = lastChannelLayout.getLayoutParams();
                    LinearLayout.LayoutParams rowParams;
                    if (original instanceof LinearLayout.LayoutParams) {
                        rowParams = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) original);
                    } else {
                        rowParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
                    }
                    // The tile is inserted right after the last-channel tile, with a copy of its
                    // layout params so weights and margins match.
                    row.addView(tile, row.indexOfChild(lastChannelLayout) + 1, rowParams);
                    tile.setOnClickListener(new PlayerButtonClickListener(this, (byte) 4));
                    // It starts hidden, and updateBackToLiveButton shows it once timeshift becomes
                    // possible.
                    tile.setVisibility(View.GONE);
                    backToLiveLayout = tile;
                }
            }
        } catch (Exception e) {
            backToLiveLayout = null;
        }
        if (isTvBox) {
            playPauseButton.requestFocus();
        }
        // Playlist logins have no favourites, so the heart is hidden.
        if (settings.getLoginType().equals("playlist")) {
            favButton.setVisibility(View.GONE);
        }
        favButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 16));
        previousButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 17));
        nextButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 18));
        View multiScreenView = findViewById(R.id.ll_multiple_screen);
        multiScreenView.setOnClickListener(new PlayerControlClickListener2(this, (byte) 19));
        // The multiscreen entry is wired up but hidden unless its feature is enabled.
        if (!settings.getOverrides().isEnabled("multiscreen")) {
            multiScreenView.setVisibility(View.GONE);
        }

        // Cast button (phones/tablets with cast support only)
        MediaRouteButton routeButton = findViewById(R.id.media_route_button);
        if (routeButton != null) {
            // Cast needs a non-TV device with Play Services. Any failure clears both cast
            // references and hides the button.
            if (!isTvBox && StreamUtils.isPlayServicesAvailable(this)) {
                boolean castFailed = false;
                CastContext context = null;
                try {
                    context = CastContext.getSharedInstance(this);
                    castContext = context;
                } catch (Exception e) {
                    castFailed = true;
                }
                if (!castFailed) {
                    if (context == null) {
                        routeButton.setVisibility(View.GONE);
                    } else {
                        try {
                            CastUtils.checkMainThread("Must be called from the main thread.");
                            sessionManager = context.sessionManager;
                            CastHelper.setUpMediaRouteButton(getApplicationContext(), routeButton);
                            routeButton.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            castFailed = true;
                        }
                    }
                }
                if (castFailed) {
                    castContext = null;
                    sessionManager = null;
                    routeButton.setVisibility(View.GONE);
                }
            } else {
                routeButton.setVisibility(View.GONE);
            }
        }
        Bundle trackSelectionState = null;
        View dlnaButton = findViewById(R.id.iv_dlna_cast);
        // The other cast button is hidden on TV boxes and wired up elsewhere.
        if (dlnaButton != null) {
            if (isTvBox) {
                dlnaButton.setVisibility(View.GONE);
            } else {
                dlnaButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 29));
            }
        }

        // Battery info in the player controls row (phones/tablets only)
        ImageView batteryView = findViewById(R.id.exo_battery_info);
        if (!isTvBox) {
            batteryReceiver = new BatteryReceiver(batteryView, (byte) 1);
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            int sdk = Build.VERSION.SDK_INT;
            BatteryReceiver receiver = batteryReceiver;
            // On API 34+ the receiver is registered through ReceiverCompat.
            if (sdk >= 34) {
                ReceiverCompat.register(this, receiver, filter);
            } else {
                registerReceiver(receiver, filter);
            }
        } else {
            batteryView.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.ll_aspect_ratio).setOnClickListener(new PlayerControlClickListener2(this, (byte) 20));
        findViewById(R.id.exo_media_info).setOnClickListener(new PlayerControlClickListener2(this, (byte) 21));
        findViewById(R.id.exo_media_info).setOnLongClickListener(new LongClickListener(this, (byte) 1));
        findViewById(R.id.iv_back_player).setOnClickListener(new PlayerControlClickListener2(this, (byte) 10));

        // Picture-in-Picture button
        ImageView pipButton = findViewById(R.id.exo_pip);
        // The PiP button appears only when isPipSupported passes.
        if (isPipSupported()) {
            pipButton.setVisibility(View.VISIBLE);
            pipButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 11));
        } else {
            pipButton.setVisibility(View.GONE);
        }
        ImageView closeButton = findViewById(R.id.exo_controller_close);
        // TV boxes have no close button and leave through back instead.
        if (!isTvBox) {
            closeButton.setOnClickListener(new PlayerControlClickListener2(this, (byte) 12));
        } else if (closeButton.getVisibility() != View.GONE) {
            closeButton.setVisibility(View.GONE);
        }
        captionButton.setOnClickListener(new PlayerButtonClickListener(this, (byte) 0));
        // The caption button is wired up but hidden when the subtitle menu is disabled.
        if (!settings.getOverrides().isEnabled("sub_menu")) {
            captionButton.setVisibility(View.GONE);
        }
        videoTracksButton.setOnClickListener(new PlayerButtonClickListener(this, (byte) 1));
        audioTracksButton.setOnClickListener(new PlayerButtonClickListener(this, (byte) 2));
        ImageView streamFormatButton = findViewById(R.id.exo_stream_format);
        // The stream-format button exists only for "stream" and "one_ui" logins.
        if (!settings.getLoginType().equals("stream") && !settings.getLoginType().equals("one_ui")) {
            streamFormatButton.setVisibility(View.GONE);
        } else {
            streamFormatButton.setOnClickListener(new PlayerButtonClickListener(this, (byte) 3));
        }

        // Screen lock overlay
        screenLockOverlay = findViewById(R.id.player_lock_overlay);
        screenLockOverlayImageView = findViewById(R.id.player_lock_overlay_content);
        lockButton = findViewById(R.id.exo_lock);
        unlockButton = findViewById(R.id.btn_unlock_player);
        // On TV boxes the lock controls and overlay are removed entirely. Elsewhere they are wired
        // up and start unlocked.
        if (isTvBox) {
            // TV box: no lock overlay (remote control — no accidental touches)
            ImageView lock = lockButton;
            if (lock != null) {
                lock.setVisibility(View.GONE);
            }
            View overlay = screenLockOverlay;
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        } else {
            View overlay = screenLockOverlay;
            if (overlay != null) {
                overlay.setOnClickListener(new PlayerControlClickListener2(this, (byte) 6));
            }
            View lock = lockButton;
            if (lock != null) {
                lock.setOnClickListener(new PlayerControlClickListener2(this, (byte) 7));
            }
            View unlock = unlockButton;
            if (unlock != null) {
                unlock.setOnClickListener(new PlayerControlClickListener2(this, (byte) 8));
            }
            setScreenLocked(false);
        }

        // Restore saved track selection
        if (bundle != null) {
            trackSelectionState = bundle.getBundle("z4_tsp");
        }
        // Restores saved track choices. When overrides were restored, the preferred subtitle is
        // cleared so it does not compete with the restored selection.
        if (trackSelectionState != null) {
            Dialog2 current = player;
            if (current != null) {
                try {
                    current.setTrackSelectionParameters(TrackSelectionParameters.fromBundle(trackSelectionState));
                    if (!player.getTrackSelectionParameters().overrides.isEmpty()) {
                        SubtitleUtils.clearPreferredSubtitle(player);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Posted to the UI thread.
        runOnUiThread(new ActionRunnable2(this, (byte) 13));
        if (bundle != null) {
            // The previous channel survives recreation, for example after rotation.
            lastLivePlayPos = bundle.getInt("z4_prev_live_pos", -1);
        }
        if (!isTvBox) {
            // Orientation 1 hides the rotate control. The icon shows the orientation a tap would
            // switch to.
            if (settings.getOrientation() == 1) {
                findViewById(R.id.ll_orientation).setVisibility(View.GONE);
            }
            ImageView orientationIcon = findViewById(R.id.iv_orientation);
            findViewById(R.id.ll_orientation).setOnClickListener(new HiddenOnlyClickListener(this, orientationIcon, (byte) 6));
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                orientationIcon.setImageResource(R.drawable.ic_horizontal);
            } else {
                orientationIcon.setImageResource(R.drawable.ic_vertical);
            }
        } else {
            findViewById(R.id.ll_orientation).setVisibility(View.GONE);
        }
        if (isTvBox) {
            findViewById(R.id.iv_back_player).setVisibility(View.GONE);
            DeviceHelper.applyTvMode();
        }
        // Back presses are also handled through the dispatcher callback registered here.
        ActivityCallback backCallback = new ActivityCallback(this, (byte) 7);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        SettingsSession sleepSession = settings;
        // A default sleep time starts the timer at once, e.g. 30 minutes gives 30 × 60 × 1000 =
        // 1,800,000 ms.
        int sleepDefault = sleepSession.getOverrides().getInt(sleepSession.getDefaultSleep(), "sleep_default");
        if (sleepDefault > 0) {
            sleepMinutes = sleepDefault;
            (sleepTimer = new SleepTimer(this, sleepDefault * 60 * 1000L, (byte) 0)).start();
            Toasty.makeText(this, getString(R.string.sleep_timer_set, Integer.valueOf(sleepDefault)), 3);
        }
        updateSleepTimerLabel();
    }

    /**
     * Cancels pending callbacks, dismisses dialogs, detaches helpers, unregisters the battery
     * receiver and releases the player, its releaser and the loudness effect.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        numberCommitHandler.removeCallbacks(numberCommitRunnable);
        epgHandler.removeCallbacks(epgRunnable);
        // Bumping the generation and the status sequence changes the values that any later async
        // callbacks would compare against.
        epgGeneration++;
        SubtitleTrackPanel panel = subMenu;
        if (panel != null) {
            panel.dismissDialog();
            subMenu = null;
        }
        handler.removeCallbacks(retryRunnable);
        dismissPendingDialog();
        PlaybackController controller = playerWrapper;
        if (controller != null) {
            StatsTracker monitor = controller.monitor;
            if (monitor != null) {
                monitor.stop();
            }
            controller.audioProcessor.release();
            controller.listener = null;
        }
        statusHandler.removeCallbacks(statusRetryRunnable);
        statusRequestSeq++;
        ReportHelper helper = reportHelper;
        if (helper != null) {
            helper.dismiss();
        }
        Dialog dialog = customDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                customDialog.dismiss();
            } catch (Exception e) {
            }
        }
        // The subtitle controller is taken apart by hand: paused, its delay task removed, its load
        // counter bumped and its listener removed.
        SubtitleDelayController subtitles = subtitleDelayController;
        if (subtitles != null) {
            subtitles.paused = true;
            subtitles.mainHandler.removeCallbacks(subtitles.applyDelayTask);
            subtitles.loadCount++;
            try {
                subtitles.player.removeListener(subtitles);
            } catch (Exception e) {
            }
            subtitleDelayController = null;
        }
        PlayerStatsOverlay stats = statsOverlay;
        if (stats != null) {
            stats.release();
            statsOverlay = null;
        }
        // Gesture callbacks are removed and its cooldown state reset before detaching.
        GestureOverlay gestures = gestureOverlay;
        if (gestures != null) {
            Handler gestureHandler = (Handler) gestures.handler;
            gestureHandler.removeCallbacks((ActionRunnable) gestures.actionRunnable);
            gestureHandler.removeCallbacks((DelayedPlay) gestures.delayedPlay);
            ((CooldownTimer) gestures.cooldown).state = 0;
            gestures.detach();
        }
        // All three runnables on reconnectHandler are removed so none run after teardown.
        reconnectHandler.removeCallbacks(bufferTimeoutRunnable);
        reconnectHandler.removeCallbacks(reconnectRunnable);
        reconnectHandler.removeCallbacks(idleRunnable);
        Dialog dlna = dlnaDialog;
        if (dlna != null) {
            try {
                dlna.dismiss();
            } catch (Exception e) {
            }
            dlnaDialog = null;
        }
        CountDownTimer timer = pendingTimer;
        if (timer != null) {
            timer.cancel();
        }
        CountDownTimer sleep = sleepTimer;
        if (sleep != null) {
            sleep.cancel();
            sleepTimer = null;
        }
        BatteryReceiver receiver = batteryReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            batteryReceiver = null;
        }
        if (player != null) {
            // The effect session is closed with the player's session id, so this must run before
            // the player is released.
            setAudioEffectSession(false);
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        PlayerReleaser releaser = playerReleaser;
        if (releaser != null) {
            releaser.release();
            playerReleaser = null;
        }
        // The enhancer is released after the player it was attached to.
        AudioEffect effect = loudnessEnhancer;
        if (effect != null) {
            effect.release();
            loudnessEnhancer = null;
        }
    }

    /**
     * Runs for keys that dispatchKeyEvent passed on. It covers lock handling, back, media and
     * volume keys, and Enter-type keys that toggle playback. Without a player everything goes to
     * the base class.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Dialog2 current = player;
        if (current == null) {
            return super.onKeyDown(keyCode, event);
        }
        // While locked, back unlocks, volume keys still work, and every other key is consumed
        // without effect.
        boolean locked = isScreenLocked;
        // Screen lock: only back (to unlock) and volume keys work
        if (locked) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                setScreenLocked(false);
                return true;
            }
            boolean up;
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                up = true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                up = false;
            } else {
                return true;
            }
            adjustVolume(up, event.getRepeatCount() == 0);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return super.onKeyDown(keyCode, event);
        }
        // Back closes an open list or panel first. Otherwise it clears pending digits, and
        // otherwise it leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (locked) {
                setScreenLocked(false);
                return true;
            }
            if (!isInfoVisible && !isChannelListVisible) {
                // Pending digits are dropped before exiting
                if (numberBuffer.length() > 0) {
                    // The first back press only discards typed digits.
                    clearNumberEntry();
                    return true;
                }
                // Phones and tablets finish at once. TV boxes first hide visible controls when
                // playback is running.
                if (!DeviceUtils.isTvBox(this)) {
                    finish();
                    return true;
                }
                Dialog2 active = player;
                if (active != null && active.getPlayWhenReady()) {
                    if (controlsVisible) {
                        playerView.c();
                        controlsVisible = false;
                        return true;
                    }
                    finish();
                    return true;
                }
                finish();
                return true;
            }
            // An open list or info panel closes before the activity would finish.
            closeOverlays();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            togglePlayback();
            return true;
        }
        // Next and previous zap, then still pass the key to the base class.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            if (!showErrorIfUnavailable()) {
                zapChannel(1);
            }
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            if (!showErrorIfUnavailable()) {
                zapChannel(-1);
            }
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
            togglePlayback();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            current.setPlayWhenReady(true);
            isPausedByUser = false;
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            current.setPlayWhenReady(false);
            isPausedByUser = true;
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            adjustVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount() == 0);
            return true;
        }
        // Space, Enter, gamepad A/Start and DPAD center toggle playback. Other keys go to the base
        // class.
        if (keyCode != KeyEvent.KEYCODE_SPACE && keyCode != KeyEvent.KEYCODE_ENTER
                && keyCode != KeyEvent.KEYCODE_BUTTON_A && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER
                && keyCode != KeyEvent.KEYCODE_BUTTON_START && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            return super.onKeyDown(keyCode, event);
        }
        // With tvBoxEnter set, these keys are consumed without toggling.
        if (!tvBoxEnter) {
            togglePlayback();
        }
        return true;
    }

    /**
     * Passes every key on after rescheduling the OSD hide.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        CustomPlayerView view = playerView;
        if (view == null) {
            return super.onKeyUp(keyCode, event);
        }
        // After back or volume down is released, the OSD hides 800 ms later.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            view.postDelayed(view.hideMessageRunnable, 800L);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stops listening to cast sessions. Playback continues in PiP and is otherwise paused without
     * marking it as a user pause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdsHelper.onPause();
        if (castContext != null) {
            CastSessionManager manager = sessionManager;
            if (manager != null) {
                manager.removeListener(dlnaBrowserCb);
            }
        }
        // Entering PiP also triggers onPause, so playback must keep running here.
        if (isInPictureInPictureMode()) {
            return;
        }
        setPlayWhenReadySafe(false);
    }

    /**
     * Entering PiP dismisses the subtitle panel and stops the monitor. Leaving resumes the
     * controller and re-enables controller auto-show.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration configuration) {
        super.onPictureInPictureModeChanged(inPictureInPicture, configuration);
        isPipMode = inPictureInPicture;
        if (inPictureInPicture) {
            SubtitleTrackPanel panel = subMenu;
            if (panel != null) {
                panel.dismissDialog();
                subMenu = null;
            }
        }
        PlaybackController controller = playerWrapper;
        if (controller != null) {
            if (inPictureInPicture) {
                StatsTracker monitor = controller.monitor;
                if (monitor != null) {
                    monitor.stop();
                }
            } else {
                controller.resume();
            }
        }
        CustomPlayerView view = playerView;
        if (view == null) {
            return;
        }
        if (inPictureInPicture) {
            view.c();
            return;
        }
        view.setControllerAutoShow(true);
        playerView.i();
    }

    /**
     * Playback resumes unless the user paused it.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        setPlayWhenReadySafe(!isPausedByUser);
    }

    /**
     * Resets idle tracking, rereads the key-inversion setting, re-attaches to cast, and resumes
     * playback unless a cast session is connected or the user paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        interactionTracker.lastInteractionMs = SystemClock.elapsedRealtime();
        interactionTracker.idleMs = 0L;
        SettingsSession session = settings;
        if (session != null) {
            invertChannelKeys = session.getOverrides().overrideBoolean("ch_invert",
                    ((SharedPreferences) session.preferences).getBoolean("ch_invert", false));
        }
        if (castContext != null) {
            CastSessionManager manager = sessionManager;
            if (manager != null) {
                manager.addListener(dlnaBrowserCb);
                // The current cast session is picked up when none is held, but only if it is a
                // CastPlayer.
                if (castSession == null) {
                    CastUtils.checkMainThread("Must be called from the main thread.");
                    CastSession current = sessionManager.getCurrentSession();
                    castSession = current instanceof CastPlayer ? (CastPlayer) current : null;
                }
            }
        }
        CastSession cast = castSession;
        if (cast != null && cast.isConnected()) {
            setPlayWhenReadySafe(false);
        } else {
            setPlayWhenReadySafe(!isPausedByUser);
        }
        // The gesture overlay is told whether playback is paused by the user.
        GestureOverlay gestures = gestureOverlay;
        if (gestures != null) {
            boolean paused = isPausedByUser;
            gestures.setPaused(paused, paused);
        }
    }

    /**
     * Saves the last channel and the player's track selection so onCreate can restore both.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("z4_prev_live_pos", lastLivePlayPos);
        try {
            Dialog2 current = player;
            if (current != null) {
                bundle.putBundle("z4_tsp", current.getTrackSelectionParameters().toBundle());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts timing watch time and restarts the clock task. It is removed before posting so
     * returning from the background never runs two clock loops.
     */
    @Override
    public final void onStart() {
        super.onStart();
        watchStartMs = SystemClock.elapsedRealtime();
        LifecycleHelper.onAppStart();
        AdsHelper.onStart();
        clockHandler.removeCallbacks(clockTask);
        clockHandler.post(clockTask);
        PlaybackController controller = playerWrapper;
        if (controller != null) {
            controller.resume();
        }
    }

    /**
     * Credits watch time, flushes and sends telemetry, pauses playback, stops the monitor and the
     * clock, and clears the gesture overlay's paused state.
     */
    @Override
    public final void onStop() {
        super.onStop();
        recordWatchTime();
        try {
            SyncLock queue = Telemetry.state;
            synchronized (queue) {
                queue.flush();
            }
            Telemetry.saveQueue(this);
            Telemetry.send(this, false);
        } catch (Exception e) {
        }
        // The second send is in its own try so a failure in the first block does not skip it.
        try {
            Telemetry.send(this, true);
        } catch (Exception e) {
        }
        setPlayWhenReadySafe(false);
        PlaybackController controller = playerWrapper;
        if (controller != null) {
            StatsTracker monitor = controller.monitor;
            if (monitor != null) {
                monitor.stop();
            }
        }
        clockHandler.removeCallbacks(clockTask);
        GestureOverlay gestures = gestureOverlay;
        if (gestures != null) {
            gestures.setPaused(false, false);
        }
    }

    /**
     * Leaving the app while playback is running switches to PiP automatically, when supported.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (Build.VERSION.SDK_INT >= 26 && isPipSupported()) {
            Dialog2 current = player;
            if (current != null && current.getPlayWhenReady()) {
                enterPipMode();
            }
        }
    }

    /**
     * Returns the live URL for the current channel. Callers must have checked that the position is
     * valid, since it is read without bounds checks.
     */
    public final String buildStreamUrl() {
        // Playlist logins store the full URL as the stream id and have no EPG, so the EPG layout
        // is hidden.
        if (settings.getLoginType().equals("playlist")) {
            String streamId = Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID();
            epgLayout.setVisibility(View.GONE);
            return streamId;
        }
        int format = settings.getLiveFormat();
        String hls = ".m3u8";
        String preferred;
        // Format 1 prefers .ts and anything else .m3u8. With format 0 and the quality fallback on,
        // .ts is used instead of .m3u8. Format 1 ignores the fallback.
        if (format == 1) {
            preferred = ".ts";
        } else {
            preferred = ".m3u8";
        }
        // When falling back, the other container is tried
        String extension = format == 0 && isChangingQuality ? !preferred.equals(".ts") ? ".ts" : hls : preferred;
        // The "is_xui" preference, true by default, and the account fields go to PlayerAPI to form
        // the URL.
        String liveUrl = PlayerAPI.getLiveURL(((SharedPreferences) settings.preferences).getBoolean("is_xui", true),
                settings.getServerUrl(""), settings.getUsername(), settings.getPassword(),
                Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID(), extension);
        // The EPG is fetched only once per generation, so reconnects that rebuild the URL do not
        // fetch it again.
        int last = lastEpgGeneration;
        int generation = epgGeneration;
        if (last != generation) {
            lastEpgGeneration = generation;
            fetchShortEpg(false);
        }
        return liveUrl;
    }

    /**
     * Requests the short EPG for the current channel only when online and the position is valid.
     * The current generation and the fromUser flag travel with the request to its listener.
     */
    public final void fetchShortEpg(boolean fromUser) {
        if (NetworkUtils.isConnected(this) && !Callback.getArrayListLive().isEmpty() && Callback.getPlayPosLive() >= 0
                && Callback.getPlayPosLive() < Callback.getArrayListLive().size()) {
            int generation = epgGeneration;
            new RemoteTask(this, new EpgUpdateListener(this, fromUser, generation),
                    StreamUtils.buildActionForm("get_short_epg", "stream_id",
                            Callback.getArrayListLive().get(Callback.getPlayPosLive()).getStreamID(),
                            settings.getUsername(), settings.getPassword())).execute();
        }
    }

    /**
     * Flips play-when-ready and records whether the user paused. Expects the player to be set.
     */
    public final void togglePlayback() {
        boolean playing = player.getPlayWhenReady();
        Dialog2 current = player;
        if (playing) {
            current.setPlayWhenReady(false);
            isPausedByUser = true;
            return;
        }
        current.setPlayWhenReady(true);
        isPausedByUser = false;
    }

    /**
     * Hides the unlock content instantly at alpha 0 and cancels its timer. The overlay itself
     * keeps the visibility set by setScreenLocked.
     */
    public final void hideLockControls() {
        View overlay = screenLockOverlay;
        if (overlay != null && screenLockOverlayImageView != null) {
            overlay.removeCallbacks(screenLockHideRunnable);
            screenLockOverlayImageView.animate().cancel();
            screenLockOverlayImageView.setScaleX(1.0F);
            screenLockOverlayImageView.setScaleY(1.0F);
            screenLockOverlayImageView.setAlpha(0.0F);
            // INVISIBLE keeps the content's layout space, so showing it again does not shift the
            // overlay.
            screenLockOverlayImageView.setVisibility(View.INVISIBLE);
            View unlock = unlockButton;
            if (unlock != null) {
                unlock.clearFocus();
            }
        }
    }

    /**
     * Appends a focusable, clickable row styled like the template text, with its own background
     * and margin, at the end of the layout.
     */
    public final TextView addInfoRow(LinearLayout layout, TextView template) {
        TextView row = new TextView(this);
        row.setTextColor(template.getTextColors());
        row.setTextSize(0, template.getTextSize());
        row.setBackgroundResource(R.drawable.bg_card_info);
        // At density 2.0 the padding is 16 px vertically and 32 px horizontally, with a 16 px
        // bottom margin.
        int pad = (int) (getResources().getDisplayMetrics().density * 8.0F);
        int padHorizontal = pad << 1;
        row.setPadding(padHorizontal, pad, padHorizontal, pad);
        row.setFocusable(true);
        row.setClickable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = pad;
        layout.addView(row, params);
        return row;
    }

    /** True when the channel at pos is adult content outside the category the player was opened in. */
    public final boolean isChannelAdult(int pos) {
        // A static flag in ContentLockHelper can turn the check off. Out-of-range positions count
        // as not adult.
        if (adultFilteringEnabled && !ContentLockHelper.adultCheckDisabled && pos >= 0
                && pos < Callback.getArrayListLive().size()) {
            String key = getChannelFilterKey(Callback.getArrayListLive().get(pos));
            if (key != null) {
                // The opening category's key is fixed once there is data to resolve it: a start
                // channel with a category name or id, a loaded stream map, or no start channel at
                // all. Until then lockedCatKey stays null.
                if (!lockedCatKeyValid) {
                    ItemChannel start = startChannel;
                    String startCatName;
                    if (start == null) {
                        startCatName = null;
                    } else {
                        startCatName = start.getCatName();
                    }
                    ItemChannel startForId = startChannel;
                    String startCatId;
                    if (startForId == null) {
                        startCatId = null;
                    } else {
                        startCatId = startForId.getCatId();
                    }
                    // Without that data yet, the check runs again on the next call, when the
                    // background map may have arrived.
                    if (startChannel == null || startCatName != null && !startCatName.trim().isEmpty()
                            || startCatId != null && !startCatId.isEmpty() || channelCatMap != null) {
                        lockedCatKeyValid = true;
                        ItemChannel opened = startChannel;
                        lockedCatKey = opened != null ? getChannelFilterKey(opened) : null;
                    }
                }
                // Example: opened in a category keyed "c:x". Another channel in "c:x" passes
                // freely, while one in "c:y" or with an "n:" key needs the prompt.
                return !key.equals(lockedCatKey);
            }
        }
        return false;
    }

    /**
     * Requires API 26+ with the PiP system feature and the "pip" feature enabled. Settings that
     * are not loaded yet count as enabled.
     */
    public final boolean isPipSupported() {
        if (Build.VERSION.SDK_INT >= 26 && getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
            SettingsSession session = settings;
            if (session == null || session.getOverrides().isEnabled("pip")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns to live-state bookkeeping: no window, no time-machine or history flags, no pending
     * retry or dialog. The back-to-live tile is refreshed.
     */
    public final void clearPlaybackState() {
        archiveInfo = null;
        isTimeMachinePlaying = false;
        isHistoryPlayback = false;
        handler.removeCallbacks(retryRunnable);
        streamPending = false;
        dismissPendingDialog();
        updateBackToLiveButton();
    }

    /**
     * Broadcasts the standard audio-effect session open or close intent for the player's audio
     * session, so it needs a non-null player.
     */
    public final void setAudioEffectSession(boolean open) {
        Intent intent = new Intent(open ? "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION"
                : "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION");
        intent.putExtra("android.media.extra.AUDIO_SESSION", player.getAudioSessionId());
        intent.putExtra("android.media.extra.PACKAGE_NAME", getPackageName());
        if (open) {
            // Content type 1 is AudioEffect.CONTENT_TYPE_MOVIE and is sent only when opening.
            intent.putExtra("android.media.extra.CONTENT_TYPE", 1);
        }
        // Broadcast failures are ignored since the intent is only informational to effect apps.
        try {
            sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels any pending status retry before leaving for the support screen.
     */
    public final void openSupport() {
        if (!isFinishing() && HelpActivity.isSupportContactAvailable(this)) {
            statusHandler.removeCallbacks(statusRetryRunnable);
            try {
                startActivity(new Intent(this, HelpActivity.class).putExtra("open_support", true));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the report dialog for the current channel, with blanks when the position is invalid.
     * The helper is created once and reused.
     */
    public final void showReportDialog() {
        if (ReportHelper.isReportEnabled(settings) && !isFinishing()) {
            int pos = Callback.getPlayPosLive();
            String streamId;
            String name;
            if (pos >= 0 && Callback.getPlayPosLive() < Callback.getArrayListLive().size()) {
                ItemChannel channel = Callback.getArrayListLive().get(Callback.getPlayPosLive());
                name = channel.getName();
                // Playlist logins send no stream id, since their ids hold full URLs.
                streamId = !settings.getLoginType().equals("playlist") ? channel.getStreamID() : "";
            } else {
                name = "";
                streamId = "";
            }
            ReportHelper helper = reportHelper;
            if (helper == null) {
                helper = new ReportHelper(this);
                reportHelper = helper;
            }
            PlayerStatsOverlay stats = statsOverlay;
            // A stats dispatcher is passed only when the overlay exists, and null otherwise.
            helper.show(name, "live", streamId, "", stats == null ? null : new ActionDispatcher(stats, (byte) 20));
        }
    }
}
