// Stand-in for the ad SDK's remote video lifecycle callbacks.
package unnamed;

public interface VideoCallback {
}
