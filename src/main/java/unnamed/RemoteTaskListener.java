/*
 * Ties the launcher's splash spinner to a download task: onStart shows it, and onEnd hides it and
 * picks the next step from the result code.
 */
package unnamed;

import android.view.View;

import com.z4iptv.player.R;

import lantevik.streambox.activity.LauncherActivity;

/** The launcher's catalog download (kind 23): enters home once it ran ("1"), else shows why it could not. */
public final class RemoteTaskListener implements TaskListener {
    public final LauncherActivity activity;
    public final byte kind;

    public RemoteTaskListener(LauncherActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        activity.splashProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEnd(String result) {
        // A finishing launcher gets no UI updates, so the spinner is left as it is.
        if (activity.isFinishing()) {
            return;
        }
        activity.splashProgress.setVisibility(View.GONE);
        // "1".equals makes a null result harmless; null or any code other than "1" or "2" is
        // treated as a server error.
        if ("1".equals(result)) {
            // Entry to home goes through ErrorHelperShim.show with LauncherAction kind 1.
            ErrorHelperShim.show(activity, new LauncherAction(activity, (byte) 1));
        } else if ("2".equals(result)) {
            activity.showError(activity.getString(R.string.err_internet_not_connected), activity.getString(R.string.err_connect_net_try));
        } else {
            activity.showError(activity.getString(R.string.err_server_error), activity.getString(R.string.err_server_not_connected));
        }
    }
}
