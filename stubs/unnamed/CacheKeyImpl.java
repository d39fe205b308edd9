// Stand-in for the Google Mobile Ads SDK's ad cache key built from a cache hit's key data.
package unnamed;

public final class CacheKeyImpl {
    public final Object keyData;

    public CacheKeyImpl(Object keyData) {
        this.keyData = keyData;
    }
}
