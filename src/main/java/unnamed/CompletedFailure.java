/*
 * An immutable pair of the ending exception and whether it was handled, both fixed at
 * construction.
 */
package unnamed;

/** The final state of a job that ended with an exception. */
public final class CompletedFailure {
    public final Throwable cause;
    public final boolean handled;

    public CompletedFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
