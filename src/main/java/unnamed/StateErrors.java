/*
 * fail always throws an IllegalStateException with message; control never returns to the caller.
 */
package unnamed;

/** Fails with an IllegalStateException. */
public final class StateErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
