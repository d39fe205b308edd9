// Stand-in for the ad SDK's consent result.
package unnamed;

public final class ConsentData {
}
