/*
 * Two BigDecimal rates, fixed at construction. SpeedTestTask computes such rates as bytes times
 * 8000 divided by elapsed milliseconds.
 */
package unnamed;

import java.math.BigDecimal;

/** One speed test measurement: download and upload rates in bit/s. */
public final class SpeedSample {
    public final BigDecimal downloadRate;
    public final BigDecimal uploadRate;

    public SpeedSample(BigDecimal downloadRate, BigDecimal uploadRate) {
        this.downloadRate = downloadRate;
        this.uploadRate = uploadRate;
    }
}
