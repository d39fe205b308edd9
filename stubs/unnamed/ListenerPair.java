// Stand-in for the ad SDK's pair of a component registry and a view's settings.
package unnamed;

public final class ListenerPair {
    public final ObjectBox registry;
    public final ViewConfig config;

    public ListenerPair(ObjectBox registry, ViewConfig config) {
        this.registry = registry;
        this.config = config;
    }
}
