// Stand-in for the ad SDK's ad formats, each of which gets a preloader.
package unnamed;

public enum AdFormat implements BinderConnection {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
