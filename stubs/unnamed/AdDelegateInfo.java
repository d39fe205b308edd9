// Stand-in for the ad SDK's description of a delegate.
package unnamed;

public final class AdDelegateInfo {
}
