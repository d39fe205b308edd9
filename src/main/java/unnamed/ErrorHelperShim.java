/*
 * A non-instantiable forwarder to AppUtils.showExpiryReminder that passes the activity and
 * continuation unchanged.
 */
package unnamed;

import android.app.Activity;

/** Shows the line-expiry reminder when due, then runs next. */
public final class ErrorHelperShim {
    private ErrorHelperShim() {
    }

    public static void show(Activity activity, Runnable next) {
        AppUtils.showExpiryReminder(activity, next);
    }
}
