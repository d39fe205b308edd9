/*
 * Handles a users-lookup result for the sign-in screen that asked for it, choosing the path by the
 * activity's type. Neither path does anything once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.item.ItemUsers;

/**
 * Answer to a users lookup. On the device screen the users bound to this device ID are listed and
 * pairing polls start, and a tapped user logs in. On the activation-code screen the account of the
 * code logs in.
 */
public class UsersCallback implements IntListener {
    public final Activity activity;

    public UsersCallback(Activity activity) {
        this.activity = activity;
    }

    /** Whether the call completed, the server's wait in seconds (0 = none), and the users found. */
    public void onEnd(boolean success, int retryAfter, ArrayList<ItemUsers> users) {
        if (activity.isFinishing()) return;
        if (activity instanceof SignInCodeActivity) {
            SignInCodeActivity c = (SignInCodeActivity) activity;
            c.progressDialog.dismiss();
            // A failed call or an empty list only shows a toast. Otherwise the first user's server
            // and credentials start a login request.
            if (!success || users.isEmpty()) {
                Toast.makeText(c, c.getString(R.string.err_activation_code_incorrect), Toast.LENGTH_SHORT).show();
                return;
            }
            ItemUsers user = users.get(0);
            new RequestTask(new TaskHolder(user, c, (byte) 0), user.getDnsBase(),
                    StreamUtils.buildCredentialsForm(user.getUserName(), user.getUserPassword())).execute();
            return;
        }
        // The device path runs whatever success is, adding the users and rebuilding the list
        // before the retry is scheduled.
        SignInDeviceActivity a = (SignInDeviceActivity) activity;
        a.addNewUsers(users);
        a.setupUserList();
        // A server wait of 30 seconds sets throttledUntil to now plus 30000 ms. The 1000L keeps
        // the product in long arithmetic.
        if (retryAfter > 0) a.throttledUntil = System.currentTimeMillis() + retryAfter * 1000L;
        a.retryEnabled = true;
        a.scheduleRetry();
    }

    @Override
    public final void onSelected(int position) {
        SignInDeviceActivity a = (SignInDeviceActivity) activity;
        // Positions outside the list, such as -1 from a removed row, are ignored.
        if (position >= 0 && position < a.users.size()) a.loginUser(a.users.get(position));
    }
}
