/*
 * Turns a failed internal check into an IllegalStateException, so report never returns normally.
 */
package unnamed;

public final class CodeErrors {
    /** A code check that cannot fail did fail. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
