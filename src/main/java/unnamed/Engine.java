/*
 * Holds the configuration its builder gathered, fixed at construction.
 */
package unnamed;

/** The player a ClientBuilder makes, with the parts its builder gathered. */
public final class Engine {
    public final ConfigBuilder2 config;

    public Engine(ConfigBuilder2 config) {
        this.config = config;
    }
}
