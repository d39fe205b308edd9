// Stand-in for the ad SDK's clock over a state store.
package unnamed;

public final class ClockSource {
    public ClockSource(Store store) {
    }
}
