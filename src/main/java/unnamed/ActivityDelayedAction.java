/*
 * Posted steps of the add-single-URL screen, chosen by kind: 1 opens the single-stream list as a
 * new task, and any other kind restores the add button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.SingleStreamActivity;

public final class ActivityDelayedAction implements Runnable {

    public final AddSingleURLActivity activity;
    public final byte kind;

    public ActivityDelayedAction(AddSingleURLActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 navigates; every other value takes the button-restoring path.
        if (kind == 1) {
            // 1: a single stream was added; its list becomes the home screen.
            Intent intent = new Intent(activity, SingleStreamActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task, so back from the list cannot return to
            // the add screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // 0: the add button comes back in place of its spinner.
        activity.findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.pb_add).setVisibility(View.GONE);
    }
}
