// Stand-in for the ad SDK's listener bound to an executor (kind 2).
package unnamed;

public final class LayerListAdapter {
    public LayerListAdapter(Key executor, byte kind) {
    }
}
