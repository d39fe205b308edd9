/*
 * Wraps a single int result code, fixed at construction.
 */
package unnamed;

/** The result code of a media session command (0 is success). */
public final class CommandResult {
    public final int code;

    public CommandResult(int code) {
        this.code = code;
    }
}
