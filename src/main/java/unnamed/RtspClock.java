/*
 * A single-method error sink taking a message and a cause that may be null.
 */
package unnamed;

/** Told when the RTSP session cannot go on before playback starts. */
public interface RtspClock {
    void reportError(String message, Throwable cause);
}
