/*
 * Every method has a default, so an implementer overrides only its own set: a load method it lacks
 * throws UnsupportedOperationException, cancel and cleanup do nothing, and fetchOrNull answers
 * null.
 */
package unnamed;

import android.net.Uri;

/**
 * Loads data: an image fetcher (loadData ... getDataClass) or a fetcher of ad resources by bytes, URI or request.
 * Each kind implements its own set; the other set is unsupported.
 */
public interface DataFetcher {
    default void loadData(Priority priority, ResultCallback callback) {
        throw new UnsupportedOperationException();
    }

    /**
     * A no-op by default, so callers may cancel any fetcher without checking its kind.
     */
    default void cancel() {
    }

    default void cleanup() {
    }

    /** The source kind of the data (local, remote...). */
    default int getDataSource() {
        throw new UnsupportedOperationException();
    }

    default Class getDataClass() {
        throw new UnsupportedOperationException();
    }

    default FutureResult loadBytes(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    default FutureResult fetchUri(Uri uri) {
        throw new UnsupportedOperationException();
    }

    default FutureResult fetchOrNull(FetchRequest request) {
        return null;
    }
}
