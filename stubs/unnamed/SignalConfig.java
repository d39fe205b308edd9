// Stand-in for the ad SDK's signal collection settings.
package unnamed;

public final class SignalConfig {
}
