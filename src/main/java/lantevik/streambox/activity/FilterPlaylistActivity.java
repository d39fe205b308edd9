/*
 * Shows a grid of items for the chosen playlist, with a side list of playlists, using the same
 * layout and view wiring as FilterActivity but keyed by playlist name. onCreate sets up the two
 * RecyclerViews and the tagged listeners. It then posts a DelayedPlaylistTask to the main looper,
 * so that task runs after creation. loadPlaylists starts a PlaylistLoader from pageNumber and
 * playlistName and keeps it in playlistLoader; selectPlaylist cancels that task and posts a
 * DelayedPlaylistSelectTask for the new position. updateEmptyState switches between the grid and
 * an inflated empty placeholder, depending on items.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.ChannelListAdapter;
import unnamed.DelayedPlaylistSelectTask;
import unnamed.DelayedPlaylistTask;
import unnamed.ExitHelper;
import unnamed.InsetsListener;
import unnamed.ListItemAnimator;
import unnamed.PlaylistClickListener;
import unnamed.PlaylistLoader;
import unnamed.RecyclerStyler;
import unnamed.ScrollPagingListener;
import unnamed.StreamUtils;
import unnamed.TaskDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class FilterPlaylistActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;
    public Boolean playlistSelected = false;
    public Boolean isRefreshing = false;
    public Boolean isLoaded = false;
    public ArrayList<ItemCat> playlists;
    public ArrayList items;
    public CategoryAdapter playlistAdapter;
    public PlaylistLoader playlistLoader;
    public int pageNumber = 1;
    /**
     * Starts at 0 and then holds the last position that selectPlaylist accepted.
     */
    public int selectedIndex = 0;

    public ProgressBar loadingBar;
    public RecyclerView itemRecyclerView, catRecyclerView;
    public ChannelListAdapter itemAdapter;
    public FrameLayout emptyContainer;
    public LinearLayout catListLayout;
    /**
     * Empty until a playlist is chosen; loadPlaylists passes whatever value this holds when it is
     * called.
     */
    public String playlistName = "";
    public TextView catNameView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        // The inset listener for this screen is tagged 26 and attached to the root background
        // view.
        InsetsListener insetsListener = new InsetsListener((byte) 26);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // PlaylistClickListener tags 0 to 3 are each given to a different control in onCreate.
        findViewById(R.id.iv_back_page).setOnClickListener(new PlaylistClickListener(this, (byte) 0));

        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        items = new ArrayList<>();
        playlists = new ArrayList<>();

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.live_tv_home));

        loadingBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        catListLayout = findViewById(R.id.ll_cat_list);
        catNameView = findViewById(R.id.tv_cat_name);
        ExitHelper.setupSearch((EditText) findViewById(R.id.edt_search), this);

        findViewById(R.id.btn_cat_list_close).setOnClickListener(new PlaylistClickListener(this, (byte) 1));

        findViewById(R.id.ll_cat_group).setOnClickListener(new PlaylistClickListener(this, (byte) 2));

        findViewById(R.id.btn_filter).setOnClickListener(new PlaylistClickListener(this, (byte) 3));

        itemRecyclerView = findViewById(R.id.rv);
        // One column at first, then 3 in portrait, and in landscape 6 on a TV box or 5 elsewhere.
        GridLayoutManager layoutManagerItems = new GridLayoutManager(this, 1);
        if (!DeviceUtils.isLandscape(this)) {
            layoutManagerItems.setSpanCount(3);
        } else {
            layoutManagerItems.setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        }
        itemRecyclerView.setLayoutManager(layoutManagerItems);

        RecyclerStyler.style(itemRecyclerView);
        itemRecyclerView.setItemAnimator(new ListItemAnimator());
        // The scroll listener shares the grid's layout manager and is tagged 1.
        itemRecyclerView.addOnScrollListener(new ScrollPagingListener(this, layoutManagerItems, (byte) 1));


        catRecyclerView = findViewById(R.id.rv_cat);
        LinearLayoutManager layoutManagerCat = new LinearLayoutManager(this);
        catRecyclerView.setLayoutManager(layoutManagerCat);
        catRecyclerView.setItemAnimator(new ListItemAnimator());

        // A zero-delay post queues the task behind the current main-thread message, so it runs
        // after onCreate returns.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedPlaylistTask(this, (byte) 1), 0L);

        StreamUtils.setupSearchButton(this, null);
    }

    public final void loadPlaylists() {
        // Each call replaces playlistLoader, so only the newest task can be cancelled from
        // selectPlaylist. Results go to a TaskDispatcher tagged 17.
        playlistLoader = new PlaylistLoader(this, pageNumber, playlistName, new TaskDispatcher(this, (byte) 17));
        playlistLoader.execute();
    }

    public final void selectPlaylist(final int position) {
        // Guard: Check categories are loaded and Index is valid
        if (position < 0) return;
        if (!playlists.isEmpty() && position < playlists.size()) {
            selectedIndex = position;
            // playlistName is set before the select task is posted, so a load started afterwards
            // uses the new name.
            playlistName = playlists.get(position).getName();

            if (catListLayout.getVisibility() == View.VISIBLE) {
                catListLayout.setVisibility(View.GONE);
            }

            catNameView.setText(playlists.get(position).getName());

            // playlistAdapter must already be assigned once playlists is non-empty.
            playlistAdapter.setSelected(position);

            if (playlistLoader != null) {
                playlistLoader.cancel();
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }

            playlistSelected = true;

            // Runs on a later main-loop pass, with the position and tag 0.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedPlaylistSelectTask(this, position, (byte) 0), 0L);
        } else {
            // DEFAULT_VALUE (0) is passed as the toast's last argument.
            Toasty.makeText(this, getString(R.string.err_no_data_found), DEFAULT_VALUE);
        }
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            itemRecyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            itemRecyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps a single placeholder across repeated calls with an empty list.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View inflatedLayout = inflater.inflate(R.layout.row_empty, null);
            inflatedLayout.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(inflatedLayout);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancel the dialog if it is still showing so its window does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back on key-down is always consumed, and the activity finishes only when
        // ExitHelper.handleBack returns false.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            if (!ExitHelper.handleBack(this)) {
                finish();
            }
            return true;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
