/*
 * Pairs a source's cache key with the fetcher that reads it; both are fixed at construction.
 */
package unnamed;

/** What a model loader returns: the cache key of the source and the fetcher that reads it. */
public final class LoadData {
    public final Object sourceKey;
    public final DataFetcher fetcher;

    public LoadData(Object sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
