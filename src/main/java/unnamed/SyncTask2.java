/*
 * Runs one sync: it claims SyncManager.syncing, reads the settings, builds the parameters and
 * performs the sync, always releasing the flag at the end.
 */
package unnamed;

import android.content.Context;

/** Kind 3: one sync run on SyncManager's executor (pull too when wantPull); runs never overlap. */
public final class SyncTask2 implements Runnable {
    public final byte kind;
    public final Context context;
    public final boolean wantPull;

    public SyncTask2(byte kind, Context context, boolean wantPull) {
        this.kind = kind;
        this.context = context;
        this.wantPull = wantPull;
    }

    @Override
    public void run() {
        // A run that finds a sync already going returns at once and is not queued.
        if (!SyncManager.syncing.compareAndSet(false, true)) return;
        try {
            SyncManager.appContext = context;
            SettingsSession settings = new SettingsSession(context, (byte) 1);
            FilterList params = SyncManager.createSyncParams(settings);
            // Null params skip the sync. The finally block still resets the flag, including when
            // an exception escapes.
            if (params != null) SyncManager.performSync(context, settings, params, wantPull);
        } finally {
            SyncManager.syncing.set(false);
        }
    }
}
