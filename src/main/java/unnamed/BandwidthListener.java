/*
 * Keeps a final link from a network-type listener back to its estimator.
 */
package unnamed;

/** Network type listener registered for one bandwidth estimator. */
public final class BandwidthListener {
    public final BandwidthEstimator estimator;

    public BandwidthListener(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }
}
