// Stand-in for the ad SDK's network configuration.
package unnamed;

public interface NetworkConfig {
}
