// Stand-in for the ad SDK's reader of its config: the client version read from the source.
package unnamed;

public final class ConfigReader {
    public final Object source;
    public final Object config;
    public int version;

    public ConfigReader(Object source) {
        this(source, null);
    }

    public ConfigReader(Object source, Object config) {
        this.source = source;
        this.config = config;
    }

    /** No config is served here, so the version stays 0. */
    public ConfigReader read() {
        return this;
    }
}
