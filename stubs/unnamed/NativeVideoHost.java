// Stand-in for the ad SDK's host of a native video ad (its load timer).
package unnamed;

public final class NativeVideoHost {
    public Timer2 timer;
}
