// Stand-in for the ad SDK's callback of a full-screen ad load.
package unnamed;

public interface AdLoadCallback {
    void onLoaded(LoadedAd ad);

    void onFailed();
}
