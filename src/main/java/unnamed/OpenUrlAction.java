/*
 * Builds its LauncherRedirectTask once, in the constructor, and forwards every run to it, so
 * repeated runs reuse the same activity, URL and kind.
 */
package unnamed;

import lantevik.streambox.activity.LauncherActivity;

/** The upgrade dialog's update action: LauncherRedirectTask of the same kind (0 updates in the app or opens the URL). */
public final class OpenUrlAction implements Runnable {
    public final LauncherRedirectTask task;

    public OpenUrlAction(LauncherActivity activity, String url, byte kind) {
        task = new LauncherRedirectTask(activity, url, kind);
    }

    @Override
    public final void run() {
        task.run();
    }
}
