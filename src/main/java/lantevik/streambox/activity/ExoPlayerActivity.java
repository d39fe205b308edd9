/*
 * Plays movies, series episodes, direct streams and local or AES-encrypted downloaded files in a
 * full-screen player, with resume, retry, Cast, picture-in-picture, a screen lock, sidecar
 * subtitles and TV-remote handling. onCreate reads the intent into the content fields, then builds
 * the data source factory, the player, the views and the listeners. startPlayback turns those
 * fields into a media source, merges any subtitle files, seeks and prepares. Positions flow in
 * through resumePosition and pendingSeekPosition, and flow out through saveWatchProgress and
 * onSaveInstanceState. The lifecycle callbacks restore play or pause from isUserPaused, and
 * onDestroy reads the player before it releases it.
 */
package lantevik.streambox.activity;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.Format;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.ui.PlayerControlView;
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

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.utils.player.CustomPlayerView;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.ActionRunnable;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AdsHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.BandwidthMeter;
import unnamed.BatteryReceiver;
import unnamed.CastContext;
import unnamed.CastHelper;
import unnamed.CastLoadTask;
import unnamed.CastMediaRequest;
import unnamed.CastPlayer;
import unnamed.CastRemoteClient;
import unnamed.CastSessionManager;
import unnamed.CastUtils;
import unnamed.CatalogStore;
import unnamed.Checks;
import unnamed.CacheManager;
import unnamed.ChannelLookup;
import unnamed.ClassNames;
import unnamed.CooldownTimer;
import unnamed.CustomTrackNameProvider;
import unnamed.DelayedPlay;
import unnamed.DataSourceHolder;
import unnamed.DatabaseProvider;
import unnamed.DeviceHelper;
import unnamed.DrmConfig;
import unnamed.DispatchListener;
import unnamed.EncryptedDataSourceFactory;
import unnamed.EpgTabAdapter;
import unnamed.GestureOverlay;
import unnamed.HiddenOnlyClickListener;
import unnamed.LifecycleHelper;
import unnamed.ListListener;
import unnamed.LocalDatabase;
import unnamed.LoadControlBuilder;
import unnamed.LocalMediaServer;
import unnamed.LongClickListener;
import unnamed.MediaFeatureController;
import unnamed.MultiTaskAdapter;
import unnamed.PlatformCompat;
import unnamed.PlaybackController;
import unnamed.SelectionState;
import unnamed.PlayerBuilder;
import unnamed.PlayerCallbacks;
import unnamed.PlayerControlClickListener;
import unnamed.PlayerCountDownTimer;
import unnamed.PlayerCreator;
import unnamed.PlayerEventListener2;
import unnamed.PlayerReleaser;
import unnamed.PlayerStatsOverlay;
import unnamed.ReceiverCompat;
import unnamed.ReportHelper;
import unnamed.RetryTask;
import unnamed.SettingsSession;
import unnamed.StatsTracker;
import unnamed.StreamUtils;
import unnamed.SubtitleDelayController;
import unnamed.SubtitleExtractorsFactory;
import unnamed.SubtitleTrackPanel;
import unnamed.SubtitleUtils;
import unnamed.SyncLock;
import unnamed.TaskRunnable;
import unnamed.Telemetry;
import unnamed.ThemeApplier;
import unnamed.TrackFormat;
import unnamed.TrackSelectionListener;
import unnamed.VolumeUtils;
import unnamed.ListItemAnimator;
import unnamed.Dialog2;

public class ExoPlayerActivity extends BaseActivity {
    /**
     * Process-wide cookie store that accepts cookies only from the server that sent them. onCreate
     * installs it as the default handler when some other handler is the default.
     */
    public static final CookieManager cookieManager = new CookieManager();

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    // Status
    public boolean isRetrying = false;
    public boolean pendingReset = false;
    /**
     * One-shot start instruction, either "resume" or "start_over", taken from the intent or forced
     * to "resume" after recreation. resolveResumePosition reads and clears it, so it affects only
     * the first movie or episode loaded.
     */
    public String startMode = "";
    /**
     * Reward time in milliseconds, derived from the configured minutes. For example, 5 minutes
     * gives 300000.
     */
    public long rewardMillis;
    /**
     * Direct URL used by the "single", "local" and "download" content types. It is kept non-null
     * so that startPlayback can test it with isEmpty.
     */
    public String currentUrl = "";

    public TextView errorText;
    public View retryPanel;
    public View retryButton;

    public BatteryReceiver batteryReceiver;

    // Encrypt
    public Cipher aesCipher = null;
    /**
     * Key and IV bytes for the AES/CTR decryption that onCreate sets up only when contentType is
     * "download".
     */
    public final byte[] aesKeyBytes = "REPLACE_WITH_KEY".getBytes();
    public final byte[] aesIvBytes = "REPLACE_WITH_IV_".getBytes();
    public SecretKeySpec aesKey;
    public PlayerEventListener2 playerListener;

    // Content & player
    public String contentType = "";
    public String title = "";
    /**
     * Extension passed to the movie URL builder and to Cast. For movies it is overwritten from the
     * intent.
     */
    public String containerExtension = ".mp4";
    public String movieId = "";
    public String seriesId = "";
    public String seriesName = "";
    public String seriesCover = "";
    public String movieRating = "";
    public String moviePoster = "";
    /**
     * The movie JSON comes from the intent. startPlayback copies either it or the current
     * episode's JSON into episodeSubtitlesJson before building subtitle sources.
     */
    public String movieSubtitlesJson = "";
    public String episodeSubtitlesJson = "";

    // Track
    public boolean hasExternalSubtitles = false;
    /**
     * When true, startPlayback builds no subtitle sources. A fresh start, meaning no pending
     * resume position, clears it together with resumeSuppressed.
     */
    public boolean subtitlesDisabled = false;
    public boolean resumeSuppressed = false;
    /**
     * Set in onStop when the up-next countdown was running. onResume uses it to show the panel
     * again if the episode has ended by then.
     */
    public boolean resumeOnRestart = false;
    public boolean isEpisodeListShown = false;

    // Library
    public SettingsSession settingsManager;
    public LocalDatabase databaseHelper;
    public ApiClient appHelper;
    public ReportHelper reportHelper;
    // region view
    public CustomPlayerView playerView;
    // player
    public Dialog2 exoPlayer;
    /**
     * Bandwidth meter attached to the main data source factory built in onCreate. It is also
     * handed to the stats overlay.
     */
    public BandwidthMeter timeoutPolicy;
    public PlaybackController audioController;
    public LoudnessEnhancer loudnessEnhancer;
    public CatalogStore mediaSourceFactory;
    public DataSource.Factory mediaDataSourceFactory;
    public PlayerReleaser mediaSession;
    public AudioManager audioManager;
    // Cast
    public CastContext castContext;
    public CastPlayer castSession;
    public CastSessionManager castSessionManager;
    /**
     * Listener added to the Cast session manager in onResume. It is removed in onPause and in
     * onDestroy.
     */
    public final CacheManager castListener = new CacheManager(this, (byte) 13);
    // region UI
    public ProgressBar progressBar;
    public View toolbarView;
    public View lockOverlay;
    public View lockOverlayContent;
    public ImageView lockButton;
    public ImageView unlockButton;
    public boolean isLocked = false;
    /**
     * Auto-hide task for the lock overlay content. showLockOverlay posts it on the lock overlay
     * view with a 3 s delay.
     */
    public final RetryTask lockAutoHideTask = new RetryTask(this, (byte) 10);
    public TextView statsButton;
    public PlayerCountDownTimer sleepTimer;
    public CountDownTimer rewardTimer;
    /**
     * Position to resume at when the user retries after an error. showError stores it, and
     * retryPlayback moves it into resumePosition; -1 means none.
     */
    public long pendingSeekPosition = -1L;
    /**
     * Running total and timestamp for key seeks shown by showSeekOverlay. A press more than 1.2 s
     * after the last one, or in the other direction, starts a new total.
     */
    public long seekAccumulator = 0L;
    public long lastSeekTime = 0L;
    /**
     * One-shot start position consumed by startPlayback, set from saved state or by a retry. -1
     * means a fresh start that uses the position stored in the database.
     */
    public long resumePosition = -1L;
    public byte aspectMode = 1; // 1=fit, 2=fill, 3=zoom
    public float playbackSpeed = 1.0F;
    public GestureOverlay gestureController;
    public PlayerStatsOverlay statsOverlay;
    public SubtitleDelayController subtitleManager;
    public SubtitleTrackPanel subtitleDialog;
    // region UI Components
    public TextView audioLabel;
    public TextView secondaryLabel;
    public TextView reportInfoButton;
    public TextView helpButton;
    public LinearLayout skipNextView;
    public View upNextView;
    public TextView upNextTitle;
    public TextView upNextCount;
    /**
     * Non-null while the up-next countdown runs. onKeyDown's Back handling and onStop read it as
     * the panel state, so dismissUpNextPanel has to null it.
     */
    public PlayerCountDownTimer upNextTimer;

    // Overlay polling
    public final Handler overlayPollHandler = new Handler(Looper.getMainLooper());
    public boolean overlayPollActive = false;
    public final TaskRunnable overlayPollTask = new TaskRunnable(this, (byte) 15);

    // Retry overlay
    public final Handler overlayHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented whenever startPlayback or onDestroy cancels the pending retry-hide task.
     */
    public int hideToken = 0;
    /**
     * Reset to 0 on a fresh stream start. retryPlayback also resets it when a retry begins outside
     * an active retry cycle.
     */
    public int retryAttempts = 0;
    public final RetryTask retryHideTask = new RetryTask(this, (byte) 11);

    // TV / TV Box specific
    public boolean isTvBox;
    /**
     * Loudness boost level applied on top of maximum system volume. 0 means no boost, and
     * adjustVolume resets it whenever the system volume is below maximum.
     */
    public int volumeLevel = 0;
    public TextView renewButton;
    public TextView reportErrorButton;
    public boolean isUserPaused = false;   // tracks explicit user pause
    public boolean isRestoringState = false; // guards programmatic play/pause
    public boolean isInPip = false;
    public boolean isInInfoPanel = false;
    public boolean controlsVisible = false; // track controller visibility
    /**
     * When true, the centre, left and right keys go to the default key handling instead of
     * toggling play or seeking in onKeyDown.
     */
    public boolean controllerHandlesKeys;
    /**
     * Code of the key whose press was swallowed while a gesture was active, so that its matching
     * release is swallowed too.
     */
    public int heldKeyCode = 0;

    /**
     * startPlayback's offline path shows the error panel only when this is above 0, and then sets
     * it to 1. retryPlayback resets it to 0.
     */
    public int retryCount = 0;

    // endregion

    public static String subtitleMimeType(String url) {
        // Lower-cases the URL and strips any query and fragment before matching the extension, so
        // "Subs.VTT?token=x" yields text/vtt. Anything unrecognised, including .srt, is treated as
        // SubRip.
        String lower = url.toLowerCase(Locale.ROOT);
        int q = lower.indexOf('?');
        if (q >= 0) lower = lower.substring(0, q);
        int h = lower.indexOf('#');
        if (h >= 0) lower = lower.substring(0, h);
        if (lower.endsWith(".vtt") || lower.endsWith(".webvtt")) return "text/vtt";
        if (lower.endsWith(".ass") || lower.endsWith(".ssa")) return "text/x-ssa";
        if (lower.endsWith(".ttml") || lower.endsWith(".dfxp") || lower.endsWith(".xml")) return "application/ttml+xml";
        return "application/x-subrip"; // .srt and default
    }

    /**
     * Formats milliseconds as h:mm:ss from one hour up and as m:ss below that, clamping negative
     * input to 0. For example, 3725000 ms gives "1:02:05" and 65000 ms gives "1:05".
     */
    public static String formatDuration(long ms) {
        long totalSeconds = Math.max(0L, ms / 1000L);
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        return hours > 0L
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%d:%02d", minutes, seconds);
    }

    /**
     * Replaces the loudness enhancer for a new audio session and broadcasts that an audio-effect
     * session is open. An id of 0 or less leaves everything unchanged. The previous enhancer is
     * released first, so repeated calls from startPlayback don't keep old effects alive. If
     * creating the enhancer throws, the field becomes null and the controller below still receives
     * the session with a null enhancer.
     */
    public final void applyLoudness(int audioSessionId) {
        try {
            if (audioSessionId <= 0) {
                return;
            }
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            sendAudioEffectSession(true);
        } catch (Exception e) {
            loudnessEnhancer = null;
        }

        // The controller receives the current boost level, so a boost set earlier with the volume
        // keys carries over to the new audio session.
        if (audioController != null && audioSessionId > 0) {
            audioController.setLoudness(audioSessionId, volumeLevel, loudnessEnhancer);
        }
    }

    /**
     * (Re-)prepares the player for the current contentType. A pending resume position
     * (restored state or retry) is consumed here.
     */
    public final void startPlayback() {
        // Reading and clearing resumePosition makes it one-shot: a later call without a new
        // restore or retry starts fresh. A negative value marks a fresh start, and the reset
        // blocks further down test for it.
        long seekPosition = resumePosition;
        resumePosition = -1L;
        int startPosition = 0;
        // A fresh start forgets any earlier subtitle kill and resume suppression.
        if (seekPosition < 0L) {
            subtitlesDisabled = false;
            resumeSuppressed = false;
        }
        // Outside a retry cycle, cancel the pending retry hide.
        if (!isRetrying) {
            overlayHandler.removeCallbacks(retryHideTask);
            hideToken++;
        }
        // Local and downloaded files skip the connectivity check, the external player and
        // telemetry.
        boolean isLocalContent = contentType.equals("local")
                || contentType.equals("download");

        // While offline only a toast is shown, unless the player is in state 1 after an earlier
        // failure (retryCount above 0). In that case the spinner is hidden and the error panel
        // gets the position, so that a retry can resume there.
        if (!isLocalContent && !NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            if (exoPlayer != null && exoPlayer.getPlaybackState() == 1 && retryCount > 0) {
                progressBar.setVisibility(View.GONE);
                retryCount = 1;
                showError(getString(R.string.err_internet_not_connected), seekPosition);
            }
        } else {
            boolean shouldLoad = true;
            // An episode session whose episode list is empty stops here without touching the
            // player.
            if (contentType.equals("episodes") && Callback.getArrayListEpisodes().isEmpty()) {
                Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
                shouldLoad = false;
            }

            if (shouldLoad) {
                hideRetryPanel();
                Uri uri;
                TextView playerTitle = findViewById(R.id.player_title);
                // Cleared before the switch so that content without subtitles doesn't inherit the
                // previous item's subtitle files.
                episodeSubtitlesJson = "";
                switch (contentType) {
                    case "single":
                    case "local":
                    case "download":
                        // Direct URLs start at 0; only a pending restore or retry position makes
                        // them seek.
                        if (currentUrl.isEmpty()) {
                            Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
                            return;
                        }
                        uri = Uri.parse(currentUrl);
                        playerTitle.setText(title);
                        startPosition = 0;
                        break;
                    case "episodes": {
                        ItemEpisodes episode = Callback.getCurrentEpisode();
                        if (episode == null) {
                            Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
                            return;
                        }
                        // Episode and movie URLs are built from the stored server, username and
                        // password plus the item's id and container extension. Their start
                        // position is the saved database position, filtered through
                        // resolveResumePosition.
                        uri = Uri.parse(PlayerAPI.getEpisodeURL(
                                settingsManager.getServerUrl(""),
                                settingsManager.getUsername(),
                                settingsManager.getPassword(),
                                episode.getId(),
                                episode.getContainerExtension()));
                        startPosition = resolveResumePosition(
                                databaseHelper.getSeekPosition("epi_seek", episode.getId(), episode.getTitle()));
                        episodeSubtitlesJson = episode.getSubtitlesJson();
                        title = episode.getTitle();
                        playerTitle.setText(title);

                        // Only on a fresh start: add the episode to the recent list.
                        if (seekPosition < 0L && !seriesId.isEmpty()) {
                            // Runs only on a fresh start, so retries and restored sessions don't
                            // save the entry again. Any failure is swallowed so that the history
                            // can't block playback.
                            try {
                                List<ItemEpisodes> eps = Callback.getArrayListEpisodes();
                                int currentIndex = Callback.getPlayPosEpisodes();
                                String curSeason = episode.getSeason() != null ? episode.getSeason() : "";

                                // The season number is the episode's 1-based place within its
                                // season, found by counting same-season entries up to the current
                                // index. For example, with seasons [S1, S1, S2, S2, S2] and index
                                // 3 the result is 2. Math.max keeps the result at least 1.
                                int seasonNum = 0;
                                for (int i = 0; i <= currentIndex && i < eps.size(); i++) {
                                    String s = eps.get(i).getSeason() != null ? eps.get(i).getSeason() : "";
                                    if (curSeason.equals(s)) seasonNum++;
                                }

                                ChannelLookup.saveEntry(this,
                                        episode.getId(), seriesId, seriesName, seriesCover,
                                        curSeason, Math.max(1, seasonNum), episode.getEpisodeNum());
                            } catch (Exception e) {
                            }
                        }
                        break;
                    }
                    case "movie":
                        uri = Uri.parse(PlayerAPI.getMovieURL(
                                settingsManager.getServerUrl(""),
                                settingsManager.getUsername(),
                                settingsManager.getPassword(),
                                movieId,
                                containerExtension));
                        startPosition = resolveResumePosition(
                                databaseHelper.getSeekPosition("movie_seek", movieId, title));
                        episodeSubtitlesJson = movieSubtitlesJson;
                        playerTitle.setText(title);
                        break;
                    // Unknown content types set the title but build no URI, so nothing below runs
                    // and the player isn't prepared.
                    default:
                        playerTitle.setText(title);
                        uri = null;
                        break;
                }

                // Everything below runs only when the switch produced a URI.
                if (uri != null) {
                    // External player mode: hand the URL to an external player and close.
                    // Local/download files stay in-app.
                    if (settingsManager.getOverrides().getBoolean("external_player",
                            ((SharedPreferences) settingsManager.preferences).getBoolean("is_external_player", false))
                            && !contentType.equals("local")
                            && !contentType.equals("download")) {
                        // If the external player can't take the URL, the method carries on and
                        // plays in-app.
                        if (StreamUtils.openExternalPlayer(this, uri.toString(), title)) {
                            finish();
                            return;
                        }
                    }
                    // Fresh stream: reset retry counters, subtitle state and stats overlay.
                    if (seekPosition < 0L && !isRetrying) {
                        // Skipped on retries and restores, so rebuffer counts, decoder names and
                        // the audio tracker state carry over across a retry of the same item. The
                        // subtitle manager is pointed at the series id for episodes and at an
                        // empty path for everything else.
                        pendingReset = false;
                        retryAttempts = 0;
                        if (audioController != null) {
                            StatsTracker tracker = audioController.monitor;
                            if (tracker != null) {
                                tracker.active = false;
                                tracker.lastLevel = -1.0F;
                            }
                        }
                        SubtitleDelayController sm = this.subtitleManager;
                        if (sm != null) {
                            sm.setSubtitlePath("episodes".equals(contentType) ? seriesId : "");
                        }
                        if (statsOverlay != null) {
                            statsOverlay.rebufferCount = 0;
                            statsOverlay.wasBuffering = false;
                            statsOverlay.videoDecoderName = "";
                            statsOverlay.audioDecoderName = "";
                        }
                    }
                    // Telemetry. Local/download playback is not reported.
                    if (!contentType.equals("local")
                            && !contentType.equals("download")) {
                        try {
                            // Direct streams ("single") are reported as "live" and movies and
                            // episodes as "vod". A telemetry failure never stops playback.
                            String kind = contentType.equals("single") ? "live" : "vod";
                            Telemetry.startSession(this, kind, uri.toString());
                        } catch (Exception ignore) { }
                    }
                    // Build the video source (download = AES-encrypted data source).
                    int type = Util.inferContentType(uri);
                    MediaItem mediaItem = MediaItem.fromUri(uri);
                    MediaSource videoSource;
                    // Downloaded files are always read progressively through the encrypted factory
                    // chosen in onCreate, whatever type the URI suggests. The extractor factory
                    // wraps the default extractors, and loading is checked every 1 MiB (1048576
                    // bytes), as in the other progressive sources here.
                    if (contentType.equals("download")) {
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter((ExtractorsFactory) extractorsFactory);
                        Object drmLock = new Object();
                        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                        DrmSessionManager drmSessionManager;
                        // A media item built only from a URI carries no DRM configuration, so in
                        // practice this branch picks DRM_UNSUPPORTED.
                        if (drmConfiguration == null) {
                            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                        } else {
                            synchronized (drmLock) {
                                drmSessionManager = !drmConfiguration.equals(null)
                                        ? new DefaultDrmSessionManagerProvider().get(mediaItem) : null;
                            }
                        }
                        videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorFactory).setDrmSessionManagerProvider(item -> drmSessionManager)
                                .setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                    } else {
                        switch (type) {
                            case 0: // DASH
                                // DASH and SmoothStreaming read segments through
                                // mediaDataSourceFactory but fetch manifests through a separate
                                // HTTP factory with no bandwidth meter attached.
                                videoSource = new DashMediaSource.Factory(
                                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                                        buildHttpDataSourceFactory(false)).createMediaSource(mediaItem);
                                break;
                            case 1: // SmoothStreaming
                                videoSource = new SsMediaSource.Factory(
                                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                                        buildHttpDataSourceFactory(false)).createMediaSource(mediaItem);
                                break;
                            case 2: // HLS
                                // HLS reads both playlists and segments through the shared data
                                // source factory.
                                videoSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                                        .createMediaSource(mediaItem);
                                break;
                            case 3: // RTSP
                                // RTSP doesn't use mediaDataSourceFactory at all; its factory is
                                // created with no arguments.
                                videoSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                                break;
                            default: {
                                // Everything else, such as plain MP4 or TS URLs, is loaded
                                // progressively with the same setup as downloads but through the
                                // network factory.
                                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter((ExtractorsFactory) extractorsFactory);
                                Object drmLock = new Object();
                                DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                                MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                                DrmSessionManager drmSessionManager;
                                if (drmConfiguration == null) {
                                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                                } else {
                                    synchronized (drmLock) {
                                        drmSessionManager = !drmConfiguration.equals(null)
                                                ? new DefaultDrmSessionManagerProvider().get(mediaItem) : null;
                                    }
                                }
                                videoSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorFactory).setDrmSessionManagerProvider(item -> drmSessionManager)
                                        .setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                                break;
                            }
                        }
                    }

                    // Sidecar subtitles from the subtitles JSON, one source per supported
                    // track. A prior server kill forces a subtitle-free start.
                    MediaSource[] subSources;
                    // subtitlesDisabled forces a start without subtitles. Otherwise each entry of
                    // the subtitle JSON becomes its own source.
                    if (subtitlesDisabled) {
                        subSources = new MediaSource[0];
                    } else {
                        String subtitlesJson = episodeSubtitlesJson;
                        ArrayList<MediaSource> subtitleList = new ArrayList<>();
                        // Each JSON entry needs a non-empty "url"; "lang" and "label" are
                        // optional. Malformed JSON ends the loop but keeps the sources already
                        // built.
                        if (subtitlesJson != null && !subtitlesJson.isEmpty()) {
                            try {
                                JSONArray array = new JSONArray(subtitlesJson);
                                DefaultSubtitleParserFactory parserFactory = new DefaultSubtitleParserFactory();
                                boolean useCodepage;
                                try {
                                    // Codepage-aware extraction is the default whenever settings
                                    // are missing or the "sub_codepage" override can't be read.
                                    useCodepage = settingsManager == null
                                            || settingsManager.getOverrides().isEnabled("sub_codepage");
                                } catch (Exception e) {
                                    useCodepage = true;
                                }
                                String preferredLang;
                                try {
                                    // The "pref_sub" override falls back to the stored
                                    // pref_sub_lang preference. A read error yields no preferred
                                    // language.
                                    preferredLang = settingsManager != null
                                            ? settingsManager.getOverrides().getString("pref_sub",
                                            ((SharedPreferences) settingsManager.preferences).getString("pref_sub_lang", ""))
                                            : "";
                                } catch (Exception e) {
                                    preferredLang = "";
                                }
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.optJSONObject(i);
                                    if (object == null) continue;
                                    String url = object.optString("url", "").trim();
                                    if (url.isEmpty()) continue;
                                    String lang = object.optString("lang", "").trim();
                                    String label = object.optString("label", "").trim();
                                    // The MIME type comes from the URL's extension, and the id
                                    // uses the JSON array index, so skipped entries leave gaps
                                    // such as sidecar-0 followed by sidecar-2.
                                    Format.Builder formatBuilder = new Format.Builder();
                                    formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType(subtitleMimeType(url)));
                                    formatBuilder.setLanguage(lang.isEmpty() ? null : lang);
                                    formatBuilder.setLabel(label.isEmpty() ? null : label);
                                    formatBuilder.setSelectionFlags(0);
                                    formatBuilder.setId("sidecar-" + i);
                                    Format format = formatBuilder.build();
                                    // Entries in a format the default subtitle parser factory
                                    // can't handle are dropped rather than failing the whole
                                    // source.
                                    if (!parserFactory.supportsFormat(format)) continue;
                                    // The fallback language only reaches the codepage extractor
                                    // factory; the Format built above keeps a null language.
                                    if (lang.isEmpty()) {
                                        lang = preferredLang == null ? "" : preferredLang;
                                    }
                                    // With codepage handling on, SubtitleExtractorsFactory also
                                    // receives the language. Otherwise a plain SubtitleExtractor
                                    // parses the file with the parser made for this format.
                                    Object extractorsFactory = useCodepage
                                            ? new SubtitleExtractorsFactory(parserFactory, format, lang, (byte) 3)
                                            : (ExtractorsFactory) () -> new Extractor[]{new SubtitleExtractor(parserFactory.create(format), format)};
                                    ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter((ExtractorsFactory) extractorsFactory);
                                    Object drmLock = new Object();
                                    DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                                    Uri subtitleUri = Uri.parse(url);
                                    // Each subtitle file is loaded as a progressive source with an
                                    // empty media id, through the same data source factory as the
                                    // video.
                                    MediaItem subtitleItem = new MediaItem.Builder().setMediaId("").setUri(subtitleUri).build();
                                    MediaItem.DrmConfiguration drmConfiguration = subtitleItem.localConfiguration.drmConfiguration;
                                    DrmSessionManager drmSessionManager;
                                    if (drmConfiguration == null) {
                                        drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                                    } else {
                                        synchronized (drmLock) {
                                            drmSessionManager = !drmConfiguration.equals(null)
                                                    ? new DefaultDrmSessionManagerProvider().get(subtitleItem) : null;
                                        }
                                    }
                                    subtitleList.add(new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorFactory).setDrmSessionManagerProvider(item -> drmSessionManager)
                                            .setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(subtitleItem));
                                }
                            } catch (Exception e) {
                            }
                            subSources = subtitleList.toArray(new MediaSource[0]);
                        } else {
                            subSources = new MediaSource[0];
                        }
                    }
                    // MergingMediaSource plays the video at index 0 together with every subtitle
                    // source in parallel. With no subtitle sources the plain video source is used
                    // unchanged.
                    hasExternalSubtitles = subSources.length > 0;
                    if (hasExternalSubtitles) {
                        MediaSource[] combined = new MediaSource[subSources.length + 1];
                        combined[0] = videoSource;
                        System.arraycopy(subSources, 0, combined, 1, subSources.length);
                        videoSource = new MergingMediaSource(combined);
                    }
                    exoPlayer.setMediaSource(videoSource);
                    // Called after setMediaSource, so the enhancer attaches to the audio session
                    // id the player reports at this point.
                    applyLoudness(exoPlayer.getAudioSessionId());

                    // A pending resume position wins; otherwise use the stored position.
                    if (seekPosition < 0L) seekPosition = startPosition;
                    // A pending restore or retry position wins over the stored one. For example, a
                    // retry position of 90000 beats a stored 30000. With nothing pending the
                    // stored value is used, and 0 means no seek at all.
                    if (seekPosition > 0L) {
                        exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), seekPosition);
                    }

                    // Play is requested before prepare, and the pause flag is cleared because a
                    // newly loaded item is meant to play.
                    exoPlayer.setPlayWhenReady(true);
                    isUserPaused = false;
                    exoPlayer.prepare();

                    try {
                        // Only movies go to the recent list here, capped by the "movie_limit"
                        // preference (20 when unset). Episodes were recorded earlier through
                        // ChannelLookup.
                        if (databaseHelper != null && contentType.equals("movie")) {
                            ItemMovies item = new ItemMovies(title, movieId, moviePoster, movieRating, "", "");
                            databaseHelper.addMovie("recent_movie", item,
                                    ((SharedPreferences) settingsManager.preferences).getInt("movie_limit", 20));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /** Applies locked state to overlay visibility, button icon, and tap targets. */
    public final void setScreenLocked(boolean locked) {
        // Locking turns the controller off completely and hides the toolbar and the skip button.
        // Unlocking restores the toolbar, and for episodes the skip button, according to
        // controlsVisible, then shows the controller.
        isLocked = locked;
        if (lockButton != null) {
            lockButton.setImageResource(locked ? R.drawable.ic_lock : R.drawable.ic_unlock);
            lockButton.setContentDescription(getString(locked ? R.string.unlock : R.string.lock_player));
        }
        if (lockOverlay != null) {
            if (locked) {
                lockOverlay.setVisibility(View.VISIBLE);
            } else {
                lockOverlay.setVisibility(View.GONE);
                // Cancelling the pending auto-hide keeps it from running after the overlay has
                // already been hidden by an unlock.
                lockOverlay.removeCallbacks(lockAutoHideTask);
            }
        }
        if (playerView != null) {
            playerView.setUseController(!locked);
            playerView.setControllerAutoShow(!locked);
            if (locked) playerView.hideController();
            else playerView.showController();
        }
        if (locked) {
            if (toolbarView != null) toolbarView.setVisibility(View.GONE);
            if (skipNextView != null) skipNextView.setVisibility(View.GONE);
            // Show the unlock overlay immediately so the user always has a visible way out.
            showLockOverlay();
        } else {
            if (toolbarView != null) toolbarView.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
            if (contentType.equals("episodes") && skipNextView != null) skipNextView.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
            hideLockOverlay();
        }
    }

    /** Shows or hides the renew button on the retry panel, creating it on first use. */
    public final void setRenewButtonVisible(boolean visible) {
        // Acts only when the retry panel is a LinearLayout. The button is created on the first
        // request to show it, so asking to hide it before that does nothing.
        if (retryPanel instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) retryPanel;
            if (renewButton == null) {
                if (!visible) {
                    return;
                }
                renewButton = addPanelButton(layout, getString(R.string.ls_renew));
                renewButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 25));
            }
            renewButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows a transient message in the player's info area. */
    public final void showOverlayMessage(String message, long duration) {
        // Any pending hide is cancelled first, so an earlier message's timeout can't cut this one
        // short. The icon and highlight left by the volume indicator are cleared before the text
        // is set.
        if (playerView == null) return;
        playerView.removeCallbacks(playerView.hideMessageRunnable);
        TextView messageView = playerView.messageView;
        if (messageView != null) {
            messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            playerView.setHighlight(false);
        }
        playerView.setCustomErrorMessage(message);
        playerView.postDelayed(playerView.hideMessageRunnable, duration);
    }

    // ── Episode single-key seek (accumulated) ────────────────────────────────

    /** Adds delta to in-progress accumulation and shows an overlay. */
    public final void showSeekOverlay(long delta, long currentPos, long duration) {
        // Nothing is shown while the controller is visible.
        if (playerView == null || controlsVisible) return;
        // Accumulate; reset if direction changes or window expired
        long now = SystemClock.uptimeMillis();
        // For example, three right presses of +10000 within 1.2 s of each other show +30 s; a left
        // press then starts over at -10 s.
        if (now - lastSeekTime > 1200L || (seekAccumulator < 0) != (delta < 0)) {
            seekAccumulator = 0L;
        }
        seekAccumulator += delta;
        lastSeekTime = now;
        // Totals of a minute or more switch to m:ss, so 90000 ms shows "+1:30" and 45000 ms shows
        // "+45 s".
        long sec = Math.abs(seekAccumulator) / 1000L;
        String label = (seekAccumulator < 0 ? "-" : "+")
                + (sec >= 60
                ? String.format(Locale.ROOT, "%d:%02d", sec / 60, sec % 60)
                : sec + " s");
        showOverlayMessage(label + "  \u00b7  " + formatDuration(currentPos) + " / " + formatDuration(duration), 1200L);
    }

    public final void seekBy(long delta) {
        try {
            // The target is clamped to the range from 0 to the duration. When the duration is
            // Media3's unset-time value, the length is unknown and no seek happens.
            if (exoPlayer == null) return;
            long cur = exoPlayer.getCurrentPosition();
            long dur = exoPlayer.getDuration();
            if (dur == -9223372036854775807L) {
                return;
            }
            long newPos = Math.max(0L, Math.min(cur + delta, dur));
            exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), newPos);
            showSeekOverlay(delta, newPos, dur);
        } catch (Exception e) {
        }
    }

    public final void playNextEpisode() {
        // The up-next panel is closed first, and progress is saved before the play position
        // advances. For example, at index 4 of 6 episodes playback moves to index 5; at index 5,
        // or outside episode mode, only the skip button is hidden.
        dismissUpNextPanel();
        if (contentType.equals("episodes")
                && Callback.getPlayPosEpisodes() < Callback.getArrayListEpisodes().size() - 1) {
            saveWatchProgress();
            Callback.setPlayPosEpisodes(Callback.getPlayPosEpisodes() + 1);
            startPlayback();
        } else {
            skipNextView.setVisibility(View.GONE);
        }
    }

    // ── HTTP factory ──────────────────────────────────────────────────────────

    /** Builds the HTTP data source factory for network streams. */
    public final DefaultDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        // Only the main factory built in onCreate passes true. The DASH and SmoothStreaming
        // manifest factories pass false, so manifest downloads don't reach the bandwidth meter.
        BandwidthMeter transferListener = useBandwidthMeter ? timeoutPolicy : null;
        // Each call installs a new process-wide default cookie handler that accepts cookies only
        // from the origin server. This replaces whichever handler was the default before,
        // including the shared one set in onCreate.
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(manager);
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // An empty configured agent falls back to the library's default user-agent string built
        // with the "StreamPlayer" name.
        httpFactory.setUserAgent(settingsManager.getAgentName().isEmpty()
                ? Util.getUserAgent(this, "StreamPlayer") : settingsManager.getAgentName());
        httpFactory.setTransferListener(transferListener);
        // Connecting gives up after 10 s. Redirects that switch protocol, such as http to https,
        // are followed, and POST is kept on 302 responses.
        httpFactory.setConnectTimeoutMs(10000);
        httpFactory.setAllowCrossProtocolRedirects(true);
        httpFactory.setKeepPostFor302Redirects(true);
        // Wrapping the HTTP factory in DefaultDataSource.Factory lets the same factory also read
        // file and content URIs.
        return new DefaultDataSource.Factory(this, httpFactory);
    }

    /** Adds a button below the retry panel's content. */
    public final TextView addPanelButton(LinearLayout parent, String text) {
        // White text on the primary focus background. The button takes focus from a remote or
        // keyboard but not in touch mode.
        TextView btn = new TextView(this);
        btn.setText(text);
        btn.setTextColor(-1);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(R.drawable.focused_btn_primary);
        // For example, at density 2.0 the vertical padding and the top margin are 16 px, and the
        // horizontal padding is 32 px (doubled by the shift).
        int pad = Math.round(getResources().getDisplayMetrics().density * 8.0F);
        int horizontalPad = pad << 1;
        btn.setPadding(horizontalPad, pad, horizontalPad, pad);
        btn.setFocusable(true);
        btn.setFocusableInTouchMode(false);
        btn.setClickable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        parent.addView(btn, lp);
        return btn;
    }

    /** Loads the current movie/episode/stream on the connected Cast device. */
    public final void castCurrentMedia() {
        // Ends with a toast unless a connected Cast session exists.
        if (castSession == null || !castSession.isConnected()) {
            Toast.makeText(this, getString(R.string.cast_device_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }

        String castUrl;
        // The receiver gets the same URL the local player would build. For episodes the title is
        // also updated to the current episode's, so the metadata matches.
        if (contentType.equals("movie")) {
            castUrl = PlayerAPI.getMovieURL(
                    settingsManager.getServerUrl(""),
                    settingsManager.getUsername(),
                    settingsManager.getPassword(),
                    movieId, containerExtension);
        } else if (contentType.equals("episodes")) {
            ItemEpisodes episode = Callback.getCurrentEpisode();
            if (episode == null) {
                Toast.makeText(this, getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
                return;
            }
            castUrl = PlayerAPI.getEpisodeURL(
                    settingsManager.getServerUrl(""),
                    settingsManager.getUsername(),
                    settingsManager.getPassword(),
                    episode.getId(), episode.getContainerExtension());
            title = episode.getTitle();
        } else {
            castUrl = currentUrl;
        }

        MediaMetadata mediaInfoMeta = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        mediaInfoMeta.putString(MediaMetadata.KEY_TITLE, title);
        String appName = getString(R.string.app_name);
        mediaInfoMeta.putString(MediaMetadata.KEY_SUBTITLE, appName);
        // The MIME type is guessed from the URL.
        String mime = FormatUtils.getMimeType(castUrl);

        // Described as buffered content with a stream duration of -1.
        MediaInfo castMediaInfo = new MediaInfo.Builder(castUrl).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mime).setMetadata(mediaInfoMeta).setStreamDuration(-1L).build();

        CastUtils.checkMainThread("Must be called from the main thread.");
        // A session without a remote client ends with the not-connected toast.
        if (castSession.remoteClient == null) {
            Toast.makeText(this, getString(R.string.cast_device_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        CastUtils.checkMainThread("Must be called from the main thread.");
        CastRemoteClient remoteClient = castSession.remoteClient;
        CastMediaRequest loadRequest = new CastMediaRequest(castMediaInfo, null, Boolean.TRUE, -1L, 1.0, null, null, null, null, null, null, 0L);
        CastUtils.checkMainThread("Must be called from the main thread.");
        // When the remote client has no media session, createNotSupported is called and nothing is
        // loaded.
        if (!remoteClient.hasMediaSession()) {
            CastRemoteClient.createNotSupported();
            return;
        }
        CastRemoteClient.execute(new CastLoadTask(remoteClient, loadRequest, (byte) 1));
    }

    /** Local dismiss of the episode list or the info panel. */
    public final void dismissOverlays() {
        // Closes at most one overlay per call, the episode list first, so repeated Back presses
        // close them one at a time.
        if (isEpisodeListShown) {
            setEpisodeListVisible(false);
        } else if (isInInfoPanel) {
            setInfoPanelVisible(false);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent ke) {
        // While a key is held on the gesture overlay, swallow the press and its release.
        if (ke != null && gestureController != null) {
            // This runs before onKeyDown. While the gesture overlay reports an active gesture,
            // each key press is consumed and its code remembered, so that the matching release is
            // consumed too.
            int code = ke.getKeyCode();
            if (ke.getAction() == KeyEvent.ACTION_UP && heldKeyCode != 0 && code == heldKeyCode) {
                heldKeyCode = 0;
                return true;
            }
            if (ke.getAction() == KeyEvent.ACTION_DOWN && gestureController.isGestureActive()) {
                heldKeyCode = code;
                return true;
            }
        }
        // The INFO key opens the player menu only when at least one menu entry would exist. These
        // conditions mirror the ones showPlayerMenu uses to build its items, so the two must
        // change together. Both press and release are consumed, and auto-repeat doesn't reopen the
        // menu.
        if (ke != null && ke.getKeyCode() == KeyEvent.KEYCODE_INFO
                && exoPlayer != null && !isLocked && !isInPip) {
            if ((statsOverlay != null && isStatsOverlayEnabled())
                    || ReportHelper.isEnabled(settingsManager)
                    || settingsManager.getOverrides().isEnabled("sub_menu")
                    || HelpActivity.isSupportContactAvailable(this)
                    || (audioController != null
                    && (audioController.boostEnabled
                    || ClassNames.hasStatusLine(audioController.mode)))) {
                if (ke.getAction() == KeyEvent.ACTION_DOWN && ke.getRepeatCount() == 0) {
                    showPlayerMenu();
                }
                return true;
            }
        }
        // The captions key opens the subtitle panel only when no lock, overlay or PiP is active;
        // otherwise the key passes on to normal handling.
        if (ke != null && ke.getKeyCode() == KeyEvent.KEYCODE_CAPTIONS) {
            if (exoPlayer != null && playerView != null && !isLocked && !isEpisodeListShown && !isInInfoPanel && !isInPip) {
                if (ke.getAction() == KeyEvent.ACTION_DOWN && ke.getRepeatCount() == 0) {
                    showSubtitleMenu();
                }
                return true;
            }
        }
        // Next and previous act for episodes only, on key press only. They are blocked by the lock
        // and by open overlays, and auto-repeat is ignored.
        if (ke != null && ke.getAction() == KeyEvent.ACTION_DOWN
                && exoPlayer != null && "episodes".equals(contentType)
                && !isLocked && !isEpisodeListShown && !isInInfoPanel) {
            int userKey = ke.getKeyCode();
            if (userKey == KeyEvent.KEYCODE_MEDIA_NEXT || userKey == KeyEvent.KEYCODE_CHANNEL_UP) {
                if (ke.getRepeatCount() == 0) playNextEpisode();
                return true;
            }
            if (userKey == KeyEvent.KEYCODE_MEDIA_PREVIOUS || userKey == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                if (ke.getRepeatCount() == 0) {
                    // Going back saves progress before the index decreases, mirroring
                    // playNextEpisode. At index 0 a toast appears instead.
                    if (contentType.equals("episodes") && Callback.getPlayPosEpisodes() > 0) {
                        dismissUpNextPanel();
                        saveWatchProgress();
                        Callback.setPlayPosEpisodes(Callback.getPlayPosEpisodes() - 1);
                        startPlayback();
                    } else {
                        Toast.makeText(this, "First episode", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(ke);
    }

    public final void enterPip() {
        // Ends early when the device lacks the feature or the "pip" override disables it.
        if (!isPipSupported()) {
            Toasty.makeText(this, true, "PiP not supported or Player not ready", 0);
            return;
        }

        // Check the AppOps PiP permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user can turn PiP off per app in system settings. If so, this package's PiP
            // settings page is opened when some activity can handle it, and this call returns
            // without entering PiP.
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            if (Build.VERSION.SDK_INT >= 29) {
                mode = PlatformCompat.checkPipOp(appOps,
                        android.os.Process.myUid(), getPackageName());
            } else {
                mode = appOps.checkOpNoThrow(
                        AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(),
                        getPackageName());
            }

            if (mode != AppOpsManager.MODE_ALLOWED) {
                Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS",
                        Uri.fromParts("package", getPackageName(), null));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                return;
            }
        }

        // The permission check comes first, so a missing player is only reported once PiP is
        // allowed.
        if (exoPlayer == null || playerView == null) {
            Toasty.makeText(this, true, "Player not ready", 0);
            return;
        }

        // Unlock screen before entering PiP so the smaller window is fully usable.
        if (isLocked) setScreenLocked(false);

        // The controller is hidden and kept from auto-showing so that it isn't drawn into the
        // small window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode()) {
            playerView.setControllerAutoShow(false);
            playerView.hideController();

            // The SurfaceView's buffer is fixed to the video's pixel size, and only when both
            // dimensions are positive.
            TrackFormat videoFormat = exoPlayer.getVideoFormat();
            if (videoFormat != null) {
                int width = videoFormat.width, height = videoFormat.height;
                // Push the video size to the SurfaceView
                View vd = playerView.getVideoSurfaceView();
                if (vd instanceof SurfaceView) {
                    SurfaceView sv = (SurfaceView) vd;
                    if (width > 0 && height > 0) {
                        sv.getHolder().setFixedSize(width, height);
                    }
                }
            }

            // The platform rejects PiP aspect ratios outside 1:2.39 to 2.39:1, so the video's
            // ratio is clamped. For example, a 3:1 video becomes 2.39:1, while a 9:16 portrait
            // video (0.5625) is inside the range and kept.
            Rational ratio = new Rational(239, 100); // 2.39:1 maximum supported width ratio
            Rational minRatio = new Rational(100, 239); // 1:2.39 maximum supported height ratio

            Rational calcRatio = StreamUtils.aspectRatio(videoFormat);
            if (calcRatio.floatValue() > ratio.floatValue()) {
                calcRatio = ratio;
            } else if (calcRatio.floatValue() < minRatio.floatValue()) {
                calcRatio = minRatio;
            }

            PictureInPictureParams params = new PictureInPictureParams.Builder()
                    .setAspectRatio(calcRatio)
                    .build();
            enterPictureInPictureMode(params);
        }
    }

    public final int getPlaybackPercent() {
        // Returns the percentage rounded down; for example, 1799000 ms of 3600000 gives 49. It
        // returns 0 when there is no player or the duration isn't positive, which includes the
        // negative unset value.
        if (exoPlayer != null && exoPlayer.getDuration() > 0) {
            return (int) ((exoPlayer.getCurrentPosition() * 100L) / exoPlayer.getDuration());
        }
        return 0;
    }

    public final void togglePlayPause() {
        // Records the choice in isUserPaused, so onResume, onRestart and onSaveInstanceState bring
        // back what the user chose. exoPlayer must be non-null here.
        if (exoPlayer.getPlayWhenReady()) {
            isUserPaused = true;
            exoPlayer.setPlayWhenReady(false);
            return;
        }
        isUserPaused = false;
        exoPlayer.setPlayWhenReady(true);
    }

    public final void showLockOverlay() {
        if (lockOverlay == null || lockOverlayContent == null) return;
        // Cancel any running animation and restore full visibility.
        lockOverlayContent.animate().cancel();
        lockOverlayContent.setAlpha(1f);
        lockOverlayContent.setScaleX(1f);
        lockOverlayContent.setScaleY(1f);
        lockOverlayContent.setVisibility(View.VISIBLE);
        // Focus moves to the unlock button so that a remote or keyboard can reach it at once.
        if (unlockButton != null) unlockButton.requestFocus();
        // Removing the task before posting it keeps only one auto-hide pending, so each call
        // restarts the 3 s countdown.
        lockOverlay.removeCallbacks(lockAutoHideTask);
        lockOverlay.postDelayed(lockAutoHideTask, 3000L);
    }

    public final void hideLockOverlay() {
        if (lockOverlay == null || lockOverlayContent == null) return;
        // The content is made invisible rather than gone, so it keeps its layout space, and scale
        // and alpha are reset to fixed values.
        lockOverlay.removeCallbacks(lockAutoHideTask);
        lockOverlayContent.animate().cancel();
        lockOverlayContent.setScaleX(1f);
        lockOverlayContent.setScaleY(1f);
        lockOverlayContent.setAlpha(0f);
        lockOverlayContent.setVisibility(View.INVISIBLE);
        if (unlockButton != null) unlockButton.clearFocus();
    }

    // ── UI helpers ────────────────────────────────────────────────────────────

    public final void hideRetryPanel() {
        // Controller auto-show, which showError turns off, is restored only if the panel was
        // actually visible, and never while locked or in PiP.
        if (retryPanel != null && retryPanel.getVisibility() != View.GONE) {
            retryPanel.setVisibility(View.GONE);
            if (playerView != null) playerView.setControllerAutoShow(!isLocked && !isInPip);
        }
    }

    public final void dismissUpNextPanel() {
        // Nulling the timer is what marks the panel as closed for onKeyDown and onStop.
        if (upNextTimer != null) {
            upNextTimer.cancel();
            upNextTimer = null;
        }
        if (upNextView != null && upNextView.getVisibility() != View.GONE) {
            upNextView.setVisibility(View.GONE);
        }
    }

    /** Adds a button to the info panel styled like the given text view. */
    public final TextView addInfoButton(LinearLayout parent, TextView ref) {
        // Copies the text colour and pixel size from ref so that the new buttons match the audio
        // info text. Buttons take the full width, with 8 dp padding truncated to whole pixels.
        TextView btn = new TextView(this);
        btn.setTextColor(ref.getTextColors());
        btn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ref.getTextSize());
        btn.setBackgroundResource(R.drawable.bg_card_info);
        int pad = (int) (getResources().getDisplayMetrics().density * 8.0F);
        btn.setPadding(pad * 2, pad, pad * 2, pad);
        btn.setFocusable(true);
        btn.setClickable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = pad;
        parent.addView(btn, lp);
        return btn;
    }

    /** Returns true if the system supports and allows Picture-in-Picture mode. */
    public final boolean isPipSupported() {
        // Requires API 26, the system's PiP feature and the "pip" override. With no settings
        // object the override check is skipped.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE)
                && (settingsManager == null || settingsManager.getOverrides().isEnabled("pip"));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player_exoplayer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The setup order matters: the intent fields must be set before the data source factory is
        // chosen, and the player must exist before the views, overlays and restored state are
        // attached to it.
        super.onCreate(savedInstanceState);

        // Core setup
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.hideStatusBar(this);
        ActivityHelper.hideNavigationBar(this);
        ActivityHelper.keepScreenOn(this);
        ActivityHelper.setFullscreen(this);

        // Apps targeting API 35 are drawn edge to edge, so on those versions the window insets are
        // applied explicitly.
        if (Build.VERSION.SDK_INT >= 35) {
            PlatformCompat.applyWindowInsets(getWindow());
        }

        // Initialize managers
        appHelper = new ApiClient(this, (byte) 2);
        databaseHelper = new LocalDatabase(this);
        settingsManager = new SettingsSession(this, (byte) 1);
        isTvBox = DeviceUtils.isTvBox(this);

        // Extract intent
        String playerType = getIntent().getStringExtra("player_type");
        if (playerType == null) playerType = "";
        contentType = playerType;
        // Without a player_type extra there is nothing to play, so the activity closes before any
        // player is built.
        if (contentType.isEmpty()) {
            Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
            finish();
            return;
        }

        Intent startIntent = getIntent();
        String sm = startIntent.getStringExtra("start_mode");
        startMode = (sm == null) ? "" : sm;

        // Get content-specific data from intent
        if (contentType.equals("movie")) {
            // Movie extras are stored as given and may be null. Episode series fields and the
            // direct URL are normalised to "".
            movieId = startIntent.getStringExtra("movie_id");
            title = startIntent.getStringExtra("movie_title");
            containerExtension = startIntent.getStringExtra("movie_container");
            movieRating = startIntent.getStringExtra("movie_rating");
            moviePoster = startIntent.getStringExtra("movie_poster");
            movieSubtitlesJson = startIntent.getStringExtra("subtitles_json");
        } else if (contentType.equals("episodes")) {
            seriesId = startIntent.getStringExtra("series_id");
            if (seriesId == null) seriesId = "";
            seriesName = startIntent.getStringExtra("series_name");
            if (seriesName == null) seriesName = "";
            seriesCover = startIntent.getStringExtra("series_cover");
            if (seriesCover == null) seriesCover = "";
        } else if (contentType.equals("local")
                || contentType.equals("single")
                || contentType.equals("download")) {
            title = startIntent.getStringExtra("video_name");
            currentUrl = startIntent.getStringExtra("video_url");
            if (currentUrl == null) currentUrl = "";
        }

        // A recreated activity resumes from the saved position.
        if (savedInstanceState != null) {
            // A recreated activity always resumes, but only a positive saved position is used.
            // Otherwise resolveResumePosition still sees "resume" and keeps the stored database
            // position.
            startMode = "resume";
            long restoredPos = savedInstanceState.getLong("z4_position_ms", -1L);
            if (restoredPos > 0L) resumePosition = restoredPos;
        }

        // Retry panel views
        progressBar = findViewById(R.id.exo_pb_player);
        skipNextView = findViewById(R.id.exo_skip_next);
        skipNextView.setVisibility(View.GONE);
        retryPanel = findViewById(R.id.ll_vod_retry);
        errorText = findViewById(R.id.tv_vod_error);
        retryButton = findViewById(R.id.iv_vod_retry);
        if (retryButton != null) {
            retryButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 4));
        }

        // For example, 5 reward minutes become 300000 ms.
        rewardMillis = Callback.getRewardMinutes() * 60000L;

        // Cookie manager
        if (CookieHandler.getDefault() != cookieManager) {
            // Re-installs the shared cookie manager only when another handler is the default.
            CookieHandler.setDefault(cookieManager);
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Initial bitrate estimates for the bandwidth meter
        Long unset = -9223372036854775807L;
        // Initial bitrate estimates handed to the bandwidth meter. Key 0 starts at 1000000, and
        // the other listed keys get Media3's unset value.
        HashMap<Integer, Long> initialBitrates = new HashMap<>(8);
        initialBitrates.put(0, 1000000L);
        initialBitrates.put(2, unset);
        initialBitrates.put(3, unset);
        initialBitrates.put(4, unset);
        initialBitrates.put(5, unset);
        initialBitrates.put(10, unset);
        initialBitrates.put(9, unset);
        initialBitrates.put(7, unset);
        timeoutPolicy = new BandwidthMeter(getApplicationContext(), initialBitrates);
        // Downloads are decrypted on the fly with AES in CTR mode without padding, and the cipher
        // is created once per activity. If creating or initialising it throws, the error is logged
        // and the factory below still receives the current cipher reference.
        if (contentType.equals("download")) {
            if (aesCipher == null) {
                aesKey = new SecretKeySpec(aesKeyBytes, "AES");
                try {
                    aesCipher = Cipher.getInstance("AES/CTR/NoPadding");
                    aesCipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(aesIvBytes));
                } catch (Exception e) {
                    Log.e("ExoPlayerActivity", "Error onCreate mCipher: ", e);
                }
            }
            mediaDataSourceFactory = new EncryptedDataSourceFactory(aesCipher, aesKey, new IvParameterSpec(aesIvBytes), timeoutPolicy, (byte) 6, false);
        } else {
            // Network content uses the HTTP factory with the bandwidth meter attached.
            mediaDataSourceFactory = buildHttpDataSourceFactory(true);
        }

        // Build player
        DataSourceHolder extractorsFactory = SubtitleUtils.createLoadControl();
        // The playback controller is created before the renderers because its boost state is
        // passed to them when boost is enabled.
        audioController = new PlaybackController(this, settingsManager, isTvBox, false);
        audioController.listener = new PlayerCallbacks(this, (byte) 1);

        DrmConfig renderersFactory = SubtitleUtils.createMediaSource(
                this,
                settingsManager.isHardwareDecoding(),
                audioController.boostEnabled ? audioController.boostState : null
        );
        DatabaseProvider trackSelector = SubtitleUtils.createTrackParameters(this);
        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(this, extractorsFactory);

        LoadControlBuilder builder = new LoadControlBuilder();
        // Buffer durations are given in milliseconds, and the byte target is 32 MiB (33554432).
        // checkState makes sure the builder hasn't been built before its field is written
        // directly.
        builder.setBufferDurationsMs(15000, 50000, 1500, 3000);
        Checks.checkState(!builder.built);
        builder.targetBufferBytes = 33554432;
        builder.prioritizeTimeOverSize();
        LoadControl loadControl = builder.build();

        // The seek step setting is in seconds; for example, 10 gives 10000 ms for both rewind and
        // fast-forward. The checks throw during onCreate if the step is 0 or less or if the
        // builder was already built.
        long seekStep = settingsManager.getOverrides().getInt(settingsManager.getSeekStep(), "seek_step") * 1000L;
        PlayerBuilder playerBuilder = new PlayerBuilder(this, renderersFactory);
        playerBuilder.setTrackSelector(trackSelector);
        playerBuilder.setMediaSourceFactory(defaultMediaSourceFactory);
        playerBuilder.setLoadControl(loadControl);
        Checks.checkArgument(seekStep > 0L);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.seekBackIncrementMs = seekStep;
        Checks.checkArgument(seekStep > 0L);
        Checks.checkState(!playerBuilder.built);
        playerBuilder.seekForwardIncrementMs = seekStep;

        exoPlayer = playerBuilder.build();

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
        // The player is told it plays movie content with media usage.
        exoPlayer.setAudioAttributes(audioAttributes, true);
        // Pausing when headphones are unplugged is left off on TV boxes.
        exoPlayer.player.setHandleAudioBecomingNoisy(!isTvBox);

        // Any earlier media session is released before a new one is created. If creation fails the
        // field is left unchanged and playback still works without a session.
        if (mediaSession != null) {
            mediaSession.release();
        }
        try {
            mediaSession = new PlayerCreator(this, exoPlayer).create();
        } catch (Exception e) {
        }
        audioController.attach(exoPlayer, new DispatchListener(this, (byte) 14));

        playerView = findViewById(R.id.nSoftsPlayerView);
        playerView.setPlayer(exoPlayer);
        playerView.setShowVrButton(settingsManager.getOverrides().getBoolean("vr_button",
                ((SharedPreferences) settingsManager.preferences).getBoolean("ui_player_vr", true)));
        playerView.setShowSubtitleButton(false);
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new SelectionState(this));
        playerView.setControllerVisibilityListener(new PlayerCallbacks(this, (byte) 2));

        // Custom track names in the controller's track selection
        if (playerView != null) {
            try {
                // Reflection replaces the controller's private trackNameProvider with the custom
                // one. If the field isn't found or can't be set, the failure is logged and the
                // default track names stay.
                PlayerControlView controlView = playerView.findViewById(R.id.exo_controller);
                CustomTrackNameProvider trackNameProvider = new CustomTrackNameProvider(getResources(), (byte) 0);
                Field declaredField = PlayerControlView.class.getDeclaredField("trackNameProvider");
                declaredField.setAccessible(true);
                declaredField.set(controlView, trackNameProvider);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("PlayerUtils", "Failed to set custom track name provider", e);
            } catch (Exception e) {
                Log.e("PlayerUtils", "Unexpected error setting track name provider", e);
            }
        }
        SubtitleUtils.applySubtitleStyle(this, playerView);

        // Default aspect
        if (playerView != null) {
            // The "aspect_default" override falls back to the stored default_aspect preference. A
            // value of 1 selects resize mode 3 (aspectMode 2, fill), 2 selects mode 4 (aspectMode
            // 3, zoom), and anything else selects mode 0 (aspectMode 1, fit).
            int defaultAspect = settingsManager.getOverrides().getInt(
                    ((SharedPreferences) settingsManager.preferences).getInt("default_aspect", 0), "aspect_default");
            if (defaultAspect == 1) {
                playerView.setResizeMode(3);
                aspectMode = 2;
            } else if (defaultAspect == 2) {
                playerView.setResizeMode(4);
                aspectMode = 3;
            } else {
                playerView.setResizeMode(0);
                aspectMode = 1;
            }
        }

        // Default speed
        float speed = ((SharedPreferences) settingsManager.preferences).getFloat("default_speed", 1.0F);
        // The "speed_default" override is used only when it is a Float. Otherwise the stored
        // default_speed applies, which is 1.0 when unset.
        Object speedOverride = settingsManager.getOverrides().getValue("speed_default");
        if (speedOverride instanceof Float) {
            speed = (Float) speedOverride;
        }
        playbackSpeed = speed;
        if (exoPlayer != null) {
            try {
                exoPlayer.setPlaybackSpeed(speed);
            } catch (Exception ignored) { }
        }

        // Preferred tracks are applied before the event listener is added.
        SubtitleUtils.applyPreferredTracks(this, exoPlayer);
        playerListener = new PlayerEventListener2(this);
        exoPlayer.addListener(playerListener);
        exoPlayer.player.addAnalyticsListener(new TrackSelectionListener((byte) 0));

        mediaSourceFactory = new CatalogStore((byte) 10, new PlayerCallbacks(this, (byte) 3), new RetryTask(this, (byte) 8), false);

        try {
            // The subtitle delay controller, the stats overlay and the gesture overlay are
            // optional. Any failure while building them leaves the field null, and later code
            // checks for null before using them.
            SubtitleDelayController manager = new SubtitleDelayController(
                    this, exoPlayer, playerView.getSubtitleView(), settingsManager
            );
            manager.listener = new PlayerCallbacks(this, (byte) 4);
            manager.subtitleFileResolver = new PlayerCallbacks(this, (byte) 5);
            this.subtitleManager = manager;
        } catch (Exception e) {
            this.subtitleManager = null;
        }

        try {
            // The stats overlay draws into the player's overlay frame when it has one, and into
            // the player view itself otherwise.
            FrameLayout overlay = playerView.getOverlayFrameLayout();
            statsOverlay = new PlayerStatsOverlay(
                    exoPlayer, timeoutPolicy,
                    overlay == null ? playerView : overlay,
                    isStatsOverlayEnabled()
            );
        } catch (Exception e) {
            statsOverlay = null;
        }

        try {
            View contentView = findViewById(android.R.id.content);
            if (contentView instanceof ViewGroup) {
                gestureController = new GestureOverlay(
                        (ViewGroup) contentView,
                        new PlayerCallbacks(this, (byte) 6),
                        settingsManager.isTimeFormat()
                );
            }
        } catch (Exception e) {
            gestureController = null;
        }

        // Battery info overlay
        ImageView battery = findViewById(R.id.exo_battery_info);
        // The battery indicator exists only on non-TV devices. On API 34 and later the receiver is
        // registered as not exported through ReceiverCompat, and onDestroy unregisters it.
        if (!isTvBox) {
            batteryReceiver = new BatteryReceiver(battery, (byte) 0);
            IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            BatteryReceiver receiver = batteryReceiver;
            if (Build.VERSION.SDK_INT >= 34) {
                ReceiverCompat.registerNotExported(this, receiver, batteryFilter);
            } else {
                registerReceiver(receiver, batteryFilter);
            }
        } else {
            battery.setVisibility(View.INVISIBLE);
        }

        // Toolbar buttons
        findViewById(R.id.exo_resize).setOnClickListener(new PlayerControlClickListener(this, (byte) 8));
        findViewById(R.id.exo_media_info).setOnClickListener(new PlayerControlClickListener(this, (byte) 10));
        findViewById(R.id.exo_media_info).setOnLongClickListener(new LongClickListener(this, (byte) 0));
        findViewById(R.id.exo_sleep_timer).setOnClickListener(new PlayerControlClickListener(this, (byte) 11));

        View subtitlePanel = findViewById(R.id.exo_subtitle_panel);
        if (subtitlePanel != null) {
            // The subtitle button shows only when both the ui_player_subtitle preference and the
            // "sub_menu" override allow it.
            subtitlePanel.setVisibility(((SharedPreferences) settingsManager.preferences).getBoolean("ui_player_subtitle", true)
                    && settingsManager.getOverrides().isEnabled("sub_menu") ? View.VISIBLE : View.GONE);
            subtitlePanel.setOnClickListener(new PlayerControlClickListener(this, (byte) 12));
        }

        findViewById(R.id.exo_playback_speed).setOnClickListener(new PlayerControlClickListener(this, (byte) 13));
        findViewById(R.id.back_player).setOnClickListener(new PlayerControlClickListener(this, (byte) 14));

        // Controller close button — hidden on TV Box
        ImageView closeButton = findViewById(R.id.exo_controller_close);
        // On TV boxes the close button is hidden and gets no listener.
        if (!isTvBox) {
            closeButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 15));
        } else {
            if (closeButton.getVisibility() != View.GONE) closeButton.setVisibility(View.GONE);
        }

        // Episodes: Skip Next + Episode list
        if (contentType.equals("episodes")) {
            // Episode sessions get the skip-next handler and the episode list button. The skip
            // view itself stays hidden here.
            skipNextView.setVisibility(View.GONE);
            skipNextView.setOnClickListener(new PlayerControlClickListener(this, (byte) 16));
            findViewById(R.id.exo_episodes).setVisibility(View.VISIBLE);
            findViewById(R.id.exo_episodes).setOnClickListener(new PlayerControlClickListener(this, (byte) 17));
        }

        ImageView pipButton = findViewById(R.id.exo_pip);
        // The PiP button follows isPipSupported, so the "pip" override hides it as well.
        if (isPipSupported()) {
            pipButton.setVisibility(View.VISIBLE);
            pipButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 9));
        } else {
            pipButton.setVisibility(View.GONE);
        }

        // Screen lock
        toolbarView = findViewById(R.id.player_toolbar);
        lockOverlay = findViewById(R.id.player_lock_overlay);
        lockOverlayContent = findViewById(R.id.player_lock_overlay_content);
        lockButton = findViewById(R.id.exo_lock);
        unlockButton = findViewById(R.id.btn_unlock_player);
        // TV boxes have no lock UI. On other devices setScreenLocked(false) puts the lock views
        // into their unlocked state.
        if (isTvBox) {
            if (lockButton != null) {
                lockButton.setVisibility(View.GONE);
            }
            if (lockOverlay != null) {
                lockOverlay.setVisibility(View.GONE);
            }
        } else {
            if (lockOverlay != null) lockOverlay.setOnClickListener(new PlayerControlClickListener(this, (byte) 5));
            if (lockButton != null) lockButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 6));
            if (unlockButton != null) unlockButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 7));
            setScreenLocked(false); // initialize visibility state
        }

        // Restore track selection parameters
        Bundle tspState = savedInstanceState == null ? null : savedInstanceState.getBundle("z4_tsp");
        // Restores track selections saved under "z4_tsp". When they include explicit overrides,
        // the preferred subtitle is cleared on the player.
        if (tspState != null && exoPlayer != null) {
            try {
                exoPlayer.setTrackSelectionParameters(TrackSelectionParameters.fromBundle(tspState));
                if (!exoPlayer.getTrackSelectionParameters().overrides.isEmpty()) {
                    SubtitleUtils.clearPreferredSubtitle(exoPlayer);
                }
            } catch (Exception e) {
            }
        }

        runOnUiThread(new RetryTask(this, (byte) 6));

        // Restore an explicit user pause.
        if (savedInstanceState != null && savedInstanceState.getBoolean("z4_user_paused", false)) {
            // The saved user pause is applied after the player is set up, through setPlayerPlaying
            // so that it passes through the isRestoringState guard.
            isUserPaused = true;
            setPlayerPlaying(false);
        }

        // Chromecast button: only for network content when Cast is available.
        MediaRouteButton castButton = findViewById(R.id.media_route_button);
        // The Cast button appears only on non-TV devices with Play Services, and only for network
        // content. Any failure getting the shared Cast context hides it and clears both Cast
        // fields.
        if (!isTvBox
                && StreamUtils.isPlayServicesAvailable(this)
                && !"local".equals(contentType)
                && !"download".equals(contentType)) {
            try {
                castContext = CastContext.getSharedInstance(this);
                if (castContext != null) {
                    CastUtils.checkMainThread("Must be called from the main thread.");
                    castSessionManager = castContext.sessionManager;
                    CastHelper.setUpMediaRouteButton(getApplicationContext(), castButton);
                    castButton.setVisibility(View.VISIBLE);
                } else {
                    castButton.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                castContext = null;
                castSessionManager = null;
                castButton.setVisibility(View.GONE);
            }
        } else {
            castButton.setVisibility(View.GONE);
        }

        // DLNA cast button
        View dlnaButton = findViewById(R.id.iv_dlna_cast);
        if (dlnaButton != null) {
            if (isTvBox) {
                dlnaButton.setVisibility(View.GONE);
            } else {
                dlnaButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 18));
            }
        }

        if (!isTvBox) {
            // Orientation setting 1 hides the rotate button, but its listener is attached anyway.
            // The icon reflects the current orientation.
            if (settingsManager.getOrientation() == 1) {
                findViewById(R.id.iv_orientation).setVisibility(View.GONE);
            }
            final ImageView rotate = findViewById(R.id.iv_orientation);
            findViewById(R.id.iv_orientation).setOnClickListener(new HiddenOnlyClickListener(this, rotate, (byte) 5));

            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                rotate.setImageResource(R.drawable.ic_horizontal);
            } else {
                rotate.setImageResource(R.drawable.ic_vertical);
            }
        } else {
            findViewById(R.id.iv_orientation).setVisibility(View.GONE);
        }

        // Handle system Back button (including TV Box remote Back)
        ActivityCallback backCallback = new ActivityCallback(this, (byte) 6);
        // System Back, including a TV remote's Back, is routed through this callback.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        if (isTvBox) {
            findViewById(R.id.back_player).setVisibility(View.GONE);
            DeviceHelper.hideSystemUi();
        }

        // Sleep timer
        int sleepDefault = settingsManager.getOverrides().getInt(settingsManager.getDefaultSleep(), "sleep_default");
        // The default sleep time is in minutes; for example, 30 becomes 1800000 ms. 0 or less
        // starts no timer.
        if (sleepDefault > 0) {
            sleepTimer = new PlayerCountDownTimer(this, sleepDefault * 60 * 1000L, (byte) 2);
            sleepTimer.start();
            Toasty.makeText(this, getString(R.string.sleep_timer_set, sleepDefault), 3);
        }
    }

    @Override
    public final void onDestroy() {
        // The teardown order matters. Watch progress is saved and the audio-effect session closed
        // while the player still exists, and only then is the player released and nulled.
        super.onDestroy();
        dismissUpNextPanel();
        if (subtitleDialog != null) {
            subtitleDialog.dismissDialog();
            subtitleDialog = null;
        }
        if (audioController != null) {
            if (audioController.monitor != null) {
                audioController.monitor.stop();
            }
            audioController.audioProcessor.release();
            audioController.listener = null;
        }
        overlayHandler.removeCallbacks(retryHideTask);
        hideToken++;
        if (reportHelper != null) {
            reportHelper.dismiss();
        }
        SubtitleDelayController sm = subtitleManager;
        if (sm != null) {
            // The subtitle manager is marked paused, its pending delay task removed, its load
            // counter bumped and its player listener removed before the reference is dropped.
            sm.paused = true;
            sm.mainHandler.removeCallbacks(sm.applyDelayTask);
            sm.loadCount++;
            try {
                sm.player.removeListener(sm);
            } catch (Exception e) {
            }
            subtitleManager = null;
        }
        if (statsOverlay != null) {
            statsOverlay.release();
            statsOverlay = null;
        }
        if (gestureController != null) {
            // Pending gesture actions are removed from the gesture handler and the cooldown reset
            // before the overlay is detached.
            Handler handler = (Handler) gestureController.handler;
            handler.removeCallbacks((ActionRunnable) gestureController.actionRunnable);
            handler.removeCallbacks((DelayedPlay) gestureController.delayedPlay);
            ((CooldownTimer) gestureController.cooldown).state = 0;
            gestureController.detach();
        }
        overlayPollActive = false;
        overlayPollHandler.removeCallbacks(overlayPollTask);
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        if (batteryReceiver != null) {
            // Unregistered only when it was registered, which never happens on TV boxes.
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        // Runs before the player release below because it reads the player's position and state.
        saveWatchProgress();
        if (exoPlayer != null) {
            sendAudioEffectSession(false);
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
        }
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }
        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
        try {
            if (castSessionManager != null) {
                castSessionManager.removeListener(castListener);
            }
        } catch (Exception ignored) { }
        // Stop the local media server.
        try {
            // The shared local media server's file, URI, resolver and key material are cleared
            // under its lock and its socket is closed. An error closing the socket doesn't stop
            // the rest of the clearing.
            LocalMediaServer server = LocalMediaServer.getInstance();
            synchronized (server) {
                server.mediaFile = null;
                server.mediaUri = null;
                server.resolver = null;
                try {
                    ServerSocket socket = server.serverSocket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (Exception ignored) { }
                server.serverSocket = null;
                server.serverThread = null;
                server.keySpec = null;
                server.ivSpec = null;
            }
        } catch (Exception ignored) { }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the player exists, keys get the default handling.
        if (exoPlayer == null) {
            return super.onKeyDown(keyCode, event);
        }
        // While locked, Back unlocks and the volume keys still work; every other key is consumed
        // and does nothing.
        if (isLocked) {
            // While locked only Back (unlock) and volume keys act.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                setScreenLocked(false);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                adjustVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount() == 0);
            }
            return true;
        }
        // Unknown keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_SPACE:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_BUTTON_A:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_BUTTON_START:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // When controllerHandlesKeys is set, these keys go to the default handling
                    // instead of toggling play.
                    if (!controllerHandlesKeys) {
                        togglePlayPause();
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                    // Dedicated media and headset keys always toggle, whatever
                    // controllerHandlesKeys says.
                    togglePlayPause();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    isUserPaused = false;
                    exoPlayer.setPlayWhenReady(true);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    isUserPaused = true;
                    exoPlayer.setPlayWhenReady(false);
                    return true;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                case KeyEvent.KEYCODE_BUTTON_L2:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (!controllerHandlesKeys) {
                        // Held arrow keys seek by getSeekIncrement's step, which grows with the
                        // repeat count.
                        seekBy(-getSeekIncrement(event.getRepeatCount()));
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                case KeyEvent.KEYCODE_BUTTON_R2:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (!controllerHandlesKeys) {
                        seekBy(getSeekIncrement(event.getRepeatCount()));
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    adjustVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP, event.getRepeatCount() == 0);
                    return true;
                default: {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        // Back is handled in order: unlock, then close open overlays, then the up-next panel, then
        // leave.
        if (isLocked) {
            setScreenLocked(false);
            return true;
        }
        if (isInInfoPanel || isEpisodeListShown) {
            dismissOverlays();
            return true;
        }
        // With no up-next panel, phones finish at once. On a TV box while playing, the first Back
        // only hides a visible controller.
        if (upNextTimer == null) {
            if (!DeviceUtils.isTvBox(this)) {
                finish();
                return true;
            }
            // On TV the first Back hides the visible controller.
            if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                // TV boxes that are paused, or playing with the controller hidden, finish.
                if (controlsVisible) {
                    playerView.hideController();
                    controlsVisible = false;
                    return true;
                }
                finish();
                return true;
            }
            finish();
            return true;
        }
        // While up-next counts down, Back cancels it and shows the controller, staying on the
        // finished episode.
        dismissUpNextPanel();
        if (playerView != null) {
            playerView.showController();
        }
        return true;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (playerView == null) {
            return super.onKeyUp(keyCode, event);
        }
        // Releasing Back or Volume Down schedules the info message to hide after 800 ms.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerView.postDelayed(playerView.hideMessageRunnable, 800L);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdsHelper.pause();
        // Paused while in PiP the activity is still visible, so playback continues there.
        if (castContext != null && castSessionManager != null) castSessionManager.removeListener(castListener);
        // Keep playing in Picture-in-Picture.
        if (isInPictureInPictureMode()) return;
        // setPlayerPlaying pauses without changing isUserPaused, so onResume can bring back the
        // user's choice.
        setPlayerPlaying(false);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig);
        // The subtitle dialog is closed on entering PiP. The audio monitor is stopped in PiP and
        // resumed back in full screen, where the controller is shown again.
        isInPip = isInPipMode;
        if (isInPipMode) {
            if (subtitleDialog != null) {
                subtitleDialog.dismissDialog();
                subtitleDialog = null;
            }
        }
        // Stop the audio stats tracker in PiP, resume it in full screen.
        if (audioController != null) {
            if (isInPipMode) {
                if (audioController.monitor != null) audioController.monitor.stop();
            } else {
                audioController.resume();
            }
        }
        if (playerView == null) return;
        if (isInPipMode) {
            playerView.hideController();
        } else {
            playerView.setControllerAutoShow(true);
            playerView.showController();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Restores play or pause from the user's last explicit choice.
        setPlayerPlaying(!isUserPaused);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleHelper.refresh();
        AdsHelper.resume();
        // Restore play/pause from the user's intent.
        setPlayerPlaying(!isUserPaused);

        // The audio monitor resumes only outside PiP, since entering PiP stops it.
        if (audioController != null && !isInPip) audioController.resume();
        // The gesture overlay's paused state follows the user's last explicit choice.
        if (gestureController != null) gestureController.setPaused(isUserPaused, isUserPaused);

        // The up-next panel was showing when the activity stopped.
        if (resumeOnRestart) {
            // State 4 is treated as "ended" here, as it is in saveWatchProgress. The panel returns
            // only for an episode that finished while the activity was stopped.
            resumeOnRestart = false;
            if (!isFinishing()
                    && exoPlayer != null
                    && exoPlayer.getPlaybackState() == 4
                    && contentType.equals("episodes")) {
                showUpNext();
            }
        }

        // Mirrors the removal in onPause.
        if (castContext != null && castSessionManager != null) {
            castSessionManager.addListener(castListener);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Track explicit user pause so the recreated activity restores it
        outState.putBoolean("z4_user_paused", isUserPaused);
        // These keys are read back in onCreate. The position is saved only when positive, and any
        // failure is swallowed so that saving state can't crash.
        try {
            if (exoPlayer != null && exoPlayer.getCurrentPosition() > 0) {
                outState.putLong("z4_position_ms", exoPlayer.getCurrentPosition());
            }
            if (exoPlayer != null) {
                outState.putBundle("z4_tsp", exoPlayer.getTrackSelectionParameters().toBundle());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // The telemetry state is reset under its lock, then the queue is saved and sent.
            SyncLock session = Telemetry.state;
            synchronized (session) {
                session.reset();
            }
            Telemetry.saveQueue(this);
            Telemetry.send(this, false);
        } catch (Exception ignore) { }
        // The second send with true is wrapped on its own, so its failure doesn't depend on the
        // first.
        try {
            Telemetry.send(this, true);
        } catch (Exception ignore) { }
        // Must be read before dismissUpNextPanel nulls upNextTimer.
        resumeOnRestart = upNextTimer != null;
        dismissUpNextPanel();
        saveWatchProgress();
        setPlayerPlaying(false);
        if (audioController != null && audioController.monitor != null) {
            audioController.monitor.stop();
        }
        if (gestureController != null) gestureController.setPaused(false, false);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app with Home while playing enters PiP automatically on devices that support
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()
                && exoPlayer != null && exoPlayer.getPlayWhenReady()) {
            enterPip();
        }
    }

    /** Whether rewarded ads are enabled for the current content type. */
    public final Boolean isRewardAdEnabled() {
        // Every content type other than "episodes", "single", "local" and "download", including
        // "movie", uses the movie setting.
        if ("episodes".equals(contentType)) {
            return Callback.getRewardAdEpisodes();
        }
        if ("single".equals(contentType)) {
            return Callback.getRewardAdSingle();
        }
        if (!"local".equals(contentType) && !"download".equals(contentType)) {
            return Callback.getRewardAdMovie();
        }
        return Callback.getRewardAdLocal();
    }

    /**
     * Decides where playback starts: "resume" keeps the stored position,
     * "start_over" starts from 0, otherwise the resume_mode setting decides
     * (2 = always start from the beginning).
     */
    public final int resolveResumePosition(int preferred) {
        // startMode is cleared on every call. "resume" keeps the stored position and "start_over"
        // returns 0; otherwise the resume_mode setting decides.
        String sm = startMode;
        startMode = "";
        if (!"resume".equals(sm)) {
            if (!"start_over".equals(sm)) {
                // A stored resume_mode outside 0 to 2 counts as 0 before the override applies. For
                // example, with mode 2 a stored 120000 gives 0, and with mode 0 or 1 it gives
                // 120000.
                int resumeMode = ((SharedPreferences) settingsManager.preferences).getInt("resume_mode", 0);
                if (settingsManager.getOverrides().getInt(resumeMode < 0 || resumeMode > 2 ? 0 : resumeMode,
                        "resume_mode") != 2) {
                    return preferred;
                }
            }
            return 0;
        }
        return preferred;
    }

    /** Whether the stats overlay is allowed; defaults to true when the setting can't be read. */
    public final boolean isStatsOverlayEnabled() {
        // Any failure reading the setting leaves the overlay allowed.
        try {
            return settingsManager.getOverrides().isEnabled("stats_overlay");
        } catch (Exception ex) {
            return true;
        }
    }

    /** Toggles the stats overlay and shows its new state. */
    public final void toggleStats() {
        if (statsOverlay == null || !isStatsOverlayEnabled()) {
            return;
        }
        // The message is chosen from the visibility read after the toggle.
        statsOverlay.setOverlayEnabled(!statsOverlay.isOverlayVisible());
        showOverlayMessage(getString(statsOverlay.isOverlayVisible() ? R.string.po_stats_on : R.string.po_stats_off), 1200L);
    }

    /** Refreshes the info panel button labels after a state change. */
    public final void updateOverlayLabels() {
        if (statsButton != null && statsOverlay != null) {
            statsButton.setText(getString(statsOverlay.isOverlayVisible() ? R.string.po_stats_on : R.string.po_stats_off));
        }
        if (audioLabel != null && audioController != null) {
            audioLabel.setText(audioController.getLoudnessLabel());
            // The boost label is dimmed to half opacity when boost is muted or disabled.
            boolean shiftable = audioController.boostEnabled && !audioController.boostState.muted && !audioController.boostState.disabled;
            audioLabel.setAlpha(shiftable ? 1.0f : 0.5f);
        }
        if (secondaryLabel != null && audioController != null) {
            secondaryLabel.setText(audioController.getStatusLabel());
        }
    }

    public final void setEpisodeListVisible(boolean show) {
        if (show) {
            // The controller is hidden and the view padded by 100 px. The adapter gets a copy of
            // the episode list and starts scrolled to, and selected on, the current index.
            playerView.hideController();
            playerView.setPadding(100, 100, 100, 100);
            isEpisodeListShown = true;
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setOnClickListener(new PlayerControlClickListener(this, (byte) 26));
            RecyclerView rvDialog = findViewById(R.id.rv_dialog);
            rvDialog.setLayoutManager(new LinearLayoutManager(this));
            rvDialog.setItemAnimator(new ListItemAnimator());

            EpgTabAdapter adapter = new EpgTabAdapter(
                    this,
                    new ArrayList<>(Callback.getArrayListEpisodes()),
                    new PlayerCallbacks(this, (byte) 0)
            );
            rvDialog.setAdapter(adapter);
            rvDialog.scrollToPosition(Callback.getPlayPosEpisodes());

            adapter.selectedPosition = Callback.getPlayPosEpisodes();
            adapter.h();

            rvDialog.setVisibility(View.VISIBLE);
            if (isTvBox) rvDialog.requestFocus();
        } else {
            // Closing only hides the list and the close view; the next opening attaches a new
            // adapter.
            playerView.setPadding(0, 0, 0, 0);
            isEpisodeListShown = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.rv_dialog).setVisibility(View.GONE);
        }
    }

    public final void setInfoPanelVisible(boolean show) {
        if (show) {
            if (exoPlayer != null) {
                String videoInfo, audioInfo;
                // Opens only while video is actually playing; otherwise a toast appears and
                // nothing changes.
                boolean isPlaying = exoPlayer.isPlaying();
                boolean isVideo = exoPlayer.getVideoFormat() != null;
                if (isPlaying && isVideo) {
                    playerView.hideController();
                    playerView.setPadding(100, 100, 100, 100);
                    isInInfoPanel = true;
                    findViewById(R.id.ll_media).setVisibility(View.VISIBLE);
                    findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
                    findViewById(R.id.vw_close).setOnClickListener(new PlayerControlClickListener(this, (byte) 23));
                    findViewById(R.id.back_player_info).setOnClickListener(new PlayerControlClickListener(this, (byte) 24));
                    if (isTvBox)
                        findViewById(R.id.back_player_info).requestFocus();

                    videoInfo = StreamUtils.videoInfo(exoPlayer, false);
                    ((TextView) findViewById(R.id.text_info_video)).setText(videoInfo);

                    audioInfo = StreamUtils.audioInfo(exoPlayer);
                    TextView textInfoAudio = findViewById(R.id.text_info_audio);
                    textInfoAudio.setText(audioInfo);

                    // Append toggle buttons to the info panel once
                    try {
                        // Each button is created only while its field is still null, so reopening
                        // the panel reuses the existing buttons. updateOverlayLabels then
                        // refreshes their text for the current state.
                        ViewParent parent = textInfoAudio.getParent();
                        if (parent instanceof LinearLayout) {
                            LinearLayout infoLayout = (LinearLayout) parent;

                            if (statsButton == null && statsOverlay != null && isStatsOverlayEnabled()) {
                                statsButton = addInfoButton(infoLayout, textInfoAudio);
                                statsButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 19));
                            }
                            if (reportInfoButton == null && ReportHelper.isEnabled(settingsManager)) {
                                reportInfoButton = addInfoButton(infoLayout, textInfoAudio);
                                reportInfoButton.setText(R.string.po_report);
                                reportInfoButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 20));
                            }
                            if (audioLabel == null && audioController != null && audioController.boostEnabled) {
                                audioLabel = addInfoButton(infoLayout, textInfoAudio);
                                audioLabel.setOnClickListener(new PlayerControlClickListener(this, (byte) 21));
                            }
                            if (secondaryLabel == null && audioController != null && ClassNames.hasStatusLine(audioController.mode)) {
                                secondaryLabel = addInfoButton(infoLayout, textInfoAudio);
                                secondaryLabel.setOnClickListener(new PlayerControlClickListener(this, (byte) 22));
                            }
                            updateOverlayLabels();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    Toasty.makeText(this, true, getString(R.string.please_wait_a_minute), 0);
                }
            }
        } else {
            playerView.setPadding(0, 0, 0, 0);
            isInInfoPanel = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.ll_media).setVisibility(View.GONE);
        }
    }

    /** Shows the "up next" panel with a countdown, or plays the next episode directly. */
    public final void showUpNext() {
        try {
            // In PiP or with an overlay open, the panel is skipped and the next episode starts at
            // once.
            if (isInPip || isEpisodeListShown || isInInfoPanel) {
                playNextEpisode();
                return;
            }
            int nextIdx = Callback.getPlayPosEpisodes() + 1;
            List<ItemEpisodes> eps = Callback.getArrayListEpisodes();
            // With no next episode nothing happens.
            if (nextIdx >= eps.size()) return;
            ItemEpisodes nextEp = eps.get(nextIdx);

            // Views and listeners are looked up once and cached. A layout without the panel plays
            // the next episode directly.
            if (upNextView == null) {
                upNextView = findViewById(R.id.ll_upnext);
                if (upNextView == null) {
                    playNextEpisode();
                    return;
                }
                upNextTitle = upNextView.findViewById(R.id.tv_upnext_title);
                upNextCount = upNextView.findViewById(R.id.tv_upnext_count);

                View playBtn = upNextView.findViewById(R.id.btn_upnext_play);
                View cancelBtn = upNextView.findViewById(R.id.btn_upnext_cancel);
                if (playBtn != null) playBtn.setOnClickListener(new PlayerControlClickListener(this, (byte) 0));
                if (cancelBtn != null) cancelBtn.setOnClickListener(new PlayerControlClickListener(this, (byte) 1));
            }

            if (upNextTitle != null) {
                String nTitle = nextEp.getTitle() != null ? nextEp.getTitle() : "";
                upNextTitle.setText(getString(R.string.up_next_title, nTitle));
            }
            if (upNextCount != null) {
                // The countdown label starts at 10.
                upNextCount.setText(getString(R.string.up_next_in, 10));
            }

            upNextView.setVisibility(View.VISIBLE);
            View playBtn = upNextView.findViewById(R.id.btn_upnext_play);
            if (playBtn != null) playBtn.requestFocus();

            // Any earlier timer is cancelled first, so only one countdown runs.
            if (upNextTimer != null) upNextTimer.cancel();
            upNextTimer = new PlayerCountDownTimer(this);
            upNextTimer.start();
        } catch (Exception e) {
            // Any failure falls back to playing the next episode.
            playNextEpisode();
        }
    }

    /** Shows the retry panel with the given message, or a toast when the panel is missing. */
    public final void showError(String message, long position) {
        // Keeping the position lets retryPlayback resume where the failure happened.
        pendingSeekPosition = position;
        dismissUpNextPanel();
        if (retryPanel != null && errorText != null) {
            errorText.setText(message);
            // The renew button is hidden each time the panel opens.
            setRenewButtonVisible(false);
            if (retryPanel instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) retryPanel;
                // The report button appears only for movies and episodes when reporting is
                // enabled. It is created once and afterwards only shown or hidden.
                boolean showReport = ReportHelper.isEnabled(settingsManager)
                        && ("movie".equals(contentType) || "episodes".equals(contentType));
                if (reportErrorButton == null) {
                    if (showReport) {
                        reportErrorButton = addPanelButton(layout, getString(R.string.po_report));
                        reportErrorButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 3));
                        reportErrorButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    reportErrorButton.setVisibility(showReport ? View.VISIBLE : View.GONE);
                }
            }
            if (retryPanel instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) retryPanel;
                // The help button follows the same create-once pattern, depending on whether
                // support contact is available.
                boolean showHelp = HelpActivity.isSupportContactAvailable(this);
                if (helpButton == null) {
                    if (showHelp) {
                        helpButton = addPanelButton(layout, getString(R.string.po_get_help));
                        helpButton.setOnClickListener(new PlayerControlClickListener(this, (byte) 2));
                        helpButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    helpButton.setVisibility(showHelp ? View.VISIBLE : View.GONE);
                }
            }
            retryPanel.setVisibility(View.VISIBLE);
            if (playerView != null) {
                // Auto-show is turned off so the controller doesn't cover the panel.
                // hideRetryPanel turns it back on.
                playerView.setControllerAutoShow(false);
                playerView.hideController();
            }
            if (retryButton != null) {
                retryButton.requestFocus();
            }
            return;
        }
        // Without the panel views, a long toast carries the message instead.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void adjustVolume(boolean isUp, boolean firstPress) {
        // The pending hide is cancelled first; the code below re-arms it.
        if (audioManager == null) return;

        // Cancel any pending hide of the volume indicator
        if (playerView != null) {
            playerView.removeCallbacks(playerView.hideMessageRunnable);
        }

        int currentVolume = VolumeUtils.getVolume(this, false, audioManager);
        int maxVolume = VolumeUtils.getVolume(this, true, audioManager);
        boolean hasVolume = currentVolume != 0;
        // Below maximum system volume any boost is reset to 0.
        if (currentVolume != maxVolume) {
            volumeLevel = 0; // leaving the boost range
        }

        // Boost changes are allowed only on the first press of a key, not on auto-repeat. They
        // also need an enhancer, and the controller's mode must permit loudness.
        boolean boostAvailable = firstPress
                && loudnessEnhancer != null
                && (audioController == null || ClassNames.allowsLoudness(audioController.mode));

        // At maximum system volume the keys move the loudness boost instead.
        if (currentVolume == maxVolume && (volumeLevel != 0 || isUp)) {
            // At maximum volume, Volume Up, or any key while boosted, moves the boost level. For
            // example, Volume Down with no boost goes to the system volume path instead.
            volumeLevel = VolumeUtils.adjustBoost(playerView, loudnessEnhancer, volumeLevel, isUp, boostAvailable,
                    maxVolume, audioController == null ? 0 : audioController.audioProcessor.fallbackGain());
        } else {
            // Below maximum, or at maximum with no boost and Volume Down, the system volume UI
            // handles the change.
            VolumeUtils.showVolumeUI(this, audioManager, playerView, isUp, currentVolume);
        }

        if (playerView != null) {
            // The volume icon reflects whether the volume was non-zero before this change, and the
            // highlight marks an active boost.
            playerView.setIconVolume(hasVolume);
            playerView.setHighlight(volumeLevel > 0);

            // Re-arm the 800ms auto-hide timeout
            playerView.postDelayed(playerView.hideMessageRunnable, 800L);
        }
    }

    public final void showPlayerMenu() {
        if (isFinishing() || exoPlayer == null) return;
        // Labels and actions are parallel lists, and ListListener runs the action at the clicked
        // index, so each label and its action must be added together. The conditions match the
        // INFO-key guard in dispatchKeyEvent.
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Runnable> actions = new ArrayList<>();
        if (statsOverlay != null && isStatsOverlayEnabled()) {
            labels.add(getString(statsOverlay.isOverlayVisible() ? R.string.po_stats_on : R.string.po_stats_off));
            actions.add(new RetryTask(this, (byte) 0));
        }
        if (ReportHelper.isEnabled(settingsManager)) {
            labels.add(getString(R.string.po_report));
            actions.add(new RetryTask(this, (byte) 1));
        }
        if (settingsManager.getOverrides().isEnabled("sub_menu")) {
            labels.add(getString(R.string.sub_panel_title));
            actions.add(new RetryTask(this, (byte) 2));
        }
        if (audioController != null && audioController.boostEnabled) {
            labels.add(audioController.getLoudnessLabel());
            actions.add(new RetryTask(this, (byte) 3));
        }
        if (audioController != null && ClassNames.hasStatusLine(audioController.mode)) {
            labels.add(audioController.getStatusLabel());
            actions.add(new RetryTask(this, (byte) 4));
        }
        if (HelpActivity.isSupportContactAvailable(this)) {
            labels.add(getString(R.string.po_get_help));
            actions.add(new RetryTask(this, (byte) 5));
        }
        // With no entries, no dialog opens.
        if (labels.isEmpty()) return;
        try {
            new AlertDialog.Builder(this, R.style.ThemeDialog)
                    .setTitle(R.string.po_title)
                    .setItems(labels.toArray(new String[0]), new ListListener(actions, (byte) 1))
                    .show();
        } catch (Exception e) {
        }
    }

    public final void showSubtitleMenu() {
        if (exoPlayer == null || playerView == null || isFinishing() || isInPip
                || !settingsManager.getOverrides().isEnabled("sub_menu")) return;
        // Only one subtitle dialog at a time: a dialog that is already showing blocks a new one.
        if (subtitleDialog != null) {
            Dialog dialog = subtitleDialog.dialog;
            if (dialog != null && dialog.isShowing()) return;
        }
        SubtitleTrackPanel panel = new SubtitleTrackPanel(this, exoPlayer, playerView);
        // The panel receives the subtitle delay controller, which is null if it failed to build.
        panel.mediaItem = subtitleManager;
        subtitleDialog = panel;
        panel.show2();
    }

    public final void setPlayerPlaying(boolean play) {
        try {
            // isRestoringState is true only during the setPlayWhenReady call, and the finally
            // block resets it even if that call throws.
            if (exoPlayer == null) return;
            isRestoringState = true;
            try {
                exoPlayer.setPlayWhenReady(play);
            } finally {
                isRestoringState = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Persists the playback position of the current movie/episode. A finished or
     * nearly finished item is marked watched instead.
     */
    public final void saveWatchProgress() {
        try {
            if (exoPlayer == null || databaseHelper == null) return;
            // An item counts as finished in state 4 or at 95 percent or more.
            boolean finished = exoPlayer.getPlaybackState() == 4 || getPlaybackPercent() >= 95;

            // Past ~90 % or within the last 3 min counts as watched.
            if (!finished) {
                boolean watchedMarks;
                try {
                    // Watched marks default to on when the setting can't be read.
                    watchedMarks = settingsManager.getOverrides().isEnabled("watched_marks");
                } catch (Exception ignore) {
                    watchedMarks = true;
                }
                if (watchedMarks) {
                    long watchedPos = exoPlayer.getCurrentPosition(), watchedDur = exoPlayer.getDuration();
                    // An item also counts as finished past 90 percent, or for items of 10 minutes
                    // or more with 3 minutes or less left. For example, a 20-minute episode
                    // (1200000 ms) at 1030000 ms has 170000 ms left, so it counts as watched even
                    // though it is under 90 percent.
                    if (watchedDur > 0 && watchedPos > 0
                            && (watchedPos * 100 >= watchedDur * 90
                                || (watchedDur >= 600_000L && watchedDur - watchedPos <= 180_000L))) {
                        finished = true;
                    }
                }
            }

            if (finished) {
                exoPlayer.getPlaybackState();
                // A finished item gets its watched mark, and its stored position is removed so
                // that the next opening starts at the beginning.
                recordWatchedMark();
                saveSeekPosition();
                return;
            }

            // Persist position + percentage to the right DB table
            if (contentType.equals("movie")) {
                // Otherwise the position in milliseconds and the percentage are stored as strings,
                // keyed by id and title. Other content types store nothing.
                databaseHelper.saveSeekPosition(
                        "movie_seek",
                        String.valueOf(exoPlayer.getCurrentPosition()),
                        String.valueOf(getPlaybackPercent()),
                        movieId, title);
            } else if (contentType.equals("episodes")) {
                ItemEpisodes episode = Callback.getCurrentEpisode();
                if (episode != null) {
                    databaseHelper.saveSeekPosition(
                            "epi_seek",
                            String.valueOf(exoPlayer.getCurrentPosition()),
                            String.valueOf(getPlaybackPercent()),
                            episode.getId(), episode.getTitle());
                }
            }
        } catch (Exception e) {
        }
    }

    public final void saveSeekPosition() {
        try {
            if (databaseHelper == null) return;
            // Removes the stored resume position for the current movie or episode. Other content
            // types are left alone.
            if (contentType.equals("movie")) {
                databaseHelper.removeSeek(
                        "movie_seek", movieId, title);
            } else if (contentType.equals("episodes")) {
                ItemEpisodes episode = Callback.getCurrentEpisode();
                if (episode != null) {
                    databaseHelper.removeSeek(
                            "epi_seek", episode.getId(), episode.getTitle());
                }
            }
        } catch (Exception e) {
        }
    }

    // ── Watched state ─────────────────────────────────────────────────────────

    /** Marks the current movie or episode as watched when watched marks are enabled. */
    public final void recordWatchedMark() {
        if (databaseHelper == null) return;
        // Marks are written only when the "watched_marks" override allows, defaulting to on if it
        // can't be read.
        boolean watchedMarks = true;
        try {
            watchedMarks = settingsManager.getOverrides().isEnabled("watched_marks");
        } catch (Exception ignore) { }
        if (!watchedMarks) return;
        try {
            // Episodes are stored with their series id and season, and movies with empty series
            // and season values.
            if ("movie".equals(contentType)) {
                databaseHelper.markWatchedItems("movie", movieId, "", "", true);
            } else if ("episodes".equals(contentType)) {
                ItemEpisodes episode = Callback.getCurrentEpisode();
                if (episode != null) {
                    databaseHelper.markWatchedItems("episode", episode.getId(), seriesId,
                            episode.getSeason() != null ? episode.getSeason() : "", true);
                }
            }
        } catch (Exception e) {
        }
    }

    /** Tells audio effect apps to open or close a session for the player's audio. */
    public final void sendAudioEffectSession(boolean open) {
        // Uses the platform's audio-effect session broadcasts, so that equaliser apps can attach
        // to the player's audio session. exoPlayer must still exist, which is why onDestroy calls
        // this before the release.
        Intent intent = new Intent(open ? "android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION"
                : "android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION");
        intent.putExtra("android.media.extra.AUDIO_SESSION", exoPlayer.getAudioSessionId());
        intent.putExtra("android.media.extra.PACKAGE_NAME", getPackageName());
        if (open) {
            // Content type 1 is the AudioEffect movie content type.
            intent.putExtra("android.media.extra.CONTENT_TYPE", 1);
        }
        try {
            sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    public final void openSupport() {
        if (!isFinishing() && HelpActivity.isSupportContactAvailable(this)) {
            // The pending retry-hide task is removed before the help screen opens.
            overlayHandler.removeCallbacks(retryHideTask);
            try {
                startActivity(new Intent(this, HelpActivity.class).putExtra("open_support", true));
            } catch (Exception e) {
            }
        }
    }

    public final void reportProblem(String reason) {
        if (ReportHelper.isEnabled(settingsManager) && !isFinishing()) {
            // Movies report with type "movie" and their id, and episodes with type "episode" and
            // the current episode's id. Other content types send an empty type and id.
            String type = "movie";
            String id = "";
            if ("movie".equals(contentType)) {
                if (movieId != null) {
                    id = movieId;
                }
            } else if ("episodes".equals(contentType)) {
                ItemEpisodes episode = Callback.getCurrentEpisode();
                if (episode != null && episode.getId() != null) {
                    id = episode.getId();
                }
                type = "episode";
            } else {
                type = "";
                id = "";
            }
            // The report helper is created on first use and reused; onDestroy dismisses it.
            if (reportHelper == null) {
                reportHelper = new ReportHelper(this);
            }
            reportHelper.show(title, type, id, reason,
                    statsOverlay == null ? null : new ActionDispatcher(statsOverlay, (byte) 20));
        }
    }

    // ── Retry ─────────────────────────────────────────────────────────────────

    public final void retryPlayback() {
        if (!isFinishing() && exoPlayer != null) {
            // Outside an active retry cycle, a retry resets the attempt count and cancels the
            // pending retry-hide task.
            if (!isRetrying) {
                retryAttempts = 0;
                overlayHandler.removeCallbacks(retryHideTask);
            }
            // Offline network content gets a toast and focus back on the retry button; nothing
            // restarts.
            if (!contentType.equals("local")
                    && !contentType.equals("download")
                    && !NetworkUtils.isConnected(this)) {
                Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
                if (retryButton != null) retryButton.requestFocus();
            } else {
                hideRetryPanel();
                retryCount = 0;
                // The remembered error position becomes the one-shot resume position for
                // startPlayback. If none was remembered, the start is fresh.
                if (pendingSeekPosition >= 0) resumePosition = pendingSeekPosition;
                pendingSeekPosition = -1L;
                progressBar.setVisibility(View.VISIBLE);
                startPlayback();
            }
        }
    }

    /** Seek increment in ms; grows while the key is held. */
    public final long getSeekIncrement(int repeatCount) {
        // The configured step is in seconds.
        long stepSeconds = settingsManager.getOverrides().getInt(settingsManager.getSeekStep(), "seek_step");
        long stepMs = 1000L * stepSeconds;
        long multiplier;
        // The step grows while the key is held. With a 10 s step, repeats 0 to 2 give 10000 ms, 3
        // to 9 give 20000 ms, 10 to 19 give 40000 ms, and 20 or more give 60000 ms.
        if (repeatCount >= 20) {
            multiplier = 6000L;
        } else if (repeatCount >= 10) {
            multiplier = 4000L;
        } else {
            if (repeatCount < 3) {
                return stepMs;
            }
            multiplier = 2000L;
        }
        return stepSeconds * multiplier;
    }
}
