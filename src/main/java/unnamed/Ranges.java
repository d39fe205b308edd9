/*
 * For example, 900 becomes 720 and -800 becomes -720, while values within range pass unchanged.
 */
package unnamed;

public final class Ranges {
    private Ranges() {
    }

    /** An EPG shift in minutes, kept within -12:00 to +12:00. */
    public static int clampShift(int minutes) {
        return Math.max(-720, Math.min(720, minutes));
    }
}
