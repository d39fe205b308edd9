// Stand-in for the ad SDK's listener group (kind 21).
package unnamed;

public final class LayerGroupFactory {
    public final byte kind;

    public LayerGroupFactory(byte kind) {
        this.kind = kind;
    }
}
