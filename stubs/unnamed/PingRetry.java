// Stand-in for the ad SDK's ping retry step: a retriable failure is tried again after a doubled delay.
package unnamed;

import java.util.function.Function;

public final class PingRetry implements Function<Object, Object> {
    public final SettingsSession session;
    public final int attempt;
    public final long delayMs;
    public final String url;

    public PingRetry(SettingsSession session, int attempt, long delayMs, String url) {
        this.session = session;
        this.attempt = attempt;
        this.delayMs = delayMs;
        this.url = url;
    }

    @Override
    public Object apply(Object result) {
        if (result != PingResult.RETRIABLE_FAILURE) return result;
        try {
            return ((java.util.concurrent.Future) session.sendPingAttempt(url, Math.max(1000L, delayMs * 2), attempt + 1)).get();
        } catch (Exception e) {
            return PingResult.RETRIABLE_FAILURE;
        }
    }
}
