// Stand-in for the ad SDK's settings holder handed to its cache services.
package unnamed;

public final class SettingsHolder2 {
}
