// Stand-in for the ad SDK's failure to show an ad.
package unnamed;

public final class ShowException extends Exception {
}
