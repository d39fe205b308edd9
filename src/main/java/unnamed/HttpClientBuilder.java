package unnamed;

import java.util.concurrent.TimeUnit;

/** Settings of an HttpClient being built; 0 means no timeout. */
public final class HttpClientBuilder {
    public long connectTimeoutMillis = 10_000;
    public long readTimeoutMillis = 10_000;
    public long callTimeoutMillis;
    public boolean followRedirects = true;
    public boolean retryOnConnectionFailure = true;
    public HttpCache dispatcher = new HttpCache();
    public TypedHolder connectionPool;
    public Object cache;

    public void connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillis = DurationUtils.toMillis(timeout, unit);
    }

    public void readTimeout(long seconds) {
        readTimeoutMillis = DurationUtils.toMillis(seconds, TimeUnit.SECONDS);
    }

    /** The whole call's timeout. */
    public void timeout(long timeout, TimeUnit unit) {
        callTimeoutMillis = DurationUtils.toMillis(timeout, unit);
    }
}
