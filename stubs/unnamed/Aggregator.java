// Stand-in for the ad SDK's aggregator of collected signals.
package unnamed;

public final class Aggregator {
}
