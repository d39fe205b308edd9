/*
 * Pairs a SettingsSession with a byte type tag, both fixed at construction.
 */
package unnamed;

public final class ConfigHolder {

    public final byte type;

    public final SettingsSession config;

    public ConfigHolder(SettingsSession settingsSession, byte type) {
        this.type = type;
        this.config = settingsSession;
    }
}
