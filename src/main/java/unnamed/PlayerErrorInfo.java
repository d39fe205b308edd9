/*
 * Stores an error code and its message as an immutable pair, copied as given.
 */
package unnamed;

/** The player's current error, as a session snapshot carries it. */
public final class PlayerErrorInfo {
    public final int errorCode;
    public final String message;

    public PlayerErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
