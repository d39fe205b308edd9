/*
 * Shows a live TV grid with a side list of categories, using two RecyclerViews that share this
 * activity's public fields. onCreate wires the views, the tagged click and scroll listeners and
 * the layout managers. It then posts a DispatchTask to the main looper so that task runs after
 * creation finishes. loadCategories starts a ChannelLoadTask from pageNumber, categoryId and
 * sortOrder and keeps it in categoryLoader; selectCategory cancels that task, empties items and
 * posts a DispatchRunnable for the new position. updateEmptyState switches between the item grid
 * and an inflated empty placeholder, depending on whether items holds anything.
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
import unnamed.ChannelLoadTask;
import unnamed.DispatchListener;
import unnamed.DispatchRunnable;
import unnamed.DispatchTask;
import unnamed.ExitHelper;
import unnamed.FilterClickListener;
import unnamed.InsetsListener;
import unnamed.ListItemAnimator;
import unnamed.RecyclerStyler;
import unnamed.ScrollPagingListener;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class FilterActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;
    public Boolean categorySelected = false;
    public Boolean isRefreshing = false;
    public Boolean isLoaded = false;
    public ArrayList<ItemCat> categories;
    public ArrayList items;
    public CategoryAdapter catAdapter;
    public ChannelLoadTask categoryLoader;
    /**
     * loadCategories reads this paging and query state each time it builds a task. sortOrder is a
     * byte that starts at DEFAULT_VALUE (0).
     */
    public int pageNumber = 1;
    public byte sortOrder = DEFAULT_VALUE;
    public int selectedIndex = 1;

    public ProgressBar loadingBar;
    public RecyclerView itemRecyclerView, catRecyclerView;
    public ChannelListAdapter itemAdapter;
    public FrameLayout emptyContainer;
    public LinearLayout catListLayout;
    /**
     * Holds the string "0" until a category is picked; selectCategory then replaces it with the
     * chosen ItemCat id.
     */
    public String categoryId = "0";
    public String categoryName = "";
    public TextView catNameView;

    /**
     * Returns the same layout as FilterPlaylistActivity, so both activities look up the same view
     * ids in onCreate.
     */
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
        // The InsetsListener, tagged with byte 24, is attached to the root background view through
        // ViewInsetsCompat.
        InsetsListener insetsListener = new InsetsListener((byte) 24);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // Each FilterClickListener gets this activity and its own byte tag: 0 here, and 1 to 3 for
        // the buttons below.
        findViewById(R.id.iv_back_page).setOnClickListener(new FilterClickListener(this, (byte) 0));

        // On a TV box the on-screen back arrow is hidden, and back then arrives as the remote key
        // handled in onKeyDown.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        items = new ArrayList<>();
        categories = new ArrayList<>();

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.live_tv_home));

        loadingBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        catListLayout = findViewById(R.id.ll_cat_list);
        catNameView = findViewById(R.id.tv_cat_name);
        ExitHelper.setupSearch((EditText) findViewById(R.id.edt_search), this);

        findViewById(R.id.btn_cat_list_close).setOnClickListener(new FilterClickListener(this, (byte) 1));

        findViewById(R.id.ll_cat_group).setOnClickListener(new FilterClickListener(this, (byte) 2));

        findViewById(R.id.btn_filter).setOnClickListener(new FilterClickListener(this, (byte) 3));

        // ── Live TV item list ────────────────────────────────────────────────
        itemRecyclerView = findViewById(R.id.rv);
        // The grid is created with one column and then resized: 3 columns in portrait, and in
        // landscape 6 on a TV box or 5 elsewhere. For example, a phone in landscape shows 5 items
        // per row.
        GridLayoutManager layoutManagerItems = new GridLayoutManager(this, 1);
        if (!DeviceUtils.isLandscape(this)) {
            layoutManagerItems.setSpanCount(3);
        } else {
            layoutManagerItems.setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        }
        itemRecyclerView.setLayoutManager(layoutManagerItems);

        RecyclerStyler.style(itemRecyclerView);
        itemRecyclerView.setItemAnimator(new ListItemAnimator());
        itemRecyclerView.addOnScrollListener(new ScrollPagingListener(this, layoutManagerItems, (byte) 0));


        catRecyclerView = findViewById(R.id.rv_cat);
        LinearLayoutManager layoutManagerCat = new LinearLayoutManager(this);
        catRecyclerView.setLayoutManager(layoutManagerCat);
        catRecyclerView.setItemAnimator(new ListItemAnimator());

        // Posting with zero delay queues the task behind the current main-thread message, so it
        // runs only after onCreate has returned and every view above is assigned.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(this, (byte) 5), 0L);

        StreamUtils.setupSearchButton(this, null);
    }

    /**
     * Each call replaces categoryLoader, so only the newest task can be cancelled from
     * selectCategory. Results go to a DispatchListener tagged 15.
     */
    public final void loadCategories() {
        categoryLoader = new ChannelLoadTask(this, pageNumber, categoryId, sortOrder, new DispatchListener(this, (byte) 15));
        categoryLoader.execute();
    }

    public final void selectCategory(final int position) {
        // Out-of-range positions are ignored and nothing changes. With 3 categories, position 3 or
        // -1 returns at once, while position 1 carries on.
        if (position < 0 || position >= categories.size()) return;

        selectedIndex = position;
        categoryName = categories.get(position).getName();

        // Hide category panel if visible
        if (catListLayout.getVisibility() == View.VISIBLE) {
            catListLayout.setVisibility(View.GONE);
        }

        catNameView.setText(categories.get(position).getName());
        // categoryId is updated before the DispatchRunnable is posted, so code that runs after
        // this method, including that runnable, reads the new id.
        categoryId = categories.get(position).getId();

        // catAdapter must already be assigned here; the size check above does not guard against it
        // being null.
        catAdapter.setSelected(position);

        // The task for the old category is cancelled before items is emptied and the adapter is
        // notified, so the grid drops the old rows.
        if (categoryLoader != null) {
            categoryLoader.cancel();
        }
        if (!items.isEmpty()) items.clear();
        if (itemAdapter != null) itemAdapter.notifyDataSetChanged();

        categorySelected = true;

        // The runnable receives the position and byte tag 4, and it runs on a later main-loop
        // pass, after this method has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, position, (byte) 4), 0L);
    }

    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            itemRecyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            itemRecyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old placeholder views are removed first, so repeated calls with an empty list still
            // leave exactly one placeholder. Only the main empty message is shown, because the
            // sub-message view is hidden.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View inflatedLayout = inflater.inflate(R.layout.row_empty, null);
            inflatedLayout.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(inflatedLayout);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling a dialog that is still showing before super.onDestroy keeps its window from
        // leaking along with the destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back on key-down is always consumed. ExitHelper.handleBack gets the first chance, and
        // the activity finishes only when that call returns false.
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
        // Every other key, and every key-up event, falls through to the default handling.
        return super.onKeyDown(i, keyEvent);
    }
}
