// Stand-in for the ad SDK settings of a native ad view.
package unnamed;

public final class ViewConfig {
}
