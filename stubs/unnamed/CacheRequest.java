// Stand-in for the ad SDK's cached ad request: its entry, once looked up or built.
package unnamed;

public final class CacheRequest {
    public final CacheSource source;
    public final AdRequestParams params;
    public final AdExecutor executor;
    public CacheEntry cachedEntry;

    public CacheRequest(CacheSource source, AdRequestParams params, AdExecutor executor) {
        this.source = source;
        this.params = params;
        this.executor = executor;
    }

    public Object buildEntry() {
        return params;
    }
}
