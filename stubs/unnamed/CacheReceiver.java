// Stand-in for the ad SDK's ad cache listener.
package unnamed;

public interface CacheReceiver {
    void onCacheHit(CacheHit hit);
}
