// Stand-in for the ad SDK's callback told that showing an ad failed.
package unnamed;

public interface ShowCallback {
    void onShowFailed(AdError error);
}
