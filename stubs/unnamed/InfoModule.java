// Stand-in for the ad SDK's module that passes on an injected object.
package unnamed;

public final class InfoModule implements Provider2 {
    public final ObjectSupplier provider;

    public InfoModule(ObjectSupplier provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
