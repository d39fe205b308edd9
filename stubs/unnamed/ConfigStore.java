// Stand-in for the ad SDK's config store: the snapshot last received (null until one arrives).
package unnamed;

public final class ConfigStore {
    public static ConfigSnapshot current;
}
