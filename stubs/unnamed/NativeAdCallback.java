// Stand-in for the ad SDK's callback of a native ad load.
package unnamed;

public interface NativeAdCallback {
    void onLoaded(LoadedAd ad);

    void onFailed();
}
