// Stand-in for the ad SDK's cache session.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CacheSession {
    public final Context context;
    public final ExecutorService executor;
    public final ClientConfig clientConfig;
    public final NetworkConfig networkConfig;
    public final File cacheDir;
    public final LogSink logSink;
    public final Object session;
    public final KeyStore2 methods;

    public CacheSession(Context context, ExecutorService executor, ClientConfig clientConfig, NetworkConfig networkConfig,
                        File cacheDir, LogSink logSink, Object session, KeyStore2 methods) {
        this.context = context;
        this.executor = executor;
        this.clientConfig = clientConfig;
        this.networkConfig = networkConfig;
        this.cacheDir = cacheDir;
        this.logSink = logSink;
        this.session = session;
        this.methods = methods;
    }
}
