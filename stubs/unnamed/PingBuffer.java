// Stand-in for the ad SDK's buffer of pings that failed.
package unnamed;

public final class PingBuffer {
    public final PingStore store = new PingStore();
}
