// Stand-in for the ad SDK's wrapper of a mediation adapter failure.
package unnamed;

public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
