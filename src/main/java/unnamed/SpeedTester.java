/*
 * Holds one speed test's run counts and rates. currentReport returns the same tester rather than a
 * copy, so a holder of the report sees every later change to its rates.
 */
package unnamed;

import java.math.BigDecimal;

/** A speed test of totalRuns downloads: its listener and the rates in bits per second measured so far. */
public final class SpeedTester {
    public LoadListener listener;
    public int completedRuns;
    public int totalRuns;
    /**
     * Both rates start at zero, so a report read before any run shows 0, never null.
     */
    public BigDecimal averageRate = BigDecimal.ZERO;
    public BigDecimal currentRate = BigDecimal.ZERO;

    /** The report is the tester's own rates as they stand. */
    public static SpeedTester currentReport(SpeedTester tester) {
        return tester;
    }
}
