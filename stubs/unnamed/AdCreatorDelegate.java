// Stand-in for the Google Mobile Ads SDK's client API that creates ad objects locally.
package unnamed;

public interface AdCreatorDelegate {
    Object createBannerAdManager(z73 context, AdUnitConfig config, String adUnitId, AdExtras extras, int clientVersion);

    Object createRewardedAd(SessionTarget context, String adUnitId, AdRequestInfo request, int clientVersion);

    Object createOfflineUtils(ObjectWrapper context, AdRequestParcel request, int clientVersion);
}
