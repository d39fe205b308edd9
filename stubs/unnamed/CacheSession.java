// Stand-in for the ad SDK's cache session.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CacheSession {
    public CacheSession(Context context, ExecutorService executor, ClientConfig clientConfig, NetworkConfig networkConfig,
                        File cacheDir, LogSink logSink, Object session, KeyStore2 methods) {
    }
}
