// Stand-in for the ad SDK's clock.
package unnamed;

public final class AdClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
