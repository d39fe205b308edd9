/*
 * Three helpers that always throw; the first two are interchangeable, both raising
 * IllegalArgumentException with the message given.
 */
package unnamed;

public final class Errors {
    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
