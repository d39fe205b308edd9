/*
 * checkNotNull returns its argument unchanged, or throws NullPointerException with message when
 * the argument is null.
 */
package unnamed;

/** Argument checks of the cast helpers. */
public final class StreamCache {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
