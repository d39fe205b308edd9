/*
 * One listener class serves the dashboard's buttons, and the kind given at construction chooses
 * what a click does. Most kinds open a screen over the dashboard, kind 3 runs the dashboard's
 * trial check and the last kind logs out.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerDevicesActivity;
import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.CustomerProfileActivity;
import lantevik.streambox.activity.UsersListActivity;

public final class DashboardClickListener implements View.OnClickListener {

    public final CustomerDashboardActivity activity;
    public final byte kind;

    public DashboardClickListener(CustomerDashboardActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CustomerDashboardActivity a = activity;
        // 0 add account, 1 profile, 2 devices, 3 check trials, 4 saved users, 5 log out.
        switch (kind) {
            case 0:
                a.startActivity(new Intent(a, AddCustomerAccountActivity.class));
                break;
            case 1:
                a.startActivity(new Intent(a, CustomerProfileActivity.class));
                break;
            case 2:
                a.startActivity(new Intent(a, CustomerDevicesActivity.class));
                break;
            case 3:
                a.checkTrial();
                break;
            case 4:
                a.startActivity(new Intent(a, UsersListActivity.class).putExtra("from", ""));
                break;
            // Any kind outside 0 to 4 also lands here, so an unexpected kind logs the customer
            // out.
            default:
                // The session is cleared before the login screen opens, so that screen starts
                // logged out.
                new SettingsSession(a, (byte) 1).logoutCustomer();
                Intent intent = new Intent(a, CustomerLoginActivity.class);
                // CLEAR_TOP removes activities above an existing login screen in the task, and
                // finish() drops the dashboard so Back cannot return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                a.finish();
                break;
        }
    }
}
