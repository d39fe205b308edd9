/*
 * Lists every callback an audio output sends back to its renderer; all of them are abstract, so an
 * implementer must supply each one, even as an empty body.
 */
package unnamed;

/** Events of the audio output, reported to its renderer. */
public interface PlaybackListener4 {
    void flushPending();

    void onCacheKey(CacheKeyFactory config);

    void onCacheHit();

    void onVariantReady(CacheKeyFactory config);

    void onBufferChanged(int audioSessionId);

    void onLoadingChanged(boolean skipSilenceEnabled);

    void onCompleted();

    void onRendererChanged();

    void onProgressUpdate(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioSinkError(Exception exception);

    void onPositionChanged(long positionUs);

    void onReady();
}
