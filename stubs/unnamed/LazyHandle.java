// Stand-in for the ad SDK's lazily created dependency (Dagger's Lazy): made on first get, then kept.
package unnamed;

import javax.inject.Provider;

public final class LazyHandle {
    private final Provider provider;
    private Object value;

    public LazyHandle(Provider provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        if (value == null) {
            value = provider.get();
        }
        return value;
    }
}
