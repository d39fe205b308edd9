// Stand-in for the ad SDK's per-adapter session settings.
package unnamed;

public final class SessionSettings {
}
