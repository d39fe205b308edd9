/*
 * Static helpers that always throw with the given message: f throws an
 * UnsupportedOperationException and i a RuntimeException.
 */
package unnamed;

/** Outlined throws. */
public final class f12 {
    private f12() {}

    public static void f(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void i(String message) {
        throw new RuntimeException(message);
    }
}
