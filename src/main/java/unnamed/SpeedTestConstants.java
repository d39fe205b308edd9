/*
 * HALF_EVEN rounds ties to the even digit: 2.5 becomes 2 and 3.5 becomes 4.
 */
package unnamed;

import java.math.RoundingMode;

public final class SpeedTestConstants {
    /** Rounding of the speed-test rates. */
    public static final RoundingMode d = RoundingMode.HALF_EVEN;
}
