package unnamed;

import lantevik.streambox.activity.LauncherActivity;

/** Kind 0 leaves the app; kind 1 enters the home screen. */
public final class LauncherAction implements Runnable {
    public final LauncherActivity activity;
    public final byte kind;

    public LauncherAction(LauncherActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ThemeUtils.openMainScreen(activity);
        } else {
            activity.finishAffinity();
        }
    }
}
