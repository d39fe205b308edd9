/*
 * Wraps a single SyncTask. The constructor overload used picks which SyncTask constructor runs.
 */
package unnamed;

import android.content.Context;

import lantevik.streambox.activity.LauncherActivity;

/** The launcher's start-up sync: SyncTask, whose mode follows the static argument type (launcher 0, context 1). */
public final class CatalogSyncLoader {
    public final SyncTask task;

    public CatalogSyncLoader(LauncherActivity activity) {
        task = new SyncTask(activity);
    }

    public CatalogSyncLoader(Context context) {
        task = new SyncTask(context);
    }

    /**
     * Each call only delegates to the same SyncTask's execute.
     */
    public void execute() {
        task.execute();
    }
}
