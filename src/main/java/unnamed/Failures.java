/*
 * Static helpers that always throw. argument and requirement throw IllegalArgumentException, state
 * and report throw IllegalStateException, and unexpected throws UnsupportedOperationException.
 * Because they never return normally, they can end a path that must not continue.
 */
package unnamed;

/** Throws the standard failures: a broken requirement on an argument, a bad state, an unsupported case. */
public final class Failures {
    private Failures() {
    }

    public static void argument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void state(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void unexpected() {
        throw new UnsupportedOperationException();
    }
}
