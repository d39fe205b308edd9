/*
 * Lists the saved users in a grid. onCreate opens the local database and the settings session,
 * then starts an ActivityLoadTask of kind 8, which fills users and binds the grid.
 * updateEmptyState shows the grid or the empty row depending on users. The database stays open for
 * the life of the activity and is closed in onDestroy.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemUsersDB;

import unnamed.ActivityHelper;
import unnamed.ActivityLoadTask;
import unnamed.BaseActivity;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;

/** The saved users: a tap logs in with one (WrappedCallback.openUserAt), the delete button removes one. */
public class UsersListActivity extends BaseActivity {

    /**
     * The load task fills this list; updateEmptyState reads it to choose between the grid and the
     * empty row.
     */
    public final ArrayList<ItemUsersDB> users = new ArrayList<>();
    /**
     * Kept open while the activity lives, because the load task and the delete actions use it
     * after onCreate returns; it is closed in onDestroy.
     */
    public LocalDatabase dbHelper;
    // One session under the two names its callers use.
    public SettingsSession prefs, spHelper;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_users_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        dbHelper = new LocalDatabase(this);
        prefs = spHelper = new SettingsSession(this, (byte) 1);
        emptyView = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        // Six columns in landscape and three in portrait.
        recyclerView.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isLandscape(this) ? 6 : 3));
        // ActivityLoadTask's default kind loads the users and binds them.
        new ActivityLoadTask(this, (byte) 8).execute();
    }

    /**
     * Safe to call after every change to users. The empty row is inflated only while the container
     * has no children, so repeated calls never stack copies.
     */
    public final void updateEmptyState() {
        boolean empty = users.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty && emptyView.getChildCount() == 0) {
            getLayoutInflater().inflate(R.layout.row_empty, emptyView, true);
        }
    }

    @Override
    public void onDestroy() {
        // The database is closed before super.onDestroy, so it is never left open after the
        // activity is gone.
        dbHelper.close();
        super.onDestroy();
    }
}
