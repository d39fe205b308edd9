/*
 * Only declares the Kind enum; an ApiError object carries no fields.
 */
package unnamed;

/** An error answer from the server. */
public final class ApiError {
    /** What kind of failure the server reported. */
    public enum Kind {
        RETRYABLE,
        CONFLICT,
        INVALID,
        UNAUTHORIZED,
        MISSING
    }
}
