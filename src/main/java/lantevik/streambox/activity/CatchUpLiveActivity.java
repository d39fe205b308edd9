/*
 * Shows the catch-up channels of one category, whose id and display name arrive as the intent
 * extras "cat_id" and "cat_name". onCreate applies the window and theme setup, builds the title,
 * creates the helpers and the empty items list, and sets up the grid layout manager. Only after
 * all of that does it start an ActivityLoadTask bound to this activity. updateEmptyState reads
 * items to decide whether the list or an empty placeholder is visible. onDestroy closes a dialog
 * that is still showing, and onKeyDown maps the Back and Home keys to finishing or going home.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import unnamed.AppSession;
import unnamed.ThemeApplier;
import unnamed.Logger2;
import unnamed.ActivityHelper;
import unnamed.SearchClickAction;
import unnamed.ListItemAnimator;
import unnamed.ActivityLoadTask;
import unnamed.CatchUpLiveListener;
import unnamed.ChannelAdapter2;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.BaseActivity;
import unnamed.ApiClient;

public class CatchUpLiveActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public static final int ZERO = (0);

    public ProgressDialog progressDialog;

    public AppSession dataLoader;
    public ApiClient adapter;

    public ArrayList items;

    public ChannelAdapter2 dataRequest;

    public RecyclerView recyclerView;
    /**
     * The "0" default holds only until onCreate overwrites it with the "cat_id" extra.
     */
    public String categoryId = "0";

    public FrameLayout emptyContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_up;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View theme_bg =findViewById(R.id.theme_bg);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(theme_bg, new Logger2((byte) 26));

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SearchClickAction(this, (byte) 5));

        // On a TV box the on-screen back arrow is removed, because the remote's Back key, handled
        // in onKeyDown, already covers leaving the screen.
        if (DeviceUtils.isTvBox(CatchUpLiveActivity.this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // If the intent carries no "cat_id" extra, categoryId becomes null rather than keeping its
        // "0" default.
        categoryId = getIntent().getStringExtra("cat_id");
        // A missing "cat_name" extra is still concatenated into the title below, where Java string
        // concatenation renders it as the text "null".
        String catName = getIntent().getStringExtra("cat_name");

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home) + " | " + catName);

        progressDialog = new ProgressDialog(this);
        dataLoader = new AppSession(this);
        adapter = new ApiClient(this, new CatchUpLiveListener(this));

        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        // The column count is chosen once, at creation: two columns in landscape and one in
        // portrait.
        int spanCount = DeviceUtils.isLandscape(this) ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanCount(spanCount);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());

        // The load task starts last, so items, the list view and the empty container already exist
        // when it runs.
        ActivityLoadTask activityLoad = new ActivityLoadTask(CatchUpLiveActivity.this, (byte) 2);
        activityLoad.execute();
    }

    /**
     * Called whenever items may have changed; it toggles which of the two views is visible and
     * never touches the adapter itself.
     */
    public void updateEmptyState() {
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);

            // Clearing first means repeated calls with an empty list keep exactly one placeholder
            // row instead of stacking copies.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout_ attributes on row_empty's root view
            // are not applied when the view is added.
            View emptyView = inflater.inflate(R.layout.row_empty, null);
            // Only the main empty message stays visible; the secondary line is hidden.
            emptyView.findViewById(R.id.tv_empty_msg_sub)  .setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

            // On a TV box focus moves into the list, so D-pad navigation starts on the channels.
            if (DeviceUtils.isTvBox(CatchUpLiveActivity.this)) {
                recyclerView.requestFocus();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is cancelled before super.onDestroy so that no dialog window stays attached
        // to an activity being destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both handled keys only react to ACTION_DOWN and return true to consume the event; every
        // other key falls through to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
