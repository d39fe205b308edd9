/*
 * Tracks the default network in the cache's delegate field as connectivity changes.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** Keeps the default network in the cache's delegate (kind 3): set when available, cleared when lost. */
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final CacheManager cache;
    public final byte kind;

    public NetworkCallbackAdapter(CacheManager cache, byte kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        // Locking on CacheManager.class orders these writes with any other code that holds the
        // same lock while using the delegate.
        synchronized (CacheManager.class) {
            cache.delegate = network;
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (CacheManager.class) {
            // The field is cleared whichever network was lost.
            cache.delegate = null;
        }
    }
}
