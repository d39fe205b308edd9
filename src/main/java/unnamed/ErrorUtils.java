/*
 * Always throws IllegalStateException with a fixed message and never returns.
 */
package unnamed;

public final class ErrorUtils {
    /** A context held more than one element of a kind meant to be unique. */
    public static void reportUnexpected() {
        throw new IllegalStateException("Unexpected second element");
    }
}
