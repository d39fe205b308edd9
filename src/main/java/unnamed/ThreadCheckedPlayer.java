/*
 * Adapts a media3 player held as Dialog2 to the PlayerControl interface, converting between the
 * app's own value types and media3's. Items, metadata, playback parameters, audio settings,
 * commands, cues and errors are each copied into new app-side objects. Listener registration goes
 * through an identity map so removal can find the object the player actually holds.
 * createPositionInfo and createPlaybackStateSnapshot build position and buffering snapshots from
 * only the data whose player commands are available. getApplicationLooper is the one method that
 * reaches the player without a thread check.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;

import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import android.util.SparseBooleanArray;

import java.util.IdentityHashMap;
import java.util.List;

// Forwards every call to the wrapped player after checking that it runs on the player's thread.
public final class ThreadCheckedPlayer implements PlayerControl {

    /**
     * Keyed by identity, so two equal but distinct listeners are tracked separately; every access
     * synchronizes on the map. In the code shown, the stored value is always the listener itself.
     */
    public final IdentityHashMap listenerWrappers = new IdentityHashMap();
    /**
     * Its application looper is the thread every check in this class compares against.
     */
    public final Dialog2 player;

    public ThreadCheckedPlayer(Dialog2 player) {
        this.player = player;
    }

    @Override
    public final void setRepeatMode(int repeatMode) {
        this.verifyApplicationThread();
        this.player.setRepeatMode(repeatMode);
    }

    /**
     * A listener never added is still passed to the player unchanged, since the missing map entry
     * falls back to the argument.
     */
    @Override
    public final void removeListener(ItemListener2 listener) {
        this.verifyApplicationThread();
        synchronized (this.listenerWrappers) {
            ItemListener2 wrapper = (ItemListener2) this.listenerWrappers.remove(listener);
            this.player.removeListener(wrapper != null ? wrapper : listener);
        }
    }

    @Override
    public final void setMediaItem(MediaItemBuilder mediaItem) {
        this.verifyApplicationThread();
        this.player.setMediaItem(mediaItem.toMediaItem());
    }

    @Override
    public final void setVideoSurfaceView(SurfaceView view) {
        this.verifyApplicationThread();
        this.player.setVideoSurfaceView(view);
    }

    @Override
    public final int getPlaybackState() {
        this.verifyApplicationThread();
        return this.player.getPlaybackState();
    }

    /**
     * Like several getters here, this checks the thread twice, in this wrapper and in the player's
     * own check, before reading.
     */
    @Override
    public final int getRepeatMode() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return player.getRepeatMode();
    }

    /**
     * Each call wraps the player's timeline in a new MediaTimeline rather than returning a shared
     * instance.
     */
    @Override
    public final Timestamp getTimeline() {
        this.verifyApplicationThread();
        return new MediaTimeline(this.player.getCurrentTimeline());
    }

    /**
     * Has no thread check, so any thread can use it to find the looper the other methods require.
     */
    @Override
    public final Looper getApplicationLooper() {
        return this.player.getApplicationLooper();
    }

    @Override
    public final boolean getShuffleModeEnabled() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return player.getShuffleModeEnabled();
    }

    @Override
    public final TrackSelectionParameters getTrackSelectionConfig() {
        this.verifyApplicationThread();
        return this.player.getTrackSelectionParameters();
    }

    @Override
    public final long getContentBufferedPosition() {
        this.verifyApplicationThread();
        return this.player.getContentBufferedPosition();
    }

    @Override
    public final void stop() {
        this.verifyApplicationThread();
        this.player.stop();
    }

    @Override
    public final void release() {
        this.verifyApplicationThread();
        this.player.release();
    }

    @Override
    public final void setVideoTextureView(TextureView view) {
        this.verifyApplicationThread();
        this.player.setVideoTextureView(view);
    }

    @Override
    public final void seekBack() {
        this.verifyApplicationThread();
        this.player.seekBack();
    }

    /**
     * This method takes the position first, while the player's seekTo takes the index first.
     */
    @Override
    public final void seekToItem(long positionMs, int mediaItemIndex) {
        this.verifyApplicationThread();
        this.player.seekTo(mediaItemIndex, positionMs);
    }

    @Override
    public final MetadataInfo getCurrentMetadata() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        // Only title and artist are copied from the current item's media metadata.
        return new MetadataInfo(player.getMediaMetadata().title, player.getMediaMetadata().artist);
    }

    @Override
    public final void setMediaItems(List mediaItems) {
        this.verifyApplicationThread();
        this.player.setMediaItems(MediaItemBuilder.toMediaItems(mediaItems));
    }

    @Override
    public final long getSeekBackIncrement() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return player.getSeekBackIncrement();
    }

    public final void addMediaItemsAt(int index, List list) {
        this.verifyApplicationThread();
        this.player.addMediaItems(index, MediaItemBuilder.toMediaItems(list));
    }

    public final void addMediaItems(List list) {
        this.verifyApplicationThread();
        this.player.addMediaItems(MediaItemBuilder.toMediaItems(list));
    }

    /**
     * Command 17 gates the timeline-derived indexes, and command 16 gates the current item,
     * positions and ad indexes. Without a command the indexes fall back to 0, positions to 0 and
     * ad indexes to -1. The checks then require non-negative indexes, a media item index below the
     * window count, and a period index inside the current window.
     */
    public final PlayerPosition createPositionInfo() {
        boolean canGetCurrentItem = this.isCommandAvailable(16);
        boolean canGetTimeline = this.isCommandAvailable(17);
        boolean valid = false;
        int mediaItemIndex;
        if (canGetTimeline) {
            mediaItemIndex = this.getCurrentMediaItemIndex();
        } else {
            mediaItemIndex = 0;
        }
        Checks.checkState(mediaItemIndex >= 0);
        int periodIndex;
        if (canGetTimeline) {
            periodIndex = this.getCurrentPeriodIndex();
        } else {
            periodIndex = 0;
        }
        Checks.checkState(periodIndex >= 0);
        if (canGetTimeline) {
            Timestamp timeline = this.getTimeline();
            if (!timeline.isEmpty()) {
                Checks.checkState(mediaItemIndex < timeline.getWindowCount());
                Window window = timeline.getWindow(mediaItemIndex, new Window(), 0L);
                // Passes only when constrainValue leaves periodIndex unchanged against the
                // window's first and last period indexes; the valid flag stays false, so any other
                // outcome fails the check.
                Checks.checkState(periodIndex == ArrayUtil.constrainValue(periodIndex, window.firstPeriodIndex,
                        window.lastPeriodIndex) ? true : valid);
            }
        }
        MediaItemBuilder mediaItem = canGetCurrentItem ? this.getCurrentMediaItem() : null;
        int adIndexInAdGroup;
        long positionMs;
        long contentPositionMs;
        int adGroupIndex;
        if (canGetCurrentItem) {
            positionMs = this.getCurrentPosition();
            contentPositionMs = this.getContentPosition();
            this.verifyApplicationThread();
            Dialog2 player = this.player;
            adGroupIndex = player.getCurrentAdGroupIndex();
            this.verifyApplicationThread();
            adIndexInAdGroup = player.getCurrentAdIndexInAdGroup();
        } else {
            positionMs = 0L;
            contentPositionMs = 0L;
            adGroupIndex = -1;
            adIndexInAdGroup = -1;
        }
        return new PlayerPosition(null, mediaItemIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs,
                adGroupIndex, adIndexInAdGroup);
    }

    /**
     * Combines createPositionInfo with duration and buffering figures read only when command 16 is
     * available. Otherwise the durations and the live offset take the constant
     * -9223372036854775807, while buffered values and the percentage are 0.
     */
    public final PositionSnapshot createPlaybackStateSnapshot() {
        boolean canGetCurrentItem = this.isCommandAvailable(16);
        PlayerPosition positionInfo = this.createPositionInfo();
        boolean isPlayingAd;
        if (canGetCurrentItem && this.isPlayingAd()) {
            isPlayingAd = true;
        } else {
            isPlayingAd = false;
        }
        // elapsedRealtime counts from boot and is unaffected by wall-clock changes.
        long eventTimeMs = SystemClock.elapsedRealtime();
        long contentBufferedPositionMs;
        long contentDurationMs;
        int bufferedPercentage;
        long totalBufferedDurationMs;
        long durationMs;
        long bufferedPositionMs;
        long currentLiveOffsetMs;
        if (canGetCurrentItem) {
            durationMs = this.getDuration();
            bufferedPositionMs = this.getBufferedPosition();
            this.verifyApplicationThread();
            Dialog2 player = this.player;
            // The percentage is computed here from buffered position and duration. It is 0 if
            // either equals the constant -9223372036854775807, and 100 when the duration is 0.
            // Otherwise it is position times 100 over duration, so 30000 against 120000 gives
            // 3000000 / 120000 = 25. The result goes through saturatedCast and constrainValue with
            // bounds 0 and 100.
            if (player.isCommandAvailable(16)) {
                long position = player.getBufferedPosition();
                long duration = player.getDuration();
                if (position != -9223372036854775807L && duration != -9223372036854775807L) {
                    if (duration == 0L) {
                        bufferedPercentage = 100;
                    } else {
                        // When the product comes back as Long.MAX_VALUE or Long.MIN_VALUE, the
                        // division is rearranged as position / (duration / 100) instead.
                        long product = SaturatedMath.saturatedMultiply(position, 100L);
                        bufferedPercentage = ArrayUtil.constrainValue(IntConversions.saturatedCast(
                                product != Long.MAX_VALUE && product != Long.MIN_VALUE ? product / duration
                                        : position / (duration / 100L)), 0, 100);
                    }
                } else {
                    bufferedPercentage = 0;
                }
            } else {
                bufferedPercentage = 0;
            }
            this.verifyApplicationThread();
            totalBufferedDurationMs = player.getTotalBufferedDuration();
            this.verifyApplicationThread();
            currentLiveOffsetMs = player.getCurrentLiveOffset();
            contentDurationMs = this.getContentDuration();
            contentBufferedPositionMs = this.getContentBufferedPosition();
        } else {
            durationMs = -9223372036854775807L;
            currentLiveOffsetMs = -9223372036854775807L;
            totalBufferedDurationMs = 0L;
            contentBufferedPositionMs = 0L;
            bufferedPercentage = 0;
            contentDurationMs = -9223372036854775807L;
            bufferedPositionMs = 0L;
        }
        return new PositionSnapshot(positionInfo, isPlayingAd, eventTimeMs, durationMs, bufferedPositionMs,
                bufferedPercentage, totalBufferedDurationMs, currentLiveOffsetMs, contentDurationMs,
                contentBufferedPositionMs);
    }

    public final AudioSettings getAudioAttributes() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return new AudioSettings(player.getAudioAttributes().contentType, player.getAudioAttributes().flags, player.getAudioAttributes().usage);
    }

    public final CommandSet getAvailableCommands() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return commandSet(player.getAvailableCommands());
    }

    public final long getBufferedPosition() {
        this.verifyApplicationThread();
        return this.player.getBufferedPosition();
    }

    @Override
    public final void prepare() {
        this.verifyApplicationThread();
        this.player.prepare();
    }

    /**
     * Reads the item from the timeline window at the player's current index instead of asking the
     * player; an empty timeline gives null.
     */
    public final MediaItemBuilder getCurrentMediaItem() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        Timestamp timeline = getTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), new Window(), 0L).mediaItem;
    }

    @Override
    public final void pause() {
        this.verifyApplicationThread();
        this.player.pause();
    }

    /**
     * Returns null when command 16 is unavailable, without touching the timeline.
     */
    public final MediaItemBuilder getCurrentMediaItemIfAvailable() {
        if (this.isCommandAvailable(16)) {
            return this.getCurrentMediaItem();
        }
        return null;
    }

    @Override
    public final boolean isPlayingAd() {
        this.verifyApplicationThread();
        return this.player.isPlayingAd();
    }

    public final long getCurrentPosition() {
        this.verifyApplicationThread();
        return this.player.getCurrentPosition();
    }

    @Override
    public final void setMediaItemWithPosition(MediaItemBuilder mediaItem, long startPositionMs) {
        this.verifyApplicationThread();
        this.player.setMediaItem(mediaItem.toMediaItem(), startPositionMs);
    }

    /**
     * With command 17 this is the full timeline. Otherwise it is a SingleItemTimeline over this
     * wrapper when a current item can be read, and Timestamp.EMPTY when none can.
     */
    public final Timestamp getCurrentTimeline() {
        if (this.isCommandAvailable(17)) {
            return this.getTimeline();
        }
        if (this.getCurrentMediaItemIfAvailable() != null) {
            return new SingleItemTimeline(this);
        }
        return Timestamp.EMPTY;
    }

    @Override
    public final boolean getPlayWhenReady() {
        this.verifyApplicationThread();
        return this.player.getPlayWhenReady();
    }

    public final DeviceDetails getDeviceInfo() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return new DeviceDetails(player.getDeviceInfo().playbackType, player.getDeviceInfo().minVolume, player.getDeviceInfo().maxVolume);
    }

    @Override
    public final void setShuffleModeEnabled(boolean enabled) {
        this.verifyApplicationThread();
        this.player.setShuffleModeEnabled(enabled);
    }

    public final long getDuration() {
        this.verifyApplicationThread();
        return this.player.getDuration();
    }

    /**
     * Adding the same listener object again registers it with the player again, while the map
     * keeps a single entry for it.
     */
    @Override
    public final void addListener(ItemListener2 listener) {
        this.verifyApplicationThread();
        synchronized (this.listenerWrappers) {
            ItemListener2 wrapper = (ItemListener2) this.listenerWrappers.get(listener);
            if (wrapper == null) {
                wrapper = listener;
            }
            this.player.addListener(wrapper);
            this.listenerWrappers.put(listener, wrapper);
        }
    }

    /**
     * Returns the current item's metadata via getCurrentMetadata when command 18 is available, and
     * MetadataInfo.EMPTY otherwise.
     */
    public final MetadataInfo getPlaylistMetadata() {
        if (this.isCommandAvailable(18)) {
            return this.getCurrentMetadata();
        }
        return MetadataInfo.EMPTY;
    }

    @Override
    public final dg3 getPlaybackParameters() {
        this.verifyApplicationThread();
        return new dg3(this.player.getPlaybackParameters().speed, this.player.getPlaybackParameters().pitch);
    }

    @Override
    public final void play() {
        this.verifyApplicationThread();
        this.player.play();
    }

    /**
     * Reads title and artist from the player's playlist metadata.
     */
    public final MetadataInfo getMediaMetadata() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return new MetadataInfo(player.getPlaylistMetadata().title, player.getPlaylistMetadata().artist);
    }

    @Override
    public final long getContentDuration() {
        this.verifyApplicationThread();
        return this.player.getContentDuration();
    }

    public final boolean isCurrentMediaItemLive() {
        this.verifyApplicationThread();
        return this.player.isCurrentMediaItemLive();
    }

    @Override
    public final int getCurrentPeriodIndex() {
        this.verifyApplicationThread();
        return this.player.getCurrentPeriodIndex();
    }

    public final boolean isLoading() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return player.isLoading();
    }

    @Override
    public final void clearVideoTextureView(TextureView view) {
        this.verifyApplicationThread();
        this.player.clearVideoTextureView(view);
    }

    /**
     * The end index is exclusive, so exactly the item at index is removed.
     */
    public final void removeMediaItem(int index) {
        this.verifyApplicationThread();
        this.player.removeMediaItems(index, index + 1);
    }

    @Override
    public final VideoSize getVideoSize() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return player.getVideoSize();
    }

    public final void replaceMediaItems(int fromIndex, int toIndex, List mediaItems) {
        this.verifyApplicationThread();
        this.player.replaceMediaItems(fromIndex, toIndex, MediaItemBuilder.toMediaItems(mediaItems));
    }

    @Override
    public final void seekForward() {
        this.verifyApplicationThread();
        this.player.seekForward();
    }

    @Override
    public final int getMediaItemCount() {
        this.verifyApplicationThread();
        return this.player.getMediaItemCount();
    }

    @Override
    public final void clearVideoSurfaceView(SurfaceView view) {
        this.verifyApplicationThread();
        this.player.clearVideoSurfaceView(view);
    }

    public final void seekToDefaultPosition(int mediaItemIndex) {
        this.verifyApplicationThread();
        this.player.seekToDefaultPosition(mediaItemIndex);
    }

    @Override
    public final void setTrackSelectionConfig(TrackSelectionParameters config) {
        this.verifyApplicationThread();
        this.player.setTrackSelectionParameters(config);
    }

    /**
     * Works out the next index from the timeline itself. Repeat mode 1 is replaced by 0 before
     * asking getNextWindowIndex, and the player's shuffle flag is passed along. An empty timeline
     * or a result of -1 leaves playback unchanged.
     */
    public final void seekToNextMediaItem() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        Timestamp timeline = getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = player.getCurrentMediaItemIndex();
            player.verifyApplicationThread();
            int repeatMode = player.getRepeatMode();
            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            player.verifyApplicationThread();
            nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.getShuffleModeEnabled());
        }
        if (nextIndex == -1) {
            player.verifyApplicationThread();
            return;
        }
        // If the next index is the current one, the current item restarts at its default position.
        if (nextIndex == player.getCurrentMediaItemIndex()) {
            player.seekToDefaultPosition(player.getCurrentMediaItemIndex());
            return;
        }
        player.seekToDefaultPosition(nextIndex);
    }

    @Override
    public final void seekTo(long positionMs) {
        this.verifyApplicationThread();
        this.player.seekTo(positionMs);
    }

    /**
     * Stops playback first, then empties the playlist.
     */
    public final void resetPlayer() {
        this.verifyApplicationThread();
        this.player.stop();
        this.player.clearMediaItems();
    }

    @Override
    public final void clearMediaItems() {
        this.verifyApplicationThread();
        this.player.clearMediaItems();
    }

    public final void setVolume(float volume) {
        this.verifyApplicationThread();
        this.player.setVolume(volume);
    }

    @Override
    public final void setMediaItemsFrom(List mediaItems, int startIndex, long startPositionMs) {
        this.verifyApplicationThread();
        this.player.setMediaItems(MediaItemBuilder.toMediaItems(mediaItems), startIndex, startPositionMs);
    }

    public final void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.verifyApplicationThread();
        this.player.setVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public final PlayerError getPlayerError() {
        this.verifyApplicationThread();
        PlaybackException error = this.player.getPlayerError();
        // Copies the message and error code and keeps the media3 exception as the cause; no error
        // gives null.
        return error == null ? null : new PlayerError(error.getMessage(), error, error.errorCode);
    }

    public final void clearVideoSurface() {
        this.verifyApplicationThread();
        this.player.clearVideoSurface();
    }

    @Override
    public final void setPlaybackParameters(dg3 playbackParameters) {
        this.verifyApplicationThread();
        this.player.setPlaybackParameters(new PlaybackParameters(playbackParameters.speed, playbackParameters.pitch));
    }

    public final void setTrackParameters(PlayerStateParser parameters) {
        this.verifyApplicationThread();
        // The argument must be a SelectorParameters, or the cast throws ClassCastException.
        this.player.setTrackParameters((SelectorParameters) parameters);
    }

    @Override
    public final long getSeekForwardIncrement() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return player.getSeekForwardIncrement();
    }

    /**
     * Fails through Checks.checkState when the caller's looper is not the player's; a thread with
     * no looper gets null from myLooper() and fails too.
     */
    public final void verifyApplicationThread() {
        Checks.checkState(Looper.myLooper() == this.player.getApplicationLooper());
    }

    @Override
    public final long getContentPosition() {
        this.verifyApplicationThread();
        return this.player.getContentPosition();
    }

    @Override
    public final Tracks getCurrentTracks() {
        this.verifyApplicationThread();
        return this.player.getCurrentTracks();
    }

    @Override
    public final boolean isPlaying() {
        this.verifyApplicationThread();
        return this.player.isPlaying();
    }

    @Override
    public final Cursor2 getCurrentCues() {
        this.verifyApplicationThread();
        Dialog2 player = this.player;
        player.verifyApplicationThread();
        return new Cursor2(player.getCurrentCues().presentationTimeUs, player.getCurrentCues().cues);
    }

    @Override
    public final int getCurrentMediaItemIndex() {
        this.verifyApplicationThread();
        return this.player.getCurrentMediaItemIndex();
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        this.verifyApplicationThread();
        return this.player.isCommandAvailable(command);
    }

    /**
     * Marks each command in Player.Commands as true in a SparseBooleanArray, so CommandSet can
     * look a command up by its value.
     */
    private static CommandSet commandSet(Player.Commands commands) {
        SparseBooleanArray set = new SparseBooleanArray();
        for (int i = 0; i < commands.size(); i++) set.put(commands.get(i), true);
        return new CommandSet(set);
    }

    /**
     * Reduces getPlayerError's result to its code and message, keeping null when there is no
     * error.
     */
    public final PlayerErrorInfo getError() {
        PlayerError error = this.getPlayerError();
        return error == null ? null : new PlayerErrorInfo(error.errorCode, error.getMessage());
    }

    /**
     * Passes cues before presentation time, the reverse of getCurrentCues' Cursor2 argument order.
     */
    public final SubtitleCues getCues() {
        this.verifyApplicationThread();
        return new SubtitleCues(this.player.getCurrentCues().cues, this.player.getCurrentCues().presentationTimeUs);
    }

    public final int getPlaybackSuppressionReason() {
        this.verifyApplicationThread();
        return this.player.getPlaybackSuppressionReason();
    }

    /**
     * Both values come through thread-checked getters.
     */
    public final PlayerStateInfo getPlayerState() {
        return new PlayerStateInfo(this.getPlaybackState(), this.getPlayWhenReady());
    }
}
