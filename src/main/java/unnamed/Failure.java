/*
 * Holds the throwable that made a future's work fail, for later inspection.
 */
package unnamed;

/** The outcome of a future whose work threw. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
