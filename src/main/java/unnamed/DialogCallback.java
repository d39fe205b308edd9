/*
 * Implements two dialog callbacks for home screens. onDownload starts the One UI home's live
 * fetch. logout clears the session and restarts the app's task at an account list or player choice
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.OneUIActivity;

/**
 * Dialog answers of the home screens. Kind 0 (account dialog): logs out and returns to the user
 * list or the login choice. Kind 1 ("download live TV first?" on the One UI home): downloads it.
 */
public final class DialogCallback implements DownloadCallback, AccountCallback {
    public final Activity activity;
    public final byte kind;

    public DialogCallback(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDownload() {
        ((OneUIActivity) activity).fetchLiveData();
    }

    @Override
    public final void logout() {
        Activity a = activity;
        // The target screen is chosen from multi_account before session.logout runs, so it
        // reflects the settings as they were while logged in.
        SettingsSession session = new SettingsSession(a, (byte) 1);
        Intent intent = new Intent(a, session.getConfig().getBoolean("multi_account") ? UsersListActivity.class : SelectPlayerActivity.class);
        session.logout();
        new AppSession(a).clearSession();
        // NEW_TASK together with CLEAR_TASK drops every screen of the task, so back cannot return
        // to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        Toast.makeText(a, a.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        a.startActivity(intent);
        // Also ends this screen directly after starting the next one.
        a.finish();
    }
}
