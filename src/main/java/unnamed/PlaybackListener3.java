/*
 * Declares the playback statistics callbacks as default no-op methods, so an implementer only
 * overrides the events it records.
 */
package unnamed;

/** Playback statistics events; a listener overrides the ones it needs. */
public interface PlaybackListener3 {
    default void onPlayerStateChanged(int state) {
    }

    default void onDecoderInfoChanged(DecoderInfo info) {
    }

    default void onDecoderInfo(DecoderInfo info) {
        // onDecoderInfo forwards to onDecoderInfoChanged, so overriding only the latter catches
        // both calls unless onDecoderInfo itself is overridden.
        onDecoderInfoChanged(info);
    }

    default void onVideoDecoderName(String name) {
    }

    default void onAudioDecoderName(String name) {
    }

    default void onSource(Source source) {
    }

    default void onCounters(DecoderStats stats) {
    }

    default void handle(ValueRecord record, int flags, long timestamp) {
    }

    default void onEvent(CacheKeyFactory event) {
    }

    default void onBufferEmptying() {
    }

    default void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    default void onReleased() {
    }
}
