// Stand-in for the ad SDK's retry backoff: the first delay and the factor each later delay grows by.
package unnamed;

public final class BackoffConfig {
    public final long initialDelay;
    public final double multiplier;

    public BackoffConfig(long initialDelay, double multiplier) {
        this.initialDelay = initialDelay;
        this.multiplier = multiplier;
    }
}
