// Stand-in for the ad SDK's flag store; no flags are served, so every key reads its default.
package unnamed;

public final class SettingsStore2 {
    /** Whether the served flags were reset since the last session. */
    public boolean wasReset;

    public final Object get(AdKey key) {
        return key.defaultValue;
    }

    public final Object read(AdKey key) {
        return key.defaultValue;
    }

    public final Object getValue(AdKey key) {
        return key.defaultValue;
    }
}
