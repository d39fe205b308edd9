// Stand-in for the ad SDK's ad event listener (open, close, click, impression, app events).
package unnamed;

public interface AdEventListener extends AdCallback {
    void onEvent(AdMetadata metadata);

    default void onEvent(AdEventInfo info, String name, String data) {
    }

    default void onIndexChanged(int index) {
    }

    default void onAdClosed() {
    }

    default void onErrorMessage(String error) {
    }

    default void onAdOpened() {
    }

    default void onAdClicked() {
    }

    default void onMetadata(AdMetadata adMetadata) {
    }

    default void onAdLeftApplication() {
    }

    default void onAdLoaded() {
    }

    default void onAdImpression() {
    }

    default void onAdShown() {
    }

    default void onAppEvent(String name, String data) {
    }
}
