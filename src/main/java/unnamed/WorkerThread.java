/*
 * Thread that runs one WorkerHost job: the host, context and API name are bound at construction
 * and handed to host.work once the thread starts.
 */
package unnamed;

import android.content.Context;

public final class WorkerThread extends Thread {
    private final WorkerHost host;
    private final Context context;
    private final String api;

    public WorkerThread(WorkerHost host, Context context, String api) {
        this.host = host;
        this.context = context;
        this.api = api;
    }

    @Override
    public void run() {
        // Runs on the new thread only when started with start(); a direct run() call does the work
        // on the caller's thread.
        host.work(context, api);
    }
}
