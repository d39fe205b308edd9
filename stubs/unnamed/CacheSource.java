// Stand-in for the ad SDK's ad cache source: the key generator of its cache.
package unnamed;

public final class CacheSource {
    public final KeyGenerator keyGenerator = new KeyGenerator();
}
