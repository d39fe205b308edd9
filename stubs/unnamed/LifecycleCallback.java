// Stand-in for the ad SDK's app lifecycle listener.
package unnamed;

public interface LifecycleCallback {
}
