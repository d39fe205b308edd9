// Stand-in for the ad SDK's callback for an opened overlay.
package unnamed;

public interface OverlayCallback {
}
