/*
 * Chooses the start-up job from kind and runs it on the calling thread. The caller supplies the
 * background thread.
 */
package unnamed;

import android.content.Context;

import lantevik.streambox.utils.update.ApkUpdater;

/**
 * Start-up work off the main thread: kind 1 refreshes the catalogs in the background, 2 sends the
 * pending crash reports, 9 deletes the update files other than the stored offer's APK.
 */
public final class CatalogRefreshTask implements Runnable {
    public final Context context;
    public final byte kind;

    public CatalogRefreshTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                try {
                    new RemoteTask(context).doInBackground();
                } finally {
                    CatalogRefresher.running.set(false);
                }
                return;
            case 2:
                CrashLogger.sendPendingCrashes(context);
                return;
            // Every kind other than 1 and 2 comes here, not only kind 9.
            default:
                AppVersionInfo offer = UpdateChecker.loadStoredUpdate(new SettingsSession(context, (byte) 1));
                // With no stored offer the version code is 0.
                ApkUpdater.cleanup(context, offer == null ? 0 : offer.versionCode);
        }
    }
}
