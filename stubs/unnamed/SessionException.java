// Stand-in for the ad SDK's failure to prepare a mediation adapter session.
package unnamed;

public final class SessionException extends Exception {
    public SessionException(Throwable cause) {
        super(cause);
    }
}
