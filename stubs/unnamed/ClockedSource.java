// Stand-in for the ad SDK's clock source paired with the clock it reads.
package unnamed;

public final class ClockedSource {
    public final ClockSource source;
    public final AdClock clock;

    public ClockedSource(ClockSource source, AdClock clock) {
        this.source = source;
        this.clock = clock;
    }
}
