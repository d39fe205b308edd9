// Stand-in for the ad SDK's request settings: whether data collection is restricted.
package unnamed;

public interface SettingsProvider {
    boolean isRestricted();
}
