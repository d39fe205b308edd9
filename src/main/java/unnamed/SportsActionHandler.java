/*
 * Callback for SportsActivity whose type byte picks the reload action: types 0, 4 and 6 call
 * loadData, 2 and 5 call refreshData, and 3 or any other value calls updateUi. logout sends the
 * user to the account list when multi_account is enabled and to the player selection screen
 * otherwise. The session is cleared and a new task started only for a logged-in user.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.SportsActivity;

public final class SportsActionHandler implements ReloadCallback, AccountCallback, ViewCallback {
    public final byte type;
    public final SportsActivity activity;

    public SportsActionHandler(SportsActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onReload(String id) {
        byte type = this.type;
        SportsActivity activity = this.activity;
        switch (type) {
            case 0: {
                int page = SportsActivity.pageIndex;
                activity.loadData();
                break;
            }

            case 2: {
                int page = SportsActivity.pageIndex;
                activity.refreshData();
                break;
            }

            case 3: {
                int page = SportsActivity.pageIndex;
                activity.updateUi();
                break;
            }
            case 4: {
                int page = SportsActivity.pageIndex;
                activity.loadData();
                break;
            }

            case 5: {
                int page = SportsActivity.pageIndex;
                activity.refreshData();
                break;
            }
            case 6: {
                int page = SportsActivity.pageIndex;
                activity.loadData();
                break;
            }
            default: {
                int page = SportsActivity.pageIndex;
                activity.updateUi();
            }
        }
    }

    @Override
    public final void logout() {
        int page = SportsActivity.pageIndex;
        Intent intent;
        SportsActivity activity = this.activity;
        if (activity.sharedPref.getConfig().isEnabled("multi_account")) {
            intent = new Intent(activity, UsersListActivity.class);
        } else {
            intent = new Intent().setClassName(activity, "lantevik.streambox.activity.SelectPlayerActivity");
        }
        // A logged-in user has the session and preferences cleared, and the next screen starts a
        // fresh task with an empty "from" extra. Otherwise "from" is "app" and the back stack is
        // kept.
        if (activity.sharedPref.isLogged()) {
            new AppSession(activity).clearSession();
            activity.sharedPref.logout();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // In both branches the sports screen finishes right after starting the target.
        activity.startActivity(intent);
        activity.finish();
    }
}
