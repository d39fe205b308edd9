/*
 * Reacts to player events for an ExoPlayerActivity by reading and writing the activity's fields
 * directly: controller visibility updates pause and gesture state, track changes reselect
 * subtitles and audio, state changes drive the progress bar, panels, overlay poll and reward
 * timer, and errors either schedule a retry or stop playback and show an error. Retries are
 * counted in activity.retryCount, which both the state 3 path and the give-up path reset to 1, so
 * after a reset at most four retries run before giving up. Most handlers return early once the
 * activity is finishing.
 */
package unnamed;

import androidx.media3.common.Tracks;

import androidx.media3.common.VideoSize;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;


import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemEpisodes;

final public class PlayerEventListener2 implements ItemListener2 {

    public final ExoPlayerActivity activity;

    public PlayerEventListener2(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onControllerVisibilityChanged(int visibility, boolean visible) {
        // Only visibility code 1 updates isUserPaused; while state is being restored neither field
        // is touched, so the restored values survive.
        if (visibility == 1 && !activity.isRestoringState) {
            activity.isUserPaused = !visible;
        }
        if (activity.gestureController != null && !activity.isRestoringState) {
            activity.gestureController.setPaused(!visible, activity.isUserPaused);
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        // Reasons 1 and 2 set the shared seeking flag under the Telemetry state lock, and state 3
        // clears it again; any exception is swallowed and the event is otherwise ignored.
        if (reason == 1 || reason == 2) {
            try {
                SyncLock stats = Telemetry.state;
                synchronized (stats) {
                    stats.seeking = true;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onMediaInfoChanged(Tracks mediaInfo) {
        // Skipped once the activity is finishing or has no player; subtitle selection runs before
        // the audio controller sees the tracks.
        if (!activity.isFinishing() && activity.exoPlayer != null) {
            SubtitleUtils.selectSubtitleTrack(activity, activity.exoPlayer, mediaInfo);
            if (activity.audioController != null) {
                activity.audioController.updateMediaInfo(mediaInfo);
            }
        }
    }

    @Override
    public final void onPlaybackError(DecoderInfo error) {
        if (activity.isFinishing())
            return;

        // Code 1002 is not recorded to telemetry and, when a player exists, pauses and stops it
        // with no retry or error message; without a player it continues down the normal path.
        boolean mappedStatus = error.errorCode == 1002;

        if (!mappedStatus) {
            Telemetry.recordError(error);
        }

        if (mappedStatus) {
            if (activity.exoPlayer != null) {
                activity.exoPlayer.pause();
                activity.exoPlayer.stop();
                return;
            }
        }

        // pendingReset is set when the cause code is retryable, and is later passed as isIdle to
        // the diagnostics task.
        if (RetryPolicy.isRetryableCause(PlayerUtils.getCauseErrorCode(error))) {
            activity.pendingReset = true;
        }

        boolean isSourceError = error.errorCode == 3001 || error.errorCode == 3003;

        // True when external subtitles are on and not yet disabled, and either resume is not
        // suppressed or the code is 3001 or 3003. Example: with resumeSuppressed true, code 2001
        // gives false and code 3001 gives true.
        boolean validate = activity.hasExternalSubtitles && !activity.subtitlesDisabled
                && (!activity.resumeSuppressed || isSourceError);

        // Retry branch: disables external subtitles if validate triggered it, increments the count
        // and posts a DispatchTask on the main looper after a delay computed from the new count.
        if (activity.retryCount < 5) {

            if (validate || PlayerUtils.isRetryable(error)) {

                if (validate)
                    activity.subtitlesDisabled = true;

                Telemetry.recordRetry();

                activity.retryCount++;
                activity.progressBar.setVisibility(View.VISIBLE);

                Handler retryHandler = new Handler(Looper.getMainLooper());
                retryHandler.postDelayed(
                        new DispatchTask(this, (byte) 0),
                        PlayerUtils.getRetryDelayMs(activity.retryCount));

                return;
            }
        }

        // Give-up path: resets the counter, keeps the position (or -1 for live media) and clears
        // the media items before showing the error with that position.
        activity.retryCount = 1;
        long positionElapsed = activity.exoPlayer.isCurrentMediaItemLive() ? -1L : activity.exoPlayer.getCurrentPosition();

        activity.exoPlayer.clearMediaItems();
        activity.progressBar.setVisibility(View.GONE);

        activity.showError(PlayerUtils.getErrorMessage(activity, error), positionElapsed);

        boolean areDiagnosticsVisible = false;

        // Diagnostics run only for movie or episode content with login type one_ui or stream; the
        // line_status_msgs override then decides, and if reading it throws, the flag stays true.
        if ("movie".equals(activity.contentType)
                || "episodes".equals(activity.contentType)) {

            String settingsType = activity.settingsManager.getLoginType();

            if ("one_ui".equals(settingsType) || "stream".equals(settingsType)) {
                areDiagnosticsVisible = true;
                try {
                    var preferences = activity.settingsManager.getOverrides();
                    areDiagnosticsVisible = preferences.isEnabled("line_status_msgs");
                } catch (Exception e) {
                }
            }
        }
        if (areDiagnosticsVisible) {
            int errorCode = PlayerUtils.getCauseErrorCode(error);
            boolean isReset = activity.resumeSuppressed;
            boolean isIdle = activity.pendingReset;

            // The message combines the top-level code, the cause code and isReset.
            String message = RetryPolicy.buildLogMessage(error.errorCode, errorCode, isReset, false);

            // Each diagnostics request gets a new hideToken value, passed to the task along with
            // the error details and credentials.
            int correlationId = ++activity.hideToken;
            String authUrl = activity.settingsManager.getServerUrl("player_api.php");
            String username = activity.settingsManager.getUsername();
            String password = activity.settingsManager.getPassword();
            RetryPlayerTask callback = new RetryPlayerTask(activity, correlationId, errorCode, isReset, isIdle, message, (byte) 0);
            ApiClient.sendRequest(authUrl, username, password, callback);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {

        if (activity.isFinishing())
            return;

        // State 3 clears seeking, hides the progress bar and both panels, resets the retry count
        // to 1 and sets resumeSuppressed, which afterwards restricts subtitle-triggered retries to
        // codes 3001 and 3003.
        if (playbackState == 3) {

            Telemetry.markReady();
            try {
                SyncLock stats = Telemetry.state;
                synchronized (stats) {
                    stats.seeking = false;
                }
            } catch (Exception e) {
            }

            activity.progressBar.setVisibility(View.GONE);
            activity.hideRetryPanel();
            activity.dismissUpNextPanel();

            activity.retryCount = 1;

            activity.resumeSuppressed = true;

            // The overlay poll is posted once, 10000 ms later; overlayPollActive stops later state
            // 3 events from posting it again.
            if (!activity.overlayPollActive && ("movie".equals(activity.contentType)
                    || "episodes".equals(activity.contentType))) {
                activity.overlayPollActive = true;
                activity.overlayPollHandler.postDelayed(activity.overlayPollTask, 10000L);
            }

            // A reward timer starts only when none exists, outside picture-in-picture, TV box and
            // the info panel, and when isRewardAdEnabled returns TRUE; a null result counts as
            // disabled.
            if (!activity.isFinishing() && !activity.isInPip
                    && !activity.isTvBox && !activity.isInInfoPanel && activity.rewardTimer == null
                    && Boolean.TRUE.equals(activity.isRewardAdEnabled())) {
                activity.rewardTimer = (new ResumeTimer(activity, activity.rewardMillis, (byte) 0)).start();
            }
        }

        // State 2 shows the progress bar; state 4 records the watched mark and deletes the saved
        // seek position for the movie or the current episode.
        if (playbackState == 2) {
            Telemetry.recordBufferingAfterReady();
            activity.progressBar.setVisibility(View.VISIBLE);
        } else if (playbackState == 4) {
            activity.recordWatchedMark();

            try {
                if (activity.databaseHelper != null) {

                    if (activity.contentType.equals("movie")) {

                        activity.databaseHelper.removeSeek("movie_seek",
                                activity.movieId, activity.title);

                    } else if (activity.contentType.equals("episodes")) {

                        ItemEpisodes currentEpisode = Callback.getCurrentEpisode();

                        if (currentEpisode != null) {
                            activity.databaseHelper.removeSeek("epi_seek", currentEpisode.getId(), currentEpisode.getTitle());

                            // Autoplay-next comes from the overrides, falling back to the stored
                            // is_autoplay_epg preference with default true; any exception in this
                            // block is swallowed.
                            if (activity.settingsManager.getOverrides().getBoolean("autoplay_next",
                                    ((SharedPreferences) activity.settingsManager.preferences)
                                            .getBoolean("is_autoplay_epg", true))) {
                                activity.showUpNext();
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onKeepScreenOnChanged(boolean keepScreenOn) {
        if (!activity.isFinishing())
            activity.playerView.setKeepScreenOn(keepScreenOn);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        View videoSurfaceView = this.activity.playerView.getVideoSurfaceView();

        if (videoSurfaceView instanceof SurfaceView) {
            SurfaceView surface = (SurfaceView) videoSurfaceView;
            int width = videoSize.width;
            int height = videoSize.height;

            // Zero or negative sizes are skipped so the surface is never fixed to an empty size;
            // outputs other than SurfaceView are left alone.
            if (width > 0 && height > 0) {
                surface.getHolder().setFixedSize(videoSize.width, videoSize.height);
            }
        }
    }

    @Override
    public final void onPlaybackEnded() {
        // Runs even when the activity is finishing; in that case only the audio release is
        // skipped.
        Telemetry.markStartTime();
        if (!activity.isFinishing() && activity.audioController != null)
            activity.audioController.release();
    }

    @Override
    public final void onPositionChanged(int position) {
        if (activity.isFinishing())
            return;

        activity.applyLoudness(position);
    }
}
