// Stand-in for the Google Mobile Ads SDK's cache lookup result: the hit (null in the legacy flow) and its key.
package unnamed;

public final class CacheResult {
    public final CacheHit hit;
    public final Object key;

    public CacheResult(CacheHit hit, Object key) {
        this.hit = hit;
        this.key = key;
    }
}
