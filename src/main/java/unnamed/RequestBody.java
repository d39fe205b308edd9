/*
 * Subclasses must supply contentType and writeTo, and writeTo may throw IOException when the
 * stream fails. Every audio hook has an empty body, so overriding one leaves the others as no-ops.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body an HTTP request sends: its content type and its bytes. It is also the base of the player's audio
 * event listener (PlayerHost), which overrides the audio callbacks below; a plain body ignores them.
 */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract void writeTo(OutputStream out) throws IOException;

    public void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    public void onAudioSinkError(Exception error) {
    }

    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    public void onAudioTrackInitialized(CacheKeyFactory audioTrackConfig) {
    }

    public void onAudioTrackReleased(CacheKeyFactory audioTrackConfig) {
    }
}
