// Stand-in for the ad SDK's options of an ad view.
package unnamed;

public final class ViewOptions {
}
