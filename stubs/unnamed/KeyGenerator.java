// Stand-in for the ad SDK's cache key generator.
package unnamed;

public final class KeyGenerator {
    public String keyFor(Object request) {
        return Integer.toHexString(String.valueOf(request).hashCode());
    }
}
