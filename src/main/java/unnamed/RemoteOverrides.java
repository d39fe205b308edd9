/*
 * Loads a MediaFeatureController once through the loader and forwards every query to it; many
 * methods are aliases for one another. The int methods take (value, key), while the others take
 * (key, value).
 */
package unnamed;

/**
 * The settings the provider's panel overrides ("z4_features"): each getter gives the override of key when there
 * is a usable one, else the value passed in.
 */
public final class RemoteOverrides {
    /**
     * Fixed at construction: reload reapplies this same controller rather than loading a new one.
     */
    public final MediaFeatureController features;
    /** The ad listener an ad task context carries along. */
    public Object source;

    public RemoteOverrides(OverrideLoader loader) {
        features = loader.load();
    }

    /** "on", "off", or "default" without an override. */
    public String getOverride(String key) {
        return features.getFeatureMode(key);
    }

    /** Whether the provider locked key. */
    public boolean isManaged(String key) {
        return features.isFeatureEnabled(key);
    }

    public boolean overrideBoolean(String key, boolean value) {
        return features.getBooleanFeature(key, value);
    }

    public int overrideInt(int value, String key) {
        return features.getIntFeature(value, key);
    }

    public String overrideString(String key, String value) {
        return features.getStringFeature(key, value);
    }

    /** A feature is on unless the provider switched it off. */
    public boolean isEnabled(String key) {
        return features.isFeatureOn(key);
    }

    public boolean isEnabled(String key, boolean value) {
        String mode = features.getFeatureMode(key);
        // "default" returns the caller's value; otherwise only "on" gives true, so "off" or any
        // unknown mode gives false.
        return "default".equals(mode) ? value : "on".equals(mode);
    }

    public boolean isEnabledOrDefault(String key, boolean value) {
        // An alias of isEnabled(key, value).
        return isEnabled(key, value);
    }

    /**
     * The same call as isManaged.
     */
    public boolean isFeatureEnabled(String key) {
        return features.isFeatureEnabled(key);
    }

    /**
     * The same call as isEnabled(key) and getBoolean(key).
     */
    public boolean isFeatureOn(String key) {
        return features.isFeatureOn(key);
    }

    /**
     * The same call as overrideBoolean and getBoolean(key, value).
     */
    public boolean getBooleanFeature(String key, boolean value) {
        return features.getBooleanFeature(key, value);
    }

    /**
     * The same call as overrideInt.
     */
    public int getIntFeature(int value, String key) {
        return features.getIntFeature(value, key);
    }

    /** Same as isEnabled(key): callers use the two alike. */
    public boolean getBoolean(String key) {
        return features.isFeatureOn(key);
    }

    public boolean getBoolean(String key, boolean value) {
        return features.getBooleanFeature(key, value);
    }

    public int getInt(int value, String key) {
        // This calls getFeatureInt, not the getIntFeature that overrideInt and getIntFeature use.
        return features.getFeatureInt(value, key);
    }

    public String getString(String key, String value) {
        return features.getStringFeature(key, value);
    }

    public Object getValue(String key) {
        return features.getFeatureValue(key);
    }

    /** Applies the stored overrides again to the settings (after a login stored new limits). */
    public void reload() {
        features.applyFeatures();
    }
}
