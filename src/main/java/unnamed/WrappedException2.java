/*
 * Unchecked exception that wraps a failure and keeps the original exception as its cause.
 */
package unnamed;

/** A failure to load or call a remote module, with the exception that caused it. */
public final class WrappedException2 extends RuntimeException {
    public WrappedException2(Throwable cause) {
        super(cause);
    }
}
