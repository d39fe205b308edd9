/*
 * Lists the top-level categories with the same window, theme, grid and empty-state setup as the
 * catch-up screen. It also creates a LocalDatabase and a SettingsSession and passes any reminder
 * intent to ReminderManager. That handoff happens at creation and again when the running activity
 * receives a new intent. Data loading goes through an ActivityLoadTask started at the end of
 * onCreate, and updateEmptyState reads categories to show either the list or a placeholder. The
 * Back key gives ExitHelper the first chance to handle it before the activity finishes.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import unnamed.SettingsSession;
import unnamed.AppSession;
import unnamed.ThemeApplier;
import unnamed.Logger2;
import unnamed.LocalDatabase;
import unnamed.ActivityHelper;
import unnamed.ReminderManager;
import unnamed.SearchClickAction;
import unnamed.ListItemAnimator;
import unnamed.ActivityLoadTask;
import unnamed.ThemeUtils;
import unnamed.CategoryClickListener;
import unnamed.ViewInsetsCompat;
import unnamed.CategoryFilterAdapter;
import unnamed.ExitHelper;
import unnamed.BaseActivity;
import unnamed.ApiClient;

public class CategoriesActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public static final int ZERO = (0);

    public ProgressDialog progressDialog;

    public AppSession dataLoader;
    public LocalDatabase apiHelper;
    public SettingsSession preferences;
    public ApiClient adapter;

    /**
     * Raw list that updateEmptyState inspects; it starts empty in onCreate, so the screen shows
     * the placeholder until something adds entries and updateEmptyState is called again.
     */
    public ArrayList categories;

    public CategoryFilterAdapter request;
    public RecyclerView recyclerView;

    public FrameLayout emptyContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_categories;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new Logger2((byte) 27));

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SearchClickAction(this, (byte) 6));

        // On TV boxes the back arrow is hidden because the remote Back key, handled in onKeyDown,
        // serves that role.
        if (DeviceUtils.isTvBox(CategoriesActivity.this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        dataLoader = new AppSession(this);
        apiHelper = new LocalDatabase(this);
        preferences = new SettingsSession(this, (byte) 1);
        adapter = new ApiClient(this, new CategoryClickListener(this));
        categories = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        // The grid uses two columns in landscape and one in portrait, decided once in onCreate.
        int spanCount = DeviceUtils.isLandscape(this) ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanCount(spanCount);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());

        // Loading starts only after the helpers, the categories list and the views are
        // initialised.
        ActivityLoadTask activityLoad = new ActivityLoadTask(CategoriesActivity.this, (byte) 3);
        activityLoad.execute();

        // The reminder from the launching intent is handled after loading has been started, so the
        // screen setup is complete first.
        ReminderManager.handleReminderIntent(CategoriesActivity.this, getIntent());
    }

    /**
     * Toggles between the list and the placeholder based only on whether categories is empty.
     */
    public void updateEmptyState() {
        if (categories.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);

            // Removing old children keeps a single placeholder when this is called several times
            // while the list stays empty.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout_ attributes declared on row_empty's root are ignored
            // when it is added to the container.
            View emptyView = inflater.inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub)  .setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

            // On a TV box the list takes focus so the remote can navigate it at once.
            if (DeviceUtils.isTvBox(CategoriesActivity.this)) {
                recyclerView.requestFocus();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling a dialog that is still showing before super.onDestroy keeps its window from
        // outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) { progressDialog.cancel(); }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

            // ExitHelper.handleBack is consulted first; when it returns true the key is consumed
            // and finish is not called, otherwise the activity finishes.
            if (ExitHelper.handleBack(CategoriesActivity.this)) {
                return true;
            }
            finish();
            return true;

        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            // Home is consumed here and routed to ThemeUtils.openHome; keys other than Back and
            // Home go to super.
            ThemeUtils.openHome(CategoriesActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onNewIntent does not replace what getIntent returns unless setIntent is called, so the new
     * intent is passed straight to the reminder handler.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReminderManager.handleReminderIntent(CategoriesActivity.this, intent);
    }
}
