// Stand-in for the ad SDK's client configuration.
package unnamed;

public interface ClientConfig {
}
