// Stand-in for the ad SDK's advertising-id info that a signal reports.
package unnamed;

public final class AdInfo {
}
