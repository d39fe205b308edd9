// Stand-in for the ad SDK's mediation session listener.
package unnamed;

public interface SessionListener extends ResponseListener {
    default void onOpened() {
    }

    default void onClosed() {
    }

    void setSessionHandler(ApiClient handler);

    void onClickData(ClickInfo clickData);

    void onLoadFailed(int status);

    void onItemReceived(ItemInfo item);

    void onChannelEvent(ChannelField channelField, String channelId);

    void onVideoStarted();

    void onIndexChanged(int index);

    void onLoadFailedWithMessage(int errorCode, String errorMessage);

    void onErrorMessage(String error);

    void onVideoPaused();

    void onMetadata(AdMetadata adMetadata);

    void onAdLeftApplication();

    void onVideoPlayed();

    void onVideoEnded();

    void onVideoCompleted();

    void onAdShown();

    void onLoadFailedWithMetadata(AdMetadata adMetadata);

    void onAppEvent(String name, String data);
}
