// Stand-in for the ad SDK's settings singleton; all its stores are the one default-only flag store.
package unnamed;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public static final AdsSettings INSTANCE = instance;
    public static final AdsSettings current = instance;

    public final SettingsStore2 store = new SettingsStore2();
    public final SettingsStore2 flags = store;
    public final SettingsStore2 config = store;
    public final SettingsStore2 settings = store;
    public final SettingsStore2 values = store;
    public final SettingsStore2 flagStore = store;
    public final SettingsStore2 state = store;
}
