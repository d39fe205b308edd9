// Stand-in for the ad SDK's mediation adapter state that keeps the native ad mapper it was given.
package unnamed;

public final class AdHolder {
    public NativeMapper mapper;
}
