// Stand-in for the ad SDK's ad size parcel.
package unnamed;

public final class AdSizeInfo {
}
