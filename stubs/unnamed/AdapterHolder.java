// Stand-in for the ad SDK's holder of a mediation adapter.
package unnamed;

public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
