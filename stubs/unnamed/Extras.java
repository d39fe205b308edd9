// Stand-in for the ad SDK's native ad extras.
package unnamed;

public final class Extras {
}
