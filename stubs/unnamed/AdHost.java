// Stand-in for the ad SDK's host of a mediated interstitial.
package unnamed;

public final class AdHost {
}
