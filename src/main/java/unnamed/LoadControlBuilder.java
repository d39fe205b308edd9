/*
 * Collects buffer settings starting from media3's DefaultLoadControl defaults. build turns them
 * into a DefaultLoadControl exactly once. Every setter and build itself check that the builder is
 * not yet built, so a second build or a change after building fails the state check. Set the
 * buffer durations, prioritise time over size if needed, then build.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

/** Buffer settings of a player, built once into media3's DefaultLoadControl. */
public final class LoadControlBuilder {
    public int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    public int maxBufferMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    public int bufferForPlaybackMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public int bufferForPlaybackAfterRebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
    public int targetBufferBytes = DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES;
    /**
     * Defaults to false; only prioritizeTimeOverSize sets it, and nothing shown sets it back.
     */
    public boolean prioritizeTimeOverSize;
    public boolean built;

    /**
     * The values are not range-checked here; DefaultLoadControl.Builder applies its own checks
     * when build passes them on.
     */
    public void setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        Checks.checkState(!built);
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    public void prioritizeTimeOverSize() {
        Checks.checkState(!built);
        prioritizeTimeOverSize = true;
    }

    public LoadControl build() {
        Checks.checkState(!built);
        // Marked built before construction, so even a build that throws cannot be retried.
        built = true;
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(targetBufferBytes)
                .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSize)
                .build();
    }
}
