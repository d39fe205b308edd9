/*
 * Wraps a ValueProvider so the delegate runs at most once, using double-checked locking on a
 * volatile field. The private UNSET object marks the empty state, so a null result from the
 * delegate is cached too and is not fetched again.
 */
package unnamed;

/** A provider that asks its delegate once and then hands out the same value. */
public final class ProviderCache implements ValueProvider {
    private static final Object UNSET = new Object();

    private final ValueProvider delegate;
    private volatile Object value = UNSET;

    private ProviderCache(ValueProvider delegate) {
        this.delegate = delegate;
    }

    public static ValueProvider cache(ValueProvider delegate) {
        // Wrapping an existing cache again would only add a layer, so it is returned as it is.
        return delegate instanceof ProviderCache ? delegate : new ProviderCache(delegate);
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
