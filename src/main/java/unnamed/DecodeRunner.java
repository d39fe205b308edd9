/*
 * Subclasses supply the two fetcher callbacks, while runReason and jobCallback are public fields
 * set from outside before the job runs.
 */
package unnamed;

/**
 * One image decode job: it runs on a JobDispatcher executor and is told by its fetchers when data
 * is ready or failed. runReason 2 means it was queued again to decode data put in the cache.
 */
public abstract class DecodeRunner implements Runnable {
    public int runReason;
    public JobDispatcher jobCallback;

    public abstract void onFetchFailed(Object key, Exception error, DataFetcher fetcher, int dataSource);

    public abstract void onFetchReady(Object key, Object data, DataFetcher fetcher, int dataSource, Object attemptedKey);
}
