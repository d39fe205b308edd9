// Stand-in for the ad SDK's delegate built by its injection graph: the application, its config store,
// task queue and background runner.
package unnamed;

import android.app.Application;

public final class AdDelegate {
    public final Application application;
    public final ConfigStore configStore;
    public final TaskQueue taskQueue;
    public final TaskRunner runner;
    public final byte kind;

    public AdDelegate(Application application, ConfigStore configStore, TaskQueue taskQueue, TaskRunner runner, byte kind, boolean unused) {
        this.application = application;
        this.configStore = configStore;
        this.taskQueue = taskQueue;
        this.runner = runner;
        this.kind = kind;
    }
}
