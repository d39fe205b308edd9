// Stand-in for the ad SDK's app-open ad request.
package unnamed;

public final class AppOpenRequest {
}
