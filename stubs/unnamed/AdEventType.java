// Stand-in for the ad event kinds of the Google Mobile Ads SDK.
package unnamed;

public enum AdEventType {
    COMPLETED
}
