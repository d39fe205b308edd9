// Stand-in for the ad SDK's injected event listener set.
package unnamed;

public interface FeatureCollectionDeserializer {
}
