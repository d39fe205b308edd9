// Stand-in for the ad format enum of the Google Mobile Ads SDK.
package unnamed;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
