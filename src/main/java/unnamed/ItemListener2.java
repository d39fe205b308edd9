/*
 * Callback set for player events, where every method has an empty default so a listener reacts
 * only to what it overrides. Five methods forward to a paired method rather than doing nothing:
 * onPacket, onPlayerState, onConfig, onCursor and onSkipSilenceEnabled. Overriding the target of
 * such a pair catches events sent under either name, while overriding the forwarding method
 * without calling its default cuts the target off for that name. Nothing here stores state or
 * requires an order of calls.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;

import androidx.media3.common.VideoSize;

/**
 * Player events; a listener overrides the ones it needs. Some events are sent under a second
 * name (onPacket, onPlayerState, onConfig, onCursor), which forwards to the first.
 */
public interface ItemListener2 {
    default void onPlayerRelease() {
    }

    default void onKeepScreenOn(boolean keepScreenOn) {
    }

    default void onKeepScreenOnChanged(boolean keepScreenOn) {
    }

    default void onPlayerReady(VideoSizeInfo info) {
    }

    default void onPositionChanged(int position) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlaybackState(int state) {
    }

    default void onPlaybackEnded() {
    }

    default void onPlayerError(DecoderInfo error) {
    }

    default void onPlaybackError(DecoderInfo error) {
    }

    default void onPlayerErrorChanged(DecoderInfo error) {
    }

    default void onLoadingChanged(int reason, boolean isLoading) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onTracksChanged(Tracks tracks) {
    }

    default void onMediaInfoChanged(Tracks tracks) {
    }

    default void onPlayerStateChanged(Tracks player) {
    }

    default void onControllerVisibilityChanged(int visibility, boolean visible) {
    }

    default void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    default void onVideoSizeChanged(VideoSize size) {
    }

    default void onRenderedFirstFrame(DecoderCounters counters) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onShuffleModeChanged(int shuffleMode) {
    }

    default void onAvailableCommandsChanged(AvailableCommands commands) {
    }

    default void onDeviceInfoChanged(DeviceInfo info) {
    }

    default void onDeviceVolumeChanged(DeviceVolume volume) {
    }

    default void onCues(Packet cues) {
    }

    /**
     * Because events sent as onPacket reach onCues, cue handling needs only an onCues override.
     */
    default void onPacket(Packet cues) {
        onCues(cues);
    }

    default void onTrackSelectionParametersChanged(PlayerStateParser parameters) {
    }

    /**
     * Parameter events under this name reach onTrackSelectionParametersChanged through this
     * default.
     */
    default void onPlayerState(PlayerStateParser parameters) {
        onTrackSelectionParametersChanged(parameters);
    }

    default void onMaxSeekToPreviousPositionChanged(TrackSelectionParameters config) {
    }

    /**
     * Forwards to onMaxSeekToPreviousPositionChanged, so one override there serves both names.
     */
    default void onConfig(TrackSelectionParameters config) {
        onMaxSeekToPreviousPositionChanged(config);
    }

    default void onAudioAttributesChanged(Cursor2 attributes) {
    }

    /**
     * Attribute events sent here reach onAudioAttributesChanged unless this default is overridden.
     */
    default void onCursor(Cursor2 attributes) {
        onAudioAttributesChanged(attributes);
    }

    default void onComponent(Object value) {
    }

    default void onMove(int fromIndex, int toIndex) {
    }

    default void onStatusChanged(Object status) {
    }

    default void onValueChanged(Object value) {
    }

    default void onSurfaceSizeChanged(DecoderCounters counters) {
    }

    default void onTimelineChanged(Timestamp timeline, int reason) {
    }

    default void onIdle() {
    }

    default void onPlaybackParametersChanged(ItemList parameters) {
    }

    default void onMediaItemTransition(MediaItemBuilder mediaItem, int reason) {
    }

    /**
     * This overload of onVideoSizeChanged takes width and height and does not forward to the
     * VideoSize form, so each must be overridden on its own.
     */
    default void onVideoSizeChanged(int width, int height) {
    }

    /**
     * This one-argument onLoadingChanged is separate from the two-argument form and from
     * onIsLoadingChanged, and none of them forwards to another.
     */
    default void onLoadingChanged(boolean isLoading) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    /**
     * Also forwards: skip-silence events under this name reach onSkipSilenceEnabledChanged.
     */
    default void onSkipSilenceEnabled(boolean skipSilenceEnabled) {
        onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    default void onPlaybackSuppression(int reason, boolean isSuppressed) {
    }

    default void onAudioVolumeChanged(float volume) {
    }
}
