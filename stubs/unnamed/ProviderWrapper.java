// Stand-in for the ad SDK's provider that hands on what another provider gives.
package unnamed;

import javax.inject.Provider;

public final class ProviderWrapper implements Provider {
    public final Provider delegate;
    public final byte kind;

    public ProviderWrapper(Provider delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
