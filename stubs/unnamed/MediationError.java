// Stand-in for the ad SDK's mediation error: code, message and domain.
package unnamed;

public final class MediationError {
    public final int code;
    public final Object message;
    public final Object domain;

    public MediationError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error in the form sent over the binder. */
    public Object toParcel() {
        return this;
    }
}
