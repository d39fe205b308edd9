// Stand-in for the ad SDK's signal that aggregates a set of signals.
package unnamed;

import java.util.Set;

public final class AggregatedSignal implements Signal {
    public final Aggregator aggregator;
    public final Set signals;

    public AggregatedSignal(Aggregator aggregator, Set signals) {
        this.aggregator = aggregator;
        this.signals = signals;
    }
}
