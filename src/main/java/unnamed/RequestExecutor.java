/*
 * One-method contract turning an ApiRequest into a NetworkResponse.
 */
package unnamed;

/** Performs an HTTP request. */
public interface RequestExecutor {
    NetworkResponse executeRequest(ApiRequest request);
}
