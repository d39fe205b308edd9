// Stand-in for the ad SDK's signal built by a ProviderFactory.
package unnamed;

public final class FactorySignal implements Signal {
}
