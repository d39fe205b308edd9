/*
 * Holds an immutable snapshot of player state as final fields set by one positional constructor;
 * EMPTY is the snapshot in place before any player is bound. Readers take values straight from the
 * fields. Because EMPTY leaves most object fields null, code reading any snapshot must allow for a
 * null timeline, metadata, tracks, error, positions and parameters.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;

import androidx.media3.common.VideoSize;

/** A media session's snapshot of its player's state, taken when a player is bound. */
public final class PlaybackStateImpl {
    /**
     * EMPTY's values, in constructor order: playbackState 1, playWhenReadyReason 1, playbackSpeed
     * and volume 1.0f, and videoSize VideoSize.UNKNOWN. Every other int, long and boolean is 0 or
     * false, and every other object is null.
     */
    public static final PlaybackStateImpl EMPTY = new PlaybackStateImpl(null, 0, null, null, null, 0, null, 1, false, null,
            null, 0, null, 1.0f, 1.0f, null, 0, VideoSize.UNKNOWN, null, 0, false,
            false, 1, 0, 0, false, false, null, 0L, 0L, 0L, null, null);

    public final DeviceDetails deviceInfo;
    public final PositionSnapshot positionSnapshot;
    public final PlayerPosition oldPosition, newPosition;
    public final dg3 playbackParameters;
    public final PlayerErrorInfo playerError;
    public final Timestamp timeline;
    public final MetadataInfo mediaMetadata, playlistMetadata;
    public final TrackSelectionParameters trackSelectionConfig;
    public final VideoSize videoSize;
    public final SubtitleCues cues;
    public final Tracks trackSelections;
    public final PlayerStateInfo playerState;
    /**
     * These ints keep whatever codes the source player gave; nothing here checks their range.
     */
    public final int mediaItemTransitionReason, discontinuityReason, playbackState, timelineChangeReason, deviceVolume,
            deviceVolumeReason, playWhenReadyReason, repeatMode, suppressionReason;
    public final boolean shuffleModeEnabled, deviceMuted, playWhenReady, isPlaying, isLoading;
    public final float playbackSpeed, volume;
    public final long currentPosition, bufferedPosition, totalBufferedDuration;

    /**
     * The arguments are positional, and many neighbours share a type, such as the ints
     * deviceVolume and deviceVolumeReason or the three trailing longs, so a swapped pair still
     * compiles. The parameter order also differs from the field declaration order, so follow the
     * parameter list when adding a field.
     */
    public PlaybackStateImpl(DeviceDetails deviceInfo, int mediaItemTransitionReason, PositionSnapshot positionSnapshot,
            PlayerPosition oldPosition, PlayerPosition newPosition, int discontinuityReason, dg3 playbackParameters,
            int playbackState, boolean shuffleModeEnabled, PlayerErrorInfo playerError, Timestamp timeline,
            int timelineChangeReason, MetadataInfo mediaMetadata, float playbackSpeed, float volume,
            TrackSelectionParameters trackSelectionConfig, int deviceVolume, VideoSize videoSize, SubtitleCues cues,
            int deviceVolumeReason, boolean deviceMuted, boolean playWhenReady, int playWhenReadyReason, int repeatMode,
            int suppressionReason, boolean isPlaying, boolean isLoading, MetadataInfo playlistMetadata, long currentPosition,
            long bufferedPosition, long totalBufferedDuration, Tracks trackSelections, PlayerStateInfo playerState) {
        this.deviceInfo = deviceInfo;
        this.mediaItemTransitionReason = mediaItemTransitionReason;
        this.positionSnapshot = positionSnapshot;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
        this.discontinuityReason = discontinuityReason;
        this.playbackParameters = playbackParameters;
        this.playbackState = playbackState;
        this.shuffleModeEnabled = shuffleModeEnabled;
        this.playerError = playerError;
        this.timeline = timeline;
        this.timelineChangeReason = timelineChangeReason;
        this.mediaMetadata = mediaMetadata;
        this.playbackSpeed = playbackSpeed;
        this.volume = volume;
        this.trackSelectionConfig = trackSelectionConfig;
        this.deviceVolume = deviceVolume;
        this.videoSize = videoSize;
        this.cues = cues;
        this.deviceVolumeReason = deviceVolumeReason;
        this.deviceMuted = deviceMuted;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.repeatMode = repeatMode;
        this.suppressionReason = suppressionReason;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.playlistMetadata = playlistMetadata;
        this.currentPosition = currentPosition;
        this.bufferedPosition = bufferedPosition;
        this.totalBufferedDuration = totalBufferedDuration;
        this.trackSelections = trackSelections;
        this.playerState = playerState;
    }
}
