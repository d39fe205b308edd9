/*
 * Exception for a failed AudioTrack setup whose message lists the config values. It exposes the
 * media format and a recoverable flag; a true flag also adds a suffix to the message.
 */
package unnamed;

import androidx.media3.common.Format;

/** Thrown when AudioTrack initialization fails. */
public final class AudioTrackInitException extends Exception {

    public final boolean recoverable;
    public final Format audioFormat;

    public AudioTrackInitException(int sampleRate, int channelConfig, int encoding, int bufferSize, Format audioFormat, boolean recoverable, zk cause) {
        super("AudioTrack init failed 0 Config(" + sampleRate + ", " + channelConfig + ", " + encoding + ", " + bufferSize + ") " + audioFormat + (recoverable ? " (recoverable)" : ""), cause);
        this.recoverable = recoverable;
        this.audioFormat = audioFormat;
    }
}
