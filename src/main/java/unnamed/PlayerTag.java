/*
 * Converts player times between milliseconds and microseconds while letting marker values pass
 * through. Also finds floor indexes in sorted arrays and renders four-character codes as text.
 */
package unnamed;

import java.util.Arrays;

/** Time conversions and lookups shared by the player. */
public final class PlayerTag {
    private static final long TIME_UNSET = -9223372036854775807L;

    private PlayerTag() {}

    /** Milliseconds to microseconds; the unset and end-of-source markers pass through. */
    public static long msToUs(long timeMs) {
        // Other values are plainly multiplied: 1,500 ms gives 1,500,000 µs.
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    /**
     * Divides with truncation toward zero, so 1,999 µs gives 1 ms and -1,500 µs gives -1 ms. The
     * same two markers pass through unchanged.
     */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }

    /** Index of the last element below value (or equal to it when inclusive), never below 0. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        // The array must be sorted ascending, as Arrays.binarySearch requires.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // A miss returns -(insertion point)-1, so this gives the insertion point minus one.
            // For {10, 20, 20, 30} and 25, the search returns -4 and the index becomes 2.
            index = -(index + 2);
        } else {
            // On a hit, steps back past every equal element to the one before the first match,
            // because binarySearch may land on any duplicate. For 20 in the array above this ends
            // at 0, and inclusive then moves it to 1, the first 20.
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        // A value below every element, or equal to the first when not inclusive, gives -1, which
        // is clamped to 0 here.
        return Math.max(0, index);
    }

    /** A four-character code as its text, e.g. 0x69736f6d as "isom". */
    public static String toTag(int fourCc) {
        // The highest byte becomes the first character.
        return new String(new char[] {(char) ((fourCc >> 24) & 0xFF), (char) ((fourCc >> 16) & 0xFF),
                (char) ((fourCc >> 8) & 0xFF), (char) (fourCc & 0xFF)});
    }
}
