/*
 * Singleton supplier whose invoke returns a new ConfigData on every call.
 */
package unnamed;

// Supplies the default config instance.
public final class ConfigFactory extends j82 implements bg1 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();
    public ConfigFactory() { super(0); }

    @Override
    public final ConfigData invoke() {
        return new ConfigData();
    }
}
