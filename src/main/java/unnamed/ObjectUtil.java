/*
 * Static helper: two nulls count as equal, and null never equals non-null.
 */
package unnamed;

public final class ObjectUtil {
    private ObjectUtil() {}

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
