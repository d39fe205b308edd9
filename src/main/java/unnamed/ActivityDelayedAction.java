package unnamed;

import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddSingleURLActivity;

public final class ActivityDelayedAction implements Runnable {

    public final AddSingleURLActivity activity;
    public final byte kind;

    public ActivityDelayedAction(AddSingleURLActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 0: the add button comes back in place of its spinner.
        activity.findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.pb_add).setVisibility(View.GONE);
    }
}
