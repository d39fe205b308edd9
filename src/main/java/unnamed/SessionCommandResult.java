/*
 * Immutable wrapper for one int result code, set once by the constructor.
 */
package unnamed;

/** The result code of a session command: 0 success, 1 cancelled, negative an error. */
public final class SessionCommandResult {
    public final int resultCode;

    public SessionCommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
