// Stand-in for the ad SDK's injected event hub (error reporter, executor adapter, event listeners, listener group).
package unnamed;

public final class AdEventHub {
    public AdEventHub(ErrorsAdapter errors, LayerListAdapter adapter, FeatureCollectionDeserializer listeners, LayerGroupFactory group) {
    }
}
