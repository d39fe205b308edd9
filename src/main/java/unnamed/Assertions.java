/*
 * One guard that throws ArithmeticException when a mode demands an exact value and rounding was
 * needed.
 */
package unnamed;

public final class Assertions {
    /** Rounding mode UNNECESSARY is only allowed when the value is exact. */
    public static void check(boolean exact) {
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
