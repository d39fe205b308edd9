// Stand-in for the ad SDK's holder of a loaded mediation adapter.
package unnamed;

public final class MediationAdapterHolder {
    public Object adapter;
}
