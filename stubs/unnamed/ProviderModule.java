// Stand-in for the ad SDK's module that passes on an injected object.
package unnamed;

public final class ProviderModule implements Provider2 {
    public final ObjectSupplier provider;

    public ProviderModule(ObjectSupplier provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
