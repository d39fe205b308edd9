/*
 * A two-value outcome: success, or a failure that may be tried again.
 */
package unnamed;

public enum RetryResult {
    SUCCESS,
    RETRIABLE_FAILURE
}
