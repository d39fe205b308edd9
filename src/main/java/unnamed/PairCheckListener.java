/*
 * Handles one pairing-poll reply on the device sign-in screen by updating the activity's request,
 * throttle and user-list state.
 */
package unnamed;

import java.util.ArrayList;

import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.item.ItemUsers;

/**
 * Answer to one pairing poll. A server wait shows the throttle message; a playlist newly attached
 * to the code is listed and logged in; otherwise polling goes on.
 */
public final class PairCheckListener extends UsersCallback {
    public final byte kind;
    public final boolean isRetry;

    public PairCheckListener(byte kind, SignInDeviceActivity activity, boolean isRetry) {
        super(activity);
        this.kind = kind;
        this.isRetry = isRetry;
    }

    @Override
    public final void onEnd(boolean success, int retryAfter, ArrayList<ItemUsers> users) {
        SignInDeviceActivity a = (SignInDeviceActivity) activity;
        // The in-flight flag is cleared first, even when the activity is finishing, so a later
        // poll can start.
        a.requestInFlight = false;
        if (a.isFinishing()) return;
        if (retryAfter > 0) {
            // retryAfter is in seconds: 30 sets throttledUntil to 30000 ms from now, and no retry
            // is scheduled here.
            a.throttledUntil = System.currentTimeMillis() + retryAfter * 1000L;
            a.showThrottledMessage();
            return;
        }
        // The size before adding marks where the new users start, so the first user added is the
        // one logged in.
        int before = a.users.size();
        if (success && a.addNewUsers(users) > 0) {
            a.setupUserList();
            a.loginUser(a.users.get(before));
            return;
        }
        a.setStatusMessage("");
        a.scheduleRetry();
    }
}
