/*
 * Callback for the end of a LoadableTask, each time given the elapsed realtime and the load
 * duration in ms. onLoadError must answer with one of the four int constants, 0 to 3.
 */
package unnamed;

import java.io.IOException;

/** Told how a load ended; onLoadError picks what follows (LoaderCallback.RETRY ... FATAL). */
public interface LoaderCallback {
    int RETRY = 0;
    int RETRY_RESET_ERROR_COUNT = 1;
    int DONT_RETRY = 2;
    int DONT_RETRY_FATAL = 3;

    void onLoadCompleted(LoadableTask task, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadableTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    int onLoadError(LoadableTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
