/*
 * Fragment that shows live channels in a paged grid and a list of categories. Creating the view
 * wires up views, adapters and click listeners, picks a grid span from orientation and device
 * type, and ends with loadData. loadData goes straight to loadCategories when the date_tv setting
 * is non-empty, or otherwise runs a ContentLoader when online. Categories and channel pages are
 * fetched by background tasks whose results come back through dispatcher objects tagged with a
 * byte, and page and selectedCatId are the shared state loadStreams reads for each request.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.IconTextView;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemCat;

public class LiveFragment extends qd1 {

    public Boolean isSearching = false, hasCategoryLoaded = false, hasLiveLoaded = false;
    public Boolean isOver = false, isLoading = false;
    public RecyclerView liveRecyclerView, categoryRecyclerView;
    public ChannelListAdapter streamAdapter;
    public ArrayList liveItems;
    public FrameLayout emptyContainer;
    public LinearLayout categoryListLayout;
    public ArrayList<ItemCat> categories;
    public TextView categoryNameText;
    public IconTextView downloadButton;
    public ProgressBar progressBar,downloadProgressBar;
    public View rootView;
    public ApiClient categoryAdapter;
    /**
     * page starts at 1 and selectedCatId at "0"; loadStreams sends both with every request, so
     * they must hold the wanted values before it is called.
     */
    public int page = 1, selectedCategory = 0, selectedCategoryIndex = 1;
    public boolean loaded = false;
    public ChannelLoadTask streamLoader;
    public CategoryAdapter liveAdapter;
    public ProgressDialog progressDialog;
    public SettingsSession preferenceManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int downloadProgress = 0;
    public String selectedCatId = "0",searchQuery = "";

    public final void loadStreams() {
        // The new task is kept in streamLoader, replacing any earlier reference.
        streamLoader = new ChannelLoadTask(G(), page, selectedCatId, selectedCategory, new ListenerDispatcher(this, (byte) 15));
        streamLoader.execute();
    }

    public final void loadCategories() {
        // The live view is made visible before the category request starts, and that request
        // always asks for page 1.
        rootView.findViewById(R.id.ll_live_view).setVisibility(View.VISIBLE);
        new CategoryLoadTask(G(), 1, new DispatchListener(this, (byte) 16)).execute();
    }

    public final void loadData() {
        // Returns early when c() is null, so nothing loads and the progress dialog is left as it
        // is.
        if(c() == null){
            return;
        }
        // A non-empty date_tv setting skips ContentLoader and goes straight to loadCategories.
        if(!preferenceManager.getString("date_tv").isEmpty()){
            loadCategories();
        }else {
            if (NetworkUtils.isConnected(G())) {
                ContentLoader contentLoader = new ContentLoader((HostActivity) F(), new CacheManager(this, (byte) 15), (byte) 0);
                contentLoader.execute();
            } else {
                // Offline with no date_tv value, the dialog is dismissed and a toast reports the
                // missing connection; nothing else loads.
                progressDialog.dismiss();
                Toasty.makeText(F(), k(R.string.err_internet_not_connected), 0);
            }
        }
    }

    public final void openCategory() {
        // selectedCategoryIndex starts at 1 and must be a valid index into categories, so the list
        // needs at least two entries by the time this runs.
        String adultCatName = categories.get(selectedCategoryIndex).getName();
        // Names matching the adult pattern go through a dialog first; others post ResetRunnable to
        // the main looper with zero delay, so it runs after the current message rather than
        // inline.
        if (StreamUtils.matchesAdultPattern(adultCatName)) {
            DialogHelper.showChildCountDialog(G(), selectedCategoryIndex, new LiveCallback(this, (byte) 2));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new ResetRunnable(this, (byte) 0), 0);
        }
    }

    public final void updateEmptyState() {
        // Shows either the list or the empty placeholder; removeAllViews keeps repeated calls from
        // stacking more than one row_empty view.
        if (!liveItems.isEmpty()){
            liveRecyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }else {
            liveRecyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater vi = (LayoutInflater) F().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v1 = vi.inflate(R.layout.row_empty, null);
            emptyContainer.addView(v1);
        }
    }

    public final void showDownloadProgress(boolean isVisible) {
        // Showing resets the bar to 0 and posts DelayedProgressTask variant 0 after 20 ms; hiding
        // posts variant 1 after 10 ms, both on mainHandler so they run on the main thread.
        if (isVisible) {
            downloadProgressBar.setVisibility(View.VISIBLE);
            downloadProgress = 0;
            downloadProgressBar.setProgress(0);
            mainHandler.postDelayed(new DelayedProgressTask(this, (byte) 0), 20L);
        } else {
            mainHandler.postDelayed(new DelayedProgressTask(this, (byte) 1), 10L);
        }
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {

        // Every field used by loading is assigned before loadData at the end, since it may call
        // loadCategories or start ContentLoader straight away.
        rootView = inflater.inflate(R.layout.fragment_live, container, false);
        progressDialog = new ProgressDialog(G());
        categoryAdapter = new ApiClient(F(), new LiveCallback(this, (byte) 0));
        preferenceManager = new SettingsSession(G(), (byte) 1);
        liveItems = new ArrayList<>();
        categories = new ArrayList<>();

        progressBar = rootView.findViewById(R.id.pb);
        emptyContainer = rootView.findViewById(R.id.fl_empty);

        liveRecyclerView = rootView.findViewById(R.id.rv);
        categoryRecyclerView = rootView.findViewById(R.id.rv_cat);

        categoryListLayout = rootView.findViewById(R.id.ll_cat_list);
        categoryNameText = rootView.findViewById(R.id.tv_cat_name);

        EditText searchInput = rootView.findViewById(R.id.edt_search);
        ExitHelper.setupSearch(searchInput, c());

        rootView.findViewById(R.id.btn_cat_list_close).setOnClickListener(new VisibilityClickListener(this, (byte) 0));
        rootView.findViewById(R.id.ll_cat_group).setOnClickListener(new VisibilityClickListener(this, (byte) 1));

        downloadButton = rootView.findViewById(R.id.btn_download);
        downloadProgressBar = rootView.findViewById(R.id.pb_download);

        downloadButton.setOnClickListener(new VisibilityClickListener(this, (byte) 2));

        Context context = G();
        // The initial span of 1 is always replaced: 3 in portrait, 6 on a TV box in landscape,
        // otherwise 5.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        if (!DeviceUtils.isLandscape(context)) {
            gridLayoutManager.setSpanCount(3);
        } else {
            gridLayoutManager.setSpanCount(DeviceUtils.isTvBox(context) ? 6 : 5);
        }

        liveRecyclerView.setLayoutManager(gridLayoutManager);
        RecyclerStyler.applyStyle(liveRecyclerView);
        liveRecyclerView.setItemAnimator(new ListItemAnimator());
        // The scroll listener gets the same grid manager that lays out the list.
        liveRecyclerView.addOnScrollListener(new ScrollPagingListener(this, gridLayoutManager, (byte) 2));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);
        categoryRecyclerView.setItemAnimator(new ListItemAnimator());
        loadData();

        return rootView;
    }

    @Override
    public final void w() {
        // The dialog is cancelled only when it exists and is showing, so this is harmless before
        // the view was created.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
        Y = true;
    }
}
