/*
 * The callback a WorkerThread runs on its own thread, given the context and the API name.
 */
package unnamed;

import android.content.Context;

/** The work a WorkerThread runs. */
public interface WorkerHost {
    void work(Context context, String api);
}
