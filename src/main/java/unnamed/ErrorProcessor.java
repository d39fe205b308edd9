/*
 * Throws UnsupportedOperationException with the given message and never returns normally.
 */
package unnamed;

public final class ErrorProcessor {
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
