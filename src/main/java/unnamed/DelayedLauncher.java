/*
 * Opens the next screen from a DialogActivity and then finishes it. Kind 0 goes to
 * SingleStreamActivity, and any other kind goes to SelectPlayerActivity with an empty "from"
 * extra.
 */
package unnamed;

import android.content.Intent;

import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SingleStreamActivity;

public final class DelayedLauncher implements Runnable {

    public final DialogActivity activity;
    public final byte kind;

    public DelayedLauncher(DialogActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 0: a single-stream login opens its stream list; 1: the login choice, as LauncherActivity.openNextScreen.
        Intent intent = new Intent(activity, kind == 0 ? SingleStreamActivity.class : SelectPlayerActivity.class);
        // CLEAR_TOP removes activities above an existing instance of the target, and finishing the
        // dialog afterwards keeps Back from returning to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (kind != 0) intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }
}
