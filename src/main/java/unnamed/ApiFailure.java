/*
 * Holds only the two-value Type enum and no fields.
 */
package unnamed;

/** A failed call to the server. */
public final class ApiFailure {
    /** Whether the call may be tried again, or failed for want of authorisation. */
    public enum Type {
        RETRYABLE,
        UNAUTHORIZED
    }
}
