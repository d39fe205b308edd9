package unnamed;

public class ConfigProvider extends StoreBase {
    public ConfigProvider(ScopeContainer scope) {
        // Registers a store named "config" in the given scope, filled from ConfigFactory.INSTANCE.
        super(new StoreSpec(ConfigFactory.INSTANCE, "config",  scope));
    }
}
