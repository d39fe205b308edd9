/*
 * Shows the progress bar when a request starts. When it ends, hides the bar, toasts any message
 * and reloads the account list on success.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.interfaces.CustomerResultListener;

/** Result of a dashboard account request (kind 9: delete account): shows the message, reloads the accounts on success. */
public final class DashboardCallback implements CustomerResultListener {
    public final CustomerDashboardActivity activity;
    public final byte kind;

    public DashboardCallback(CustomerDashboardActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnd(String success, String message, String dataOrMessage) {
        // A reply that arrives after the activity began finishing is dropped, so its views are not
        // touched.
        if (activity.isFinishing()) return;
        activity.progressBar.setVisibility(View.GONE);
        // A null or empty message shows no toast.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        // Success is only the string "1"; a failure keeps the current list.
        if ("1".equals(success)) {
            activity.loadAccounts();
        }
    }
}
