// Stand-in for the ad SDK's loaded rewarded ad.
package unnamed;

public final class LoadedRewarded extends LoadedAd {
}
