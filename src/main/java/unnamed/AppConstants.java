/*
 * Static time helpers for longs with no state.
 */
package unnamed;


/** Player utility constants and conversions (the static class-load side of media3's Util). */
public final class AppConstants {

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) and end-of-source stay as they are. */
    public static long msToUs(long timeMs) {
        // msToUs(5) gives 5000. The two marker values pass through unchanged, because multiplying
        // them by 1000 would overflow.
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long constrainValue(long value, long min, long max) {
        // If min is above max, min wins: constrainValue(5, 10, 3) gives 10.
        return Math.max(min, Math.min(value, max));
    }
}
