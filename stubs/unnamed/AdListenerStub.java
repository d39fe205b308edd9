// Stand-in for the ad SDK's ad listener binder stub.
package unnamed;

public abstract class AdListenerStub {
    public abstract void onAdClicked();

    public abstract void onAdClosed();

    public abstract void onAdImpression();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();

    public void onAdFailedToLoadCode(int errorCode) {
    }

    public void onAdFailedToLoadResult(AdError error) {
    }

    public void onAdPlayed() {
    }

    public void onAdCompleted() {
    }
}
