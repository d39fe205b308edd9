// Stand-in for the ad SDK's loaded interstitial ad.
package unnamed;

public final class LoadedInterstitial extends LoadedAd {
}
