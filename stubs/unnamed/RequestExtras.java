// Stand-in for the ad SDK's extras of an ad request.
package unnamed;

public final class RequestExtras {
}
