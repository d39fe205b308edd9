// Stand-in for the ad SDK's JavaScript engine settings.
package unnamed;

public final class EngineConfig {
}
