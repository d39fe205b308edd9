// Stand-in for the ad SDK's listener bound to an executor (kind 2).
package unnamed;

public final class LayerListAdapter {
    public final Key executor;
    public final byte kind;

    public LayerListAdapter(Key executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
    }
}
