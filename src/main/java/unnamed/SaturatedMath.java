/*
 * Multiplies longs and clamps the result instead of letting it wrap.
 */
package unnamed;

public final class SaturatedMath {
    private SaturatedMath() {}

    /** a * b, or Long.MAX_VALUE / MIN_VALUE when the product overflows. */
    public static long saturatedMultiply(long a, long b) {
        long high = Math.multiplyHigh(a, b);
        long low = a * b;
        // The product fits when the high 64 bits are only the sign extension of the low word: a
        // high word of 0 with a non-negative low word, or -1 with a negative one.
        if ((high == 0 && low >= 0) || (high == -1 && low < 0)) {
            return low;
        }
        // Otherwise the result is clamped by sign: operands of opposite sign overflow downward, so
        // Long.MAX_VALUE * -2 gives Long.MIN_VALUE.
        return (a ^ b) < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
    }
}
