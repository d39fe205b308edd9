// Stand-in for the Google Mobile Ads SDK's query-token client: its timeouts, cache window, init state and logs.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenClient {
    public final UsageTracker tracker = new UsageTracker();
    public final LogSink logSink = new LogSink((byte) 1);
    public final InitState state = new InitState();
    public final AtomicReference<Object> cache = new AtomicReference<>(new TokenCache());
    public final TouchTracker touchTracker = new TouchTracker();
    public long lastRefreshTime;
    public boolean cacheEnabled;
    public long cacheTtl;
    public long cachedTimeout;
    public long timeout;
}
