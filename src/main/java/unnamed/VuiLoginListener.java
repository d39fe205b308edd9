/*
 * Receives the result of a login VUIActivity runs in the background and persists it only on
 * success.
 */
package unnamed;

import android.content.SharedPreferences;

import lantevik.streambox.activity.ui.VUIActivity;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

/** VUIActivity's background login: on success the login is stored and islogged set. */
public final class VuiLoginListener implements LoginListener {
    public final VUIActivity activity;

    public VuiLoginListener(VUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String success, ItemLoginUser user, ItemLoginServer server, String message) {
        // Any status other than "1", and any result arriving once the activity is finishing, is
        // dropped with nothing shown.
        if (activity.isFinishing() || !"1".equals(success)) {
            return;
        }
        activity.prefs.saveLogin(user, server);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
        // The flag is written after saveLogin through the same prefs editor; apply saves it
        // asynchronously.
        editor.putBoolean("islogged", true);
        editor.apply();
    }
}
