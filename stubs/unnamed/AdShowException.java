// Stand-in for the ad SDK's failure to show an ad.
package unnamed;

public final class AdShowException extends Exception {
    public AdShowException(Throwable cause) {
        super(cause);
    }
}
