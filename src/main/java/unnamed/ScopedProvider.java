/*
 * Memoizes a Provider. The first get() calls the delegate once under a lock and caches the result,
 * and later calls return the cached value without locking.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel meaning no value yet, so a null result can still be cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object value;

    public static ScopedProvider wrap(final Provider delegate) {
        // An already scoped provider is returned as is, to avoid wrapping it twice.
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider) delegate;
        }
        final ScopedProvider provider = new ScopedProvider();
        provider.value = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        // Fast path: a single volatile read, with no lock once the value is set.
        final Object value = this.value;
        if (value != UNINITIALIZED) {
            return value; // Safe publication.
        }
        Object result;
        synchronized (this) {
            result = this.value;
            if (result == UNINITIALIZED) {
                result = delegate.get();
                // Re-read because a recursive get() on the same thread can re-enter the lock and
                // store a value first; a different result then fails.
                final Object prev = this.value;
                if (prev != UNINITIALIZED && prev != result) {
                    throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different results: "
                                    + prev
                                    + " & "
                                    + result
                                    + ". This is likely due to a circular dependency.");
                }
                this.value = result;
                this.delegate = null; // Allow collection.
            }
        }
        return result;
    }
}
