/*
 * An Error rather than an exception, so callers that catch Exception will not catch it.
 */
package unnamed;

/** Thrown when reflection is asked for and no reflection implementation is on the classpath. */
public final class qc0 extends Error {
    public qc0(String message) {
        super(message);
    }
}
