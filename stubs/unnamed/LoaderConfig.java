// Stand-in for the ad SDK's adapter loader configuration.
package unnamed;

public final class LoaderConfig {
}
