/*
 * Turns player events for the live-TV activity into UI updates, telemetry calls and recovery
 * steps, reading and writing the activity's fields directly. Three runnables on the activity's
 * reconnectHandler carry the timing: bufferTimeoutRunnable is armed on buffering and cleared on
 * every other state and on errors, reconnectRunnable is scheduled for retries, and idleRunnable
 * follows the keep-screen-on flag. consecutiveFailCount and stallReported link the callbacks:
 * reaching the ready state resets the count to 1 and sets stallReported, which shortens later
 * buffering timeouts and changes how errors are handled. Apart from the telemetry mark in
 * onPlayerRelease, every callback except onLoadingChanged leaves the activity untouched once it is
 * finishing.
 */
package unnamed;

import androidx.media3.common.Tracks;

import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.z4iptv.player.R;

import java.util.ListIterator;

import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.callback.Callback;

public final class LivePlayerListener implements ItemListener2 {

    public final ExoPlayerLiveActivity activity;

    public LivePlayerListener(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    /**
     * The telemetry start mark is taken before the finishing check, so it is recorded even while
     * the activity closes; the wrapper is released only when present.
     */
    @Override
    public final void onPlayerRelease() {
        Telemetry.markStartTime();
        if (!activity.isFinishing()) {
            if (activity.playerWrapper != null)
                activity.playerWrapper.release();
        }
    }

    /**
     * Mirrors the flag onto the player view and the interaction tracker. The idle check is always
     * cancelled first, so toggling never leaves two pending, and it is posted again only while the
     * flag is true.
     */
    @Override
    public final void onKeepScreenOn(boolean keepScreenOn) {
        if (!activity.isFinishing()) {
        activity.playerView.setKeepScreenOn(keepScreenOn);
        activity.interactionTracker.enabled = keepScreenOn;
        activity.reconnectHandler.removeCallbacks(activity.idleRunnable);
        if (keepScreenOn) {
            // Playing: schedule a still-watching check when it is enabled
            int minutes = 0;
            try {
                if (activity.settings != null) {
                    // The still-watching hours come from settings, possibly replaced by the
                    // still_watching override; values above 12 are capped at 12, while
                    // non-positive values or any exception leave the check disabled.
                    int raw = activity.settings.getOverrides()
                            .overrideInt(activity.settings.getStillWatchingHours(), "still_watching");
                    if (raw > 0) minutes = Math.min(12, raw);
                }
            } catch (Exception e) {
                minutes = 0;
            }
            if (minutes > 0) {
                activity.reconnectHandler.postDelayed(activity.idleRunnable, 60_000L);
            }
        }

        }
    }

    @Override
    public final void onPlayerReady(VideoSizeInfo streamUrl) {
        if (activity.isFinishing()) return;
        activity.updateResolutionLabel();
    }

    @Override
    public final void onPositionChanged(int position) {
        if (activity.isFinishing()) return;
        activity.applyLoudness(position);
    }

    /**
     * Any other state only cancels the buffering timeout.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        if (activity.isFinishing()) return;
        if (state == 3) { // ready
            Telemetry.markReady();
            // Clears the shared seeking flag under the Telemetry state lock; a failure here is
            // ignored so the UI updates below still run.
            try {
                SyncLock stats = Telemetry.state;
                synchronized (stats) {
                    stats.seeking = false;
                }
            } catch (Exception ignored) {}
            activity.playPauseButton.setImageResource(R.drawable.ic_pause);
            activity.progressBar.setVisibility(View.GONE);
            // Resetting the count to 1 and setting stallReported records that the stream reached
            // ready: later buffering gets the shorter 12 s timeout, and errors during archive
            // playback no longer send the user back to live.
            activity.consecutiveFailCount = 1;
            activity.stallReported = true;

            activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
            // A non-null pendingTimer blocks a second timer. The timer starts only outside
            // picture-in-picture, not on a TV box, with the info panel hidden and the reward flag
            // exactly TRUE; a null flag counts as false.
            if (!activity.isFinishing() && !activity.isPipMode && !activity.isTvBox && !activity.isInfoVisible && activity.pendingTimer == null
                    && Boolean.TRUE.equals(Callback.getRewardAdLive())) {
                activity.pendingTimer = new SleepTimer(activity, activity.rewardTimeMs, (byte) 1).start();
            }
        } else if (state == 2) { // buffering
            Telemetry.recordBufferingAfterReady();
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
            // Each buffering entry restarts the timeout: 12 s once the stream has been ready, 20 s
            // before that, so a first load gets 20 s.
            activity.reconnectHandler.postDelayed(activity.bufferTimeoutRunnable, activity.stallReported ? 12_000L : 20_000L);
        } else if (state == 4) { // ended
            // When archive playback ends, the activity returns to live. Otherwise a retry runs for
            // non-playlist logins, live items, or items whose duration is Media3's C.TIME_UNSET
            // (Long.MIN_VALUE + 1). A playlist item that is not live and has a known duration only
            // has its timeout cleared, as does any case with no player.
            if (activity.archiveInfo != null) {
                activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
                activity.returnToLive();
            } else if (activity.player != null &&
                    (!activity.settings.getLoginType().equals("playlist") || activity.player.isCurrentMediaItemLive()
                            || activity.player.getDuration() == -9223372036854775807L)) {
                activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
                activity.autoRetryStream();
            } else {
                activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
            }
        } else {
            activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
        }
    }

    @Override
    public final void onPlayerError(DecoderInfo error) {
        if (activity.isFinishing()) return;
        // Error code 1002 is left out of telemetry. When a player exists, it is handled by seeking
        // to the default position and preparing again, without touching the fail count.
        if (error.errorCode != 1002)
            Telemetry.recordError(error);
        activity.reconnectHandler.removeCallbacks(activity.bufferTimeoutRunnable);
        if (error.errorCode == 1002 &&
                activity.player != null) {
            activity.player.seekToDefaultPosition();
            activity.player.prepare();
            return;
        }
        // Archive playback that never became ready: notify and go back to live
        if (activity.archiveInfo != null && !activity.stallReported) {
            Toast.makeText(activity, R.string.p4_restart_na, Toast.LENGTH_LONG).show();
            activity.returnToLive();
            return;
        }
        if (RetryPolicy2.isLiveStatusCode(PlayerUtils.getCauseErrorCode(error))) {
            activity.isTrying720 = true;
        }
        // Retry with a one-time format switch when possible, otherwise only for retryable errors
        boolean autoSwitchCopyToEncode =
                activity.settings.getLiveFormat() == 0 &&
                        !activity.settings.getLoginType().equals("playlist") &&
                        !activity.isChangingQuality &&
                        PlayerUtils.isRecoverable(error);
        // isChangingQuality is set when the swap is taken, so it blocks a second swap while it
        // stays set. The limit comes from the overrides under live_reconnect. For example, with a
        // limit of 5 and the count at 1 after ready, failures retry at counts 1 to 4, the count
        // reaches 5, and the next failure falls through to the stop path.
        int maxReconnects = activity.settings.getOverrides().getInt(5, "live_reconnect");
        boolean shouldRetry = activity.consecutiveFailCount < maxReconnects &&
                (autoSwitchCopyToEncode || PlayerUtils.isRetryable(error));
        if (shouldRetry) {
            if (autoSwitchCopyToEncode) {
                activity.isChangingQuality = true;
                try {
                    SyncLock stats = Telemetry.state;
                    synchronized (stats) {
                        stats.formatSwapCount++;
                    }
                    LogCollector.INSTANCE.log("format swap");
                } catch (Exception ignored) {}
            }
            Telemetry.recordRetry();
            activity.consecutiveFailCount++;
            Toast.makeText(activity, activity.getString(R.string.pb_err_retrying,
                    PlayerUtils.getErrorMessage(activity, error), activity.consecutiveFailCount), Toast.LENGTH_SHORT).show();
            activity.reconnectHandler.removeCallbacks(activity.reconnectRunnable);
            // Any pending reconnect is replaced. The delay uses the count after the increment, so
            // the first retry after ready uses getRetryDelayMs(2).
            activity.reconnectHandler.postDelayed(activity.reconnectRunnable, PlayerUtils.getRetryDelayMs(activity.consecutiveFailCount));
            return;
        }
        // Giving up: the count is reset, playback stops and the reset button is shown; previous
        // and next are hidden only if they were visible.
        activity.consecutiveFailCount = 1;
        activity.player.stop();
        activity.resetButton.setVisibility(View.VISIBLE);
        if (activity.previousButton.getVisibility() == View.VISIBLE)
            activity.previousButton.setVisibility(View.INVISIBLE);
        if (activity.nextButton.getVisibility() == View.VISIBLE)
            activity.nextButton.setVisibility(View.INVISIBLE);
        activity.playPauseButton.setImageResource(R.drawable.ic_play);
        activity.playPauseButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, PlayerUtils.getErrorMessage(activity, error), Toast.LENGTH_LONG).show();
        activity.reportLineStatus(error.errorCode, PlayerUtils.getCauseErrorCode(error), false);
    }

    /**
     * With reason 1, and only while isSettingPlayWhenReady is not set, a false isLoading is
     * recorded as a user pause; the gesture overlay update has the same guard.
     */
    @Override
    public final void onLoadingChanged(int reason, boolean isLoading) {
        if (reason == 1
                && !activity.isSettingPlayWhenReady) {
            activity.isPausedByUser = !isLoading;
        }
        if (activity.gestureOverlay != null && !activity.isSettingPlayWhenReady)
            activity.gestureOverlay.setPaused(!isLoading, activity.isPausedByUser);
        // lastSeekPosition holds an elapsedRealtime timestamp taken when isLoading turns false;
        // when it turns true after such a timestamp, an ActionRunnable2 with code 21 is posted to
        // the handler.
        if (isLoading) {
            if (activity.lastSeekPosition > 0) {
                activity.reconnectHandler.post(new ActionRunnable2(activity, (byte) 21));
            }
        } else {
            activity.lastSeekPosition = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Track type codes follow Media3's C constants: 3 text, 2 video, 1 audio. The video or audio
     * button is shown when any group of that type holds more than one track, and the scan stops
     * early once all three flags are true.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        if (activity.isFinishing()) return;
        boolean show = false;
        boolean showVideo = false;
        boolean showAudio = false;
        ListIterator<?> iterator = tracks.getGroups().listIterator(0);
        while (iterator.hasNext()) {
            Tracks.Group group = (Tracks.Group) iterator.next();
            // Captions need at least one supported text track
            if (!show && group.getType() == 3) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSupported(i) && SubtitleUtils.isSupportedTextTrack(group.getTrackFormat(i))) {
                        show = true;
                        break;
                    }
                }
            }
            if (!showVideo && group.getType() == 2)
                showVideo = group.length > 1;
            if (!showAudio && group.getType() == 1)
                showAudio = group.length > 1;
            if (show && showVideo && showAudio) break;
        }
        activity.updateCaptionAndTrackButtons(show, showVideo, showAudio);
        activity.updateResolutionLabel();
        // After the buttons are updated, a subtitle track is picked from the same Tracks, and the
        // wrapper, if any, receives the new media info.
        SubtitleUtils.selectSubtitleTrack(activity, activity.player, tracks);
        if (activity.playerWrapper != null) activity.playerWrapper.updateMediaInfo(tracks);
    }
}
