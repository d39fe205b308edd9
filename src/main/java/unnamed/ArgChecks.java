/*
 * Static guards that throw on a bad argument and otherwise return their input, so a check can sit
 * inline inside an expression.
 */
package unnamed;

/** Argument checks that throw IllegalArgumentException or NullPointerException. */
public final class ArgChecks {
    public static void checkArgument(boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The value comes back unchanged, so a call can check and assign in one step.
     */
    public static Object notNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Zero passes; the message names the argument and its value, e.g. "count cannot be negative
     * but was: -1".
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
