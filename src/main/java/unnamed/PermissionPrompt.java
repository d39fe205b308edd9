/*
 * Shows the system dialog for the notification permission from the given activity; the answer
 * comes back to that activity with request code 1001.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the user for a runtime permission. */
public final class PermissionPrompt {
    private PermissionPrompt() {
    }

    /** The notification permission (API 33+), for programme reminders. */
    public static void requestNotifications(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
    }
}
