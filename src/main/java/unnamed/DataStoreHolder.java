/*
 * Nothing is opened at construction: Kotlin's lazy, synchronized by default, runs a
 * DataStoreCreator for this holder on the first lazyConnection access and caches the result.
 */
package unnamed;

import kotlin.Lazy;

/** A file-backed store: its spec and its connection, opened on first use. */
public final class DataStoreHolder {

    public final StorageSpec spec;
    public final Lazy lazyConnection;

    public DataStoreHolder(StorageSpec spec) {
        this.spec = spec;
        this.lazyConnection = kotlin.LazyKt.lazy(new DataStoreCreator(this, (byte) 1));
    }
}
