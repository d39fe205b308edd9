package unnamed;

/** Bit-level facts about doubles. */
public final class DoubleUtils {
    private DoubleUtils() {
    }

    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /** The 53-bit significand of a finite double, with the implicit leading bit for normal values. */
    public static long getSignificand(double d) {
        long bits = Double.doubleToRawLongBits(d) & 0xFFFFFFFFFFFFFL;
        return Math.getExponent(d) == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }
}
