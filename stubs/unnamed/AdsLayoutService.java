// Stand-in for the ad SDK's layout-tracking service held by its registry.
package unnamed;

public final class AdsLayoutService {
}
