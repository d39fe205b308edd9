package unnamed;

import android.content.Intent;

import lantevik.streambox.activity.DialogActivity;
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
        // 0: a single-stream login opens its stream list; 1: the theme's next screen.
        if (kind == 0) {
            Intent intent = new Intent(activity, SingleStreamActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ThemeUtils.openMainScreen(activity);
        }
    }
}
