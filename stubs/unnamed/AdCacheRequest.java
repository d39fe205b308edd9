// Stand-in for the ad SDK's cache request parcel sent to the ad service.
package unnamed;

public final class AdCacheRequest {
}
