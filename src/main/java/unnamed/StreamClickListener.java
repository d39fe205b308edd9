/*
 * One listener class serves four top buttons. kind indexes SCREENS, and onClick starts that
 * activity from the single-stream home; for example, kind 2 opens DownloadActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SingleStreamActivity;

/** Top buttons of the single-stream home: 0 settings, 1 notifications, 2 downloads, 3 add a URL. */
public final class StreamClickListener implements View.OnClickListener {
    /**
     * The order must match the kind numbers. A kind outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException when the button is clicked.
     */
    private static final Class<?>[] SCREENS = {SettingActivity.class, NotificationsActivity.class,
            DownloadActivity.class, AddSingleURLActivity.class};

    public final SingleStreamActivity activity;
    public final byte kind;

    public StreamClickListener(SingleStreamActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SCREENS[kind]));
    }
}
