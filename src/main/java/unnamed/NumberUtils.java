/*
 * Holds one static clamping helper.
 */
package unnamed;

public final class NumberUtils {
    /** The long clamped to the int range. */
    public static int saturatedCast(long value) {
        // Example: 3000000000 becomes 2147483647, while -5 is returned unchanged.
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
