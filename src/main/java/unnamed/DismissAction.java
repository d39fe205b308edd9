package unnamed;

import android.app.Activity;

/** Kind 10: a resumed screen's notice pass. Kind 8: the launcher's locked dialog went away, so the launcher closes. */
public final class DismissAction implements Runnable {
    public final Activity activity;
    public final byte kind;

    public DismissAction(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            NoticeManager.showPendingNotice(activity);
        } else {
            activity.finish();
        }
    }
}
