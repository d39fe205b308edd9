/*
 * Handles the two trial-screen buttons: kind 0 starts the users list screen, and any other kind
 * sends the add_trial request through a LoginRequestTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.activity.UsersListActivity;

/** Kind 0 opens the saved users; kind 1 asks the panel for this device's trial line and logs in with it. */
public final class TrialClickListener implements View.OnClickListener {
    public final TrialAccountActivity activity;
    public final byte kind;

    public TrialClickListener(TrialAccountActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TrialAccountActivity a = activity;
        if (kind == 0) {
            // Returning here keeps the trial request from also running.
            a.startActivity(new Intent(a, UsersListActivity.class).putExtra("from", ""));
            return;
        }
        if (!NetworkUtils.isConnected(a)) {
            // When offline, only the not-connected message appears and no request is built.
            Toasty.makeText(a, a.getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // The request carries the activity's userName with three empty strings; the task is given
        // a reference to the activity and started at once.
        new LoginRequestTask(new ActivityRef(a, (byte) 0), a.apiClient.reportRequest("add_trial", a.userName, "", "", ""), (byte) 2).execute();
    }
}
