// Stand-in for the ad SDK's listener of a rewarded ad.
package unnamed;

public interface RewardListener {
    void onRewarded();

    void notifyError(AdError error);

    void reset();
}
