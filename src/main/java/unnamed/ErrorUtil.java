/*
 * Throws using the builder's current text after the prefix, e.g. "Missing:" with " a b" gives
 * "Missing: a b".
 */
package unnamed;

public final class ErrorUtil {
    /** Throws an IllegalStateException whose message is the prefix followed by the builder's text. */
    public static void throwWith(StringBuilder missing, String prefix) {
        throw new IllegalStateException(prefix + ((Object) missing));
    }
}
