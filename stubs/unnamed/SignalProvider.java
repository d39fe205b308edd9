// Stand-in for two ad SDK interfaces merged under one name: a signal (priority, collect) and an adapter loader (eligible, load); each implementer answers its own pair.
package unnamed;

public interface SignalProvider {
    default int getPriority() {
        throw new UnsupportedOperationException();
    }

    default FutureResult collectSignals() {
        throw new UnsupportedOperationException();
    }

    default boolean isEligible(ResourcePair metadata, LoadRequest request) {
        throw new UnsupportedOperationException();
    }

    default FutureResult loadAsync(ResourcePair metadata, LoadRequest request) {
        throw new UnsupportedOperationException();
    }
}
