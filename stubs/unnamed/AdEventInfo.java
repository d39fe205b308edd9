// Stand-in for the ad SDK's description of an ad event.
package unnamed;

public final class AdEventInfo {
}
