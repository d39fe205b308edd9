/*
 * Loads one key of a local store whose name comes from the registry's naming scheme for the given
 * context and name. Without a listener, load updates the key with null and returns. With a
 * listener, it sends a ping for the key through a settings session built from the listener's
 * backoff config on the background executor.
 */
package unnamed;

import android.content.Context;

public final class StoreLoader extends BaseHolder {
    public final LocalStore store;
    public final String key;
    public final StoreListener listener;

    public StoreLoader(Context context, String name, String key, StoreListener listener) {
        super(((byte)7));
        String storeName = AdsRegistry.instance.naming.getStoreName(context, name);
        this.store = new LocalStore(context, storeName);
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void load() {
        String key = this.key;
        StoreListener listener = this.listener;
        LocalStore store = this.store;
        if(listener == null) {
            store.update(key, null);
            return;
        }
        BackoffConfig config = (BackoffConfig)listener.config;
        new SettingsSession(config, store, TaskExecutors.BACKGROUND, null, null, ((byte)22), false).sendPing(key);
    }
}
