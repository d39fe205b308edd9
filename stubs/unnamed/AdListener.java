// Stand-in for the Google Mobile Ads SDK's mediation ad listener interface.
package unnamed;

public interface AdListener {
    void onAdLoaded(NativeAdData originator);

    void onAdShown(NativeAdData originator);

    void onAdStarted(NativeAdData originator);

    void onAdCompleted(NativeAdData originator);

    void onAdFetched(NativeAdData originator);

    void onAdFailedToLoad(NativeAdData originator, int error);

    void onAdFailedToShow(NativeAdData originator, int error);

    void onAdOpened(NativeAdData originator);

    void onAdClosed(NativeAdData originator);

    void onAdClicked(NativeAdData originator);

    void onAdMetadataChanged(NativeAdData originator, AdMetadata metaData);

    void onAdRequested(NativeAdData originator);

    void setMediationListener(ApiClient mediationListener);
}
