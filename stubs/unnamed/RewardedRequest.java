// Stand-in for the ad SDK's rewarded ad request.
package unnamed;

public final class RewardedRequest {
}
