/*
 * The three ways a server write can end: success, a conflict, or a failure that is not retried.
 */
package unnamed;

/** How a write to the server ended. */
public enum WriteOutcome {
    SUCCESS,
    FAIL_CONFLICT,
    FAIL_NORETRY
}
