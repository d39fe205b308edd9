package unnamed;

/** The HTTP settings calls run with: timeouts, redirects, retries, the dispatcher, pool and cache. */
public final class HttpClient {
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;
    public final long callTimeoutMillis;
    public final boolean followRedirects;
    public final boolean retryOnConnectionFailure;
    public final HttpCache dispatcher;
    public final TypedHolder connectionPool;
    public final Object cache;

    public HttpClient(HttpClientBuilder builder) {
        connectTimeoutMillis = builder.connectTimeoutMillis;
        readTimeoutMillis = builder.readTimeoutMillis;
        callTimeoutMillis = builder.callTimeoutMillis;
        followRedirects = builder.followRedirects;
        retryOnConnectionFailure = builder.retryOnConnectionFailure;
        dispatcher = builder.dispatcher;
        connectionPool = builder.connectionPool;
        cache = builder.cache;
    }

    /** A builder holding this client's settings, for a client that differs in a few. */
    public HttpClientBuilder newBuilder() {
        HttpClientBuilder b = new HttpClientBuilder();
        b.connectTimeoutMillis = connectTimeoutMillis;
        b.readTimeoutMillis = readTimeoutMillis;
        b.callTimeoutMillis = callTimeoutMillis;
        b.followRedirects = followRedirects;
        b.retryOnConnectionFailure = retryOnConnectionFailure;
        b.dispatcher = dispatcher;
        b.connectionPool = connectionPool;
        b.cache = cache;
        return b;
    }
}
