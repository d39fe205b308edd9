/*
 * View click listener whose kind chooses between opening NotificationsActivity and passing the
 * stored notice to NoticeManager.onNoticeClicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.NotificationsActivity;

/** Kind 0: the home notice box opens the inbox. Kind 8: a banner runs its notice's action. */
public final class NoticeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Notification2 notice;
    public final byte kind;

    /**
     * This form leaves notice null, which kind 0 tolerates because that path never reads it.
     */
    public NoticeClickListener(Activity activity, byte kind) {
        this(activity, null, kind);
    }

    public NoticeClickListener(Activity activity, Notification2 notice, byte kind) {
        this.activity = activity;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0, not only 8, takes the notice path.
        if (kind == 0) {
            activity.startActivity(new Intent(activity, NotificationsActivity.class));
        } else {
            NoticeManager.onNoticeClicked(activity, notice);
        }
    }
}
