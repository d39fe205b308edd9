// Stand-in for the ad SDK's cache miss; reason says why.
package unnamed;

public final class CacheMissException extends Exception {
    public final int reason;

    public CacheMissException(int reason) {
        super("Cache miss " + reason);
        this.reason = reason;
    }
}
