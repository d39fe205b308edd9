// Stand-in for the ad SDK's empty rewarded ad result.
package unnamed;

public final class RewardedAdResult {
}
