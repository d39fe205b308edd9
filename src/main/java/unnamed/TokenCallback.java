/*
 * Callback pair: onSuccess carries the token, onFailure the exception thrown.
 */
package unnamed;

/** Receives a fetched token, or the failure that stopped the fetch. */
public interface TokenCallback {
    void onSuccess(String token);

    void onFailure(Exception e);
}
