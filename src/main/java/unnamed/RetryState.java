/*
 * Retry bookkeeping. The config and delay are fixed at construction, while retryCount and
 * timeoutMs are mutable; timeoutMs starts at 0.
 */
package unnamed;

public final class RetryState {
    public final RetryConfig config;
    public int retryCount;
    public int timeoutMs;
    public final long delayMillis;

    public RetryState(RetryConfig config, int retryCount, long delayMillis) {
        this.config = config;
        this.retryCount = retryCount;
        this.delayMillis = delayMillis;
    }
}
