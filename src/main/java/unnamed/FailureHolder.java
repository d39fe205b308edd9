/*
 * Wraps a non-null throwable as a failure result, and FAILURE is a shared instance carrying a
 * fixed future exception.
 */
package unnamed;

public final class FailureHolder {
    public static final FailureHolder FAILURE = new FailureHolder(new FutureException(
            "Failure occurred while trying to finish a future.", (byte) 1));
    
    public final Throwable cause;

    public FailureHolder(final Throwable cause) {
        // A null cause is rejected at construction.
        if (cause == null) {
            throw new NullPointerException();
        }
        this.cause = cause;
    }
}
