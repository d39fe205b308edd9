/*
 * Declares the full set of player calls that other code uses, grouped loosely into playback, media
 * items, seeking, tracks, surfaces and listeners. Every method is abstract, so an implementer must
 * cover all of them.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.VideoSize;

import java.util.List;

/** The player surface that callers drive: playback, items, tracks, surfaces and listeners. */
public interface PlayerControl {
    void setRepeatMode(int repeatMode);
    /**
     * Pairs with addListener; pass the same object that was given to addListener.
     */
    void removeListener(ItemListener2 listener);
    void setMediaItem(MediaItemBuilder mediaItem);
    void setVideoSurfaceView(SurfaceView view);
    int getPlaybackState();
    int getRepeatMode();
    Timestamp getTimeline();
    Looper getApplicationLooper();
    boolean getShuffleModeEnabled();
    TrackSelectionParameters getTrackSelectionConfig();
    long getContentBufferedPosition();
    void stop();
    void release();
    void setVideoTextureView(TextureView view);
    void seekBack();
    /**
     * The position comes before the item index here, unlike setMediaItemsFrom, which takes the
     * index first.
     */
    void seekToItem(long positionMs, int mediaItemIndex);
    MetadataInfo getCurrentMetadata();
    void setMediaItems(List mediaItems);
    long getSeekBackIncrement();
    void prepare();
    void pause();
    boolean isPlayingAd();
    void setMediaItemWithPosition(MediaItemBuilder mediaItem, long startPositionMs);
    boolean getPlayWhenReady();
    void setShuffleModeEnabled(boolean enabled);
    void addListener(ItemListener2 listener);
    dg3 getPlaybackParameters();
    void play();
    long getContentDuration();
    int getCurrentPeriodIndex();
    /**
     * Each set method for a TextureView or SurfaceView has a matching clear method that takes the
     * same view.
     */
    void clearVideoTextureView(TextureView view);
    VideoSize getVideoSize();
    void seekForward();
    int getMediaItemCount();
    void clearVideoSurfaceView(SurfaceView view);
    void setTrackSelectionConfig(TrackSelectionParameters config);
    void seekTo(long positionMs);
    void clearMediaItems();
    /**
     * The arguments are the list, the index to start from, and then the start position.
     */
    void setMediaItemsFrom(List mediaItems, int startIndex, long startPositionMs);
    PlayerError getPlayerError();
    void setPlaybackParameters(dg3 playbackParameters);
    long getSeekForwardIncrement();
    long getContentPosition();
    Tracks getCurrentTracks();
    boolean isPlaying();
    Cursor2 getCurrentCues();
    int getCurrentMediaItemIndex();
    boolean isCommandAvailable(int command);
    long getCurrentPosition();
}
