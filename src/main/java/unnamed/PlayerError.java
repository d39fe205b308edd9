/*
 * Signals a playback failure as a checked exception that keeps the message, the cause and an
 * integer error code.
 */
package unnamed;

/** A playback failure, with its error code. */
public class PlayerError extends Exception {
    public final int errorCode;

    public PlayerError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
