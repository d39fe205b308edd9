// Stand-in for the ad SDK's listener group (kind 21).
package unnamed;

public final class LayerGroupFactory {
    public LayerGroupFactory(byte kind) {
    }
}
