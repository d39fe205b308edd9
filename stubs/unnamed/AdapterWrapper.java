// Stand-in for the ad SDK's wrapper of a mediation adapter and its holder.
package unnamed;

public final class AdapterWrapper {
    public Object adapter;
    public Object adapterHolder;
}
