/*
 * Lists catch-up programs in a RecyclerView grid backed by the programs list and programAdapter.
 * onCreate sets up the window and theme, creates the loaders, builds the grid, then starts
 * ActivityLoadTask tag 0 as its last step. updateEmptyState switches between the list and an
 * inflated empty placeholder based on whether programs is empty. The ApiClient is built with a
 * CatchUpClickListener. onDestroy cancels a dialog that is still showing, and Back first offers
 * the event to ExitHelper before finishing.
 */
package lantevik.streambox.activity;

import android.content.Context;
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

import unnamed.ActivityHelper;
import unnamed.ActivityLoadTask;
import unnamed.ApiClient;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.CatchUpClickListener;
import unnamed.CategoryFilterAdapter;
import unnamed.ExitHelper;
import unnamed.ListItemAnimator;
import unnamed.TaggedDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class CatchUpActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public CachePolicy channelLoader;
    public ApiClient contentLoader;
    /**
     * A raw ArrayList whose size decides what updateEmptyState shows.
     */
    public ArrayList programs;
    public CategoryFilterAdapter programAdapter;
    public FrameLayout flEmpty;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_catch_up;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 24));
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applyStatusBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new BackClickListener(this, (byte) 3));

        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        channelLoader = new CachePolicy(this);
        contentLoader = new ApiClient(this, new CatchUpClickListener(this));
        programs = new ArrayList<>();
        flEmpty = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        // The grid has 2 columns in landscape and 1 in portrait. setSpanCount below repeats the
        // value already passed to the constructor.
        int spanCount = DeviceUtils.isLandscape(this) ? 2 : 1;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        manager.setSpanCount(spanCount);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new ListItemAnimator());

        // The load task starts only after programs, flEmpty, recyclerView and its layout manager
        // have all been assigned.
        new ActivityLoadTask(this, (byte) 0).execute();
    }

    public final void updateEmptyState() {
        if (programs.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            flEmpty.setVisibility(View.VISIBLE);
            // Old children are removed before adding, so repeated empty calls leave exactly one
            // placeholder; two calls still show one row_empty.
            flEmpty.removeAllViews();
            // The placeholder is inflated without a parent and its subtitle line is hidden, so
            // only the main empty message shows.
            View empty = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_empty, null);
            empty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            flEmpty.addView(empty);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            flEmpty.setVisibility(View.GONE);
            // On TV boxes focus moves to the list so the remote can navigate items right away.
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // If ExitHelper.handleBack returns true it has dealt with Back; otherwise the screen
            // finishes. Either way the key is consumed.
            if (ExitHelper.handleBack(this)) {
                return true;
            }
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
