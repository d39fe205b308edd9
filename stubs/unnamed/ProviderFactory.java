// Stand-in for the ad SDK's signal-providing module built on a factory.
package unnamed;

public interface ProviderFactory extends Provider2 {
    FactorySignal buildResult();
}
