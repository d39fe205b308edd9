// Stand-in for the ad SDK's provider that builds its instance once and then hands out the same one.
package unnamed;

public final class CachedProvider implements InstanceProvider {
    private final InstanceProvider factory;
    private Object instance;

    private CachedProvider(InstanceProvider factory) {
        this.factory = factory;
    }

    public static CachedProvider of(InstanceProvider factory) {
        return new CachedProvider(factory);
    }

    @Override
    public synchronized Object get() {
        if (instance == null) {
            instance = factory.get();
        }
        return instance;
    }
}
