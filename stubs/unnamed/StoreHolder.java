// Stand-in for the ad SDK's holder of a state store and its clock.
package unnamed;

public final class StoreHolder {
    public final AdClock clock = new AdClock();
}
