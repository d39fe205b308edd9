// Stand-in for the ad SDK's native ad view source.
package unnamed;

public final class ViewSource {
}
