/*
 * Immutable holder that groups a name, a ConfigSource and a ResultCallback5 in final fields set
 * once by the constructor.
 */
package unnamed;

public final class NamedRequest {
    public final String name;
    public final ConfigSource config;
    public final ResultCallback5 callback;

    public NamedRequest(String name, ConfigSource config, ResultCallback5 callback) {
        this.name = name;
        this.config = config;
        this.callback = callback;
    }
}
