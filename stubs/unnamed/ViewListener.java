// Stand-in for the ad SDK's listener of an ad view's events.
package unnamed;

public interface ViewListener {
}
