/*
 * Holds either a parsed policy config or the status error; the error constructor leaves config
 * null, and the config constructor leaves error null.
 */
package unnamed;

/** A parsed load-balancing policy config, or the error that parsing it gave. */
public final class PolicyResult {
    public final Object config;
    public final StatusError error;

    public PolicyResult(StatusError error) {
        this.config = null;
        this.error = error;
    }

    public PolicyResult(Object config) {
        this.config = config;
        this.error = null;
    }
}
