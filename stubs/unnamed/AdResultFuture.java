// Stand-in for the ad SDK's future of a service call's result.
package unnamed;

public final class AdResultFuture extends AdFuture {
}
