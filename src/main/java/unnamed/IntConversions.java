/*
 * A static helper that clamps long values into the int range.
 */
package unnamed;

public final class IntConversions {
    private IntConversions() {}

    /** The int nearest to value: values outside the int range become Integer.MAX_VALUE or MIN_VALUE. */
    public static int saturatedCast(long value) {
        // For example, 3_000_000_000L gives 2147483647, -3_000_000_000L gives -2147483648, and 42L
        // stays 42.
        return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }
}
