/*
 * Passes a fetcher's results to the decode job. The data source reported is read from the active
 * load's fetcher, not from the argument.
 */
package unnamed;

/**
 * Fetches an image's source data for a decode job. Results of the active load go to the job;
 * cacheable data is kept in dataToCache first.
 */
public final class LoadCallback {
    public final LoadSource helper;
    public final DecodeRunner callback;
    /**
     * Volatile so fetcher threads see the latest load; it must be set before any callback arrives,
     * or the callbacks throw NullPointerException.
     */
    public volatile LoadData activeLoad;
    public Object originalKey;
    public Object dataToCache;

    public LoadCallback(LoadSource helper, DecodeRunner callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void onFetchFailed(Object key, Exception error, DataFetcher fetcher, int dataSource) {
        callback.onFetchFailed(key, error, fetcher, activeLoad.fetcher.getDataSource());
    }

    public void onFetchReady(Object key, Object data, DataFetcher fetcher, int dataSource, Object attemptedKey) {
        callback.onFetchReady(key, data, fetcher, activeLoad.fetcher.getDataSource(), key);
    }
}
