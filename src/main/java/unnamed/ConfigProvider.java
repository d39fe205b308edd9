package unnamed;

/** The store named "config" in a scope; also the provider of the ad configuration. */
public abstract class ConfigProvider extends StoreBase {
    public ConfigProvider(ScopeContainer scope) {
        // Registers a store named "config" in the given scope, filled from ConfigFactory.INSTANCE.
        super(new StoreSpec(ConfigFactory.INSTANCE, "config",  scope));
    }

    public abstract AdConfig getConfig();
}
