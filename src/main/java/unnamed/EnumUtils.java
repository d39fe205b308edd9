/*
 * Converts between wire numbers and code values by an offset of one.
 */
package unnamed;

/** Enum values as numbered on the wire (from 0) and in code (from 1, 0 meaning unrecognized). */
public final class EnumUtils {
    private static final int MODE_COUNT = 3;

    public static int fromNumber(int number) {
        // Only wire numbers 0 to 2 map to 1 to 3; e.g. 2 gives 3, while 3 or -1 give 0.
        return number >= 0 && number < MODE_COUNT ? number + 1 : 0;
    }

    public static int toNumber(int value) {
        // The unrecognized code 0 maps to wire number -1.
        return value - 1;
    }

    public static String toName(int code) {
        return String.valueOf(code);
    }
}
