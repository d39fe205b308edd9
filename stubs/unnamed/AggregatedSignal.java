// Stand-in for the ad SDK's signal that aggregates a set of signals.
package unnamed;

import java.util.Set;

public final class AggregatedSignal implements Signal {
    public AggregatedSignal(Aggregator aggregator, Set signals) {
    }
}
