// Stand-in for the ad SDK's configuration of its background dispatcher.
package unnamed;

public final class ExecutorConfig {
}
