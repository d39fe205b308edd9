// Stand-in for the ad SDK's cache-service session settings.
package unnamed;

public final class SessionConfig {
}
