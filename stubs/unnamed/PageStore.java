// Stand-in for the ad SDK's store of cached pages.
package unnamed;

public final class PageStore {
}
