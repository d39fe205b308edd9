// Stand-in for the ad SDK's URL match rule.
package unnamed;

public final class MatchRule {
}
