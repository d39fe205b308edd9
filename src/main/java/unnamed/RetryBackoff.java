/*
 * Retry step that, on a retriable failure, schedules the next ping attempt with a growing delay,
 * and for any other result completes with that result.
 */
package unnamed;

public final class RetryBackoff implements RetryPolicy {
    public final SettingsSession retryPolicy;
    public final int attempt;
    public final long delayMillis;
    public final String tag;

    public RetryBackoff(SettingsSession retryPolicy, int attempt, long delayMillis, String tag) {
        this.retryPolicy = retryPolicy;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
        this.tag = tag;
    }

    @Override
    public final FutureResult retryOn(Object obj) {
        RetryResult retryResult = (RetryResult) obj;

        if (retryResult == RetryResult.RETRIABLE_FAILURE) {
            BackoffConfig backoffConfig = (BackoffConfig) this.retryPolicy.holder;
            long delay;

            // Attempt 1 waits the configured initial delay; later attempts scale the previous
            // delay, e.g. multiplier 2.0 and delayMillis 1000 give 2000, and the cast drops
            // fractions, so 1.5 times 333 gives 499.
            if (this.attempt == 1) {
                delay = backoffConfig.initialDelay;
            } else {
                delay = (long) (backoffConfig.multiplier * (double) this.delayMillis);
            }

            return this.retryPolicy.sendPingAttempt(
                    this.tag,
                    delay,
                    this.attempt
                            + 1);
        } else {
            return ThemeApplier.completed(retryResult);
        }
    }
}
