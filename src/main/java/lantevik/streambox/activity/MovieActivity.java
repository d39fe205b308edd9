/*
 * Shows a category list beside a paged grid of movies, read either from the regular catalogue or
 * from a playlist depending on the "pageType" intent extra. onCreate wires the views, reads the
 * extras, sizes the grid and posts a deferred start. loadCategories builds the tab list, with
 * optional virtual tabs placed ahead of the real categories, picks the first tab and calls
 * refreshCurrentCat. selectCategory clears the grid through resetList and posts a reload, while
 * loadMovies starts a loader whose callback carries a fresh requestId. catId, catType,
 * selectedCat, startPage and movieList are shared between these steps, so they must be set before
 * a load is started.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.List;

import lantevik.streambox.item.ItemCat;

import unnamed.ListItemAnimator;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.DialogHelper;
import unnamed.EditorDoneListener;
import unnamed.ActivityHelper;
import unnamed.ExitHelper;
import unnamed.FilterOptions;
import unnamed.FilterResult;
import unnamed.FilterTextWatcher;
import unnamed.ImageCache;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ImageTask;
import unnamed.MovieClickListener;
import unnamed.MovieListAdapter;
import unnamed.MovieListLoader;
import unnamed.MovieListener;
import unnamed.MovieRunnable;
import unnamed.PageCallback;
import unnamed.PlaylistLoader;
import unnamed.RecyclerStyler;
import unnamed.ResultLauncher;
import unnamed.ScrollPagingListener;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.InsetsListener;

public class MovieActivity extends BaseActivity {

    /**
     * hasCatExtra is set only when the intent carried "cat_id". showContinue copies the tab
     * filter's selectDefault flag. ignoreTextChange is held true only while selectCategory clears
     * the filter box, and pendingLoad is cleared by refreshCurrentCat.
     */
    public boolean
            hasCatExtra  = false,
            showContinue = false,
            ignoreTextChange = false,
            pendingLoad  = false;

    /**
     * requestId is bumped by both resetList and loadMovies. selectedCat indexes catList, and
     * filterCount is the default tab index taken from the tab filter.
     */
    public int
            startPage   = 1,
            requestId   = 0,
            selectedCat = 1,
            filterCount = 4;

    /**
     * For playlist pages catId holds a category name, and for other pages it holds a category id;
     * "0" means nothing has been chosen yet, and loadCategories replaces it with the first
     * category.
     */
    public String catId = "0", catName = "", pageType = "online", filterText = "";

    /**
     * mainHandler is only used to drop pending searchRunnable posts.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MovieRunnable searchRunnable = new MovieRunnable(this, (byte) 0);
    public final ResultLauncher pickerLauncher =
            registerForResult(new MovieListener(this, (byte) 5), new ThemeApplier((byte) 3));

    public EditText        filterEdit;
    public TextView        catNameView;
    public ProgressBar     progressBar;
    public LinearLayout    catListLayout;
    public RecyclerView    movieRecycler, catRecycler;
    public FrameLayout     emptyContainer;

    public ProgressDialog  progressDialog;

    public MovieListAdapter        movieAdapter;
    public CategoryAdapter         catAdapter;
    public MovieListLoader         moviesTask;
    public PlaylistLoader          playlistTask;
    public ApiClient               pageLoader;

    /**
     * movieList is handed to MovieListAdapter, so it is cleared in place and never replaced.
     */
    public ArrayList               movieList;
    public ArrayList<ItemCat>      catList;

    /**
     * catType is 0 for an ordinary category and 1 to 4 for the virtual tabs, as mapped in
     * setCatTypeFromId.
     */
    public byte    catType = 0;
    /**
     * showMovies tests adapterReady with Boolean.FALSE.equals, so a null value behaves like true
     * there.
     */
    public Boolean resetFlag = false, adapterReady = false, refreshFlag = false;

    public static final int ZERO_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    // ── Core logic ────────────────────────────────────────────────────

    public final void resetList() {
        // Both loaders are cancelled before requestId is bumped, then the shared list is emptied
        // and the adapter is told so that it does not index removed rows.
        if (playlistTask != null) playlistTask.cancel();
        if (moviesTask   != null) moviesTask.cancel();
        requestId++; progressBar.setVisibility(View.GONE); resetFlag = true;
        if (!movieList.isEmpty()) movieList.clear();
        if (movieAdapter != null) movieAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the id of the tab at catIndex to catType; for example "02" gives 2 and "00" gives 4,
     * while any real category id gives 0. catIndex must be a valid index into catList.
     */
    public final void setCatTypeFromId(int catIndex) {
        catType = switch (catList.get(catIndex).getId()) {
            case "01" -> 1;
            case "02" -> 2;
            case "03" -> 3;
            case "00" -> 4;
            default   -> 0;
        };
    }

    // ── Category loading ──────────────────────────────────────────────

    public final void loadCategories(ArrayList<ItemCat> catFile, boolean showFav, boolean hasContinue, boolean hasWatched) {
        FilterResult filter;
        // Playlist pages skip the virtual tabs entirely.
        if (pageType.equals("playlist")) {
            filter = null;
        } else {
            FilterOptions options;
            // The favourites and continue-watching switches come from the settings overrides; if
            // reading them throws, both are treated as enabled.
            try {
                SettingsSession session = new SettingsSession(this, (byte) 1);
                boolean favorites = session.getOverrides().isEnabled("favorites");
                boolean continueWatching = session.getOverrides().isEnabled("continue_watching");
                options = new FilterOptions(favorites, continueWatching, false);
            } catch (Exception e) {
                options = new FilterOptions(true, true, false);
            }
            filter = AppUtils.buildTabState(options, showFav, hasContinue, hasWatched, catFile);
        }
        // An empty tab state shows the empty view and returns before catList is touched.
        if (filter != null && !filter.hasContent) {
            updateEmptyState(); return;
        }

        if (!catList.isEmpty()) catList.clear();

        if (filter == null) {
            // Playlist categories are identified by name, so catId and catName both take the first
            // entry's name.
            catId   = catFile.get(ZERO_INDEX).getName();
            catName = catFile.get(ZERO_INDEX).getName();
        } else {
            // A catId still at "0" falls back to the first real category; an id that came from the
            // intent is kept.
            if (catId.equals("0") && !catFile.isEmpty()) {
                catId   = catFile.get(ZERO_INDEX).getId();
                catName = catFile.get(ZERO_INDEX).getName();
            }
            // Each virtual id gets a label: "00", "01" and "02" have their own strings, and any
            // other id, such as "03", is labelled as recently added.
            for (String fid : (List<String>) filter.ids) {
                String fname;
                switch (fid) {
                    case "00" -> fname = getString(R.string.continue_watching);
                    case "01" -> fname = getString(R.string.favourite);
                    case "02" -> fname = getString(R.string.recently);
                    default   -> fname = getString(R.string.recently_add);
                }
                catList.add(new ItemCat(fid, fname, ""));
            }
            filterCount  = filter.defaultIndex;
            showContinue = filter.selectDefault;
        }

        // Real categories follow the virtual tabs, so their catList indexes are offset by the
        // number of virtual tabs.
        catList.addAll(catFile);

        catAdapter = new CategoryAdapter(this, catList, new MovieListener(this, (byte) 0));
        catRecycler.setAdapter(catAdapter);

        boolean isPlaylist = pageType.equals("playlist");
        // The default tab is index 0 on playlist pages and filterCount elsewhere.
        int selectTabIndex = isPlaylist ? ZERO_INDEX : filterCount;
        int initIdx = -1;

        // An explicit "cat_id" extra wins on non-playlist pages. Otherwise the "remember_cat"
        // override decides, falling back to the stored "remember_cat" preference and then to true,
        // and a failure leaves it true.
        if (hasCatExtra && !isPlaylist) {
            initIdx = indexOfCategory(catId);
        } else {
            boolean remember = true;
            try {
                SettingsSession session = new SettingsSession(this, (byte) 1);
                remember = session.getOverrides().getBoolean("remember_cat",
                        ((SharedPreferences) session.preferences).getBoolean("remember_cat", true));
            } catch (Exception ignored) {}
            if (remember) {
                String saved = "";
                // The saved value is whatever selectCategory last wrote under "last_movie"; an
                // empty or unknown value makes indexOfCategory return -1.
                try { saved = getSharedPreferences("z4_lastcat", Context.MODE_PRIVATE).getString("last_movie", ""); } catch (Exception ignored) {}
                initIdx = indexOfCategory(saved);
            }
            // A restored category whose name matches the adult pattern is dropped, so it is not
            // reopened without the dialog in refreshCurrentCat.
            if (initIdx >= 0 && StreamUtils.matchesAdultPattern(catList.get(initIdx).getName())) initIdx = -1;
        }

        // Example: a saved id found at index 5 makes 5 the selected tab, sets catId and catName
        // from it and sets catType. Without a match, non-playlist pages opened with an extra or
        // with showContinue fall back to the default tab.
        if (initIdx >= 0 && initIdx < catList.size()) {
            selectTabIndex = initIdx;
            catId   = isPlaylist ? catList.get(initIdx).getName() : catList.get(initIdx).getId();
            catName = catList.get(initIdx).getName();
            if (!isPlaylist) setCatTypeFromId(initIdx);
        } else if (!isPlaylist && (hasCatExtra || showContinue)
                && selectTabIndex >= 0 && selectTabIndex < catList.size()) {
            catId   = catList.get(selectTabIndex).getId();
            catName = catList.get(selectTabIndex).getName();
            setCatTypeFromId(selectTabIndex);
        }

        catAdapter.setSelectedPosition(selectTabIndex);
        selectedCat = selectTabIndex;
        catNameView.setText(catName);
        // Selection state must be final before refreshCurrentCat, which reads catList at
        // selectedCat.
        refreshCurrentCat();

        EditText et = findViewById(R.id.edt_search);
        // The same search box is switched to filter categories once the adapter exists.
        if (et != null) et.setHint(R.string.search_categories);
        ExitHelper.setupSearch(et, catRecycler, catAdapter, this,
                "playlist".equals(pageType) ? "MoviePlaylist" : "Movie");
    }

    /**
     * Returns the index of the first entry whose name (playlist) or id (other pages) equals name;
     * for example "12" matches an entry with id "12". A null or empty name, a null catList or no
     * match gives -1.
     */
    public final int indexOfCategory(String name) {
        if (name == null || name.isEmpty() || catList == null) return -1;
        boolean isPlaylist = pageType.equals("playlist");
        for (int i = 0; i < catList.size(); i++) {
            ItemCat item = catList.get(i);
            if (name.equals(isPlaylist ? item.getName() : item.getId())) return i;
        }
        return -1;
    }

    // ── Movie loading ─────────────────────────────────────────────────

    public final void loadMovies() {
        boolean isPlaylist = pageType.equals("playlist");
        // The new id is captured in the PageCallback before the loader starts, and resetList bumps
        // requestId again whenever the list is cleared.
        int id = ++requestId;

        if (isPlaylist) {
            playlistTask = new PlaylistLoader(this, startPage, catId, new PageCallback(this, id, (byte) 1));
            playlistTask.execute();
        } else {
            moviesTask = new MovieListLoader(this, startPage, catId, catType, new PageCallback(this, id, (byte) 0));
            // The search text is empty when the filter box is hidden (filterEdit null) or
            // filterText is null; otherwise it is trimmed.
            moviesTask.searchText = filterEdit == null ? "" : (filterText != null ? filterText.trim() : "");
            moviesTask.execute();
        }
    }

    public final void refreshCurrentCat() {
        pendingLoad = false;
        // A category whose name matches the adult pattern opens a dialog with its own listener
        // instead of loading directly.
        if (StreamUtils.matchesAdultPattern(catList.get(selectedCat).getName())) {
            DialogHelper.showChildCountDialog(this, selectedCat, new MovieListener(this, (byte) 4)); return;
        }
        // A zero delay still defers the runnable until the current message on the main thread has
        // finished.
        new Handler(Looper.getMainLooper()).postDelayed(new MovieRunnable(this, (byte) 1), 0L);
    }

    public final void selectCategory(int position) {
        // Positions outside catList are ignored.
        if (position < 0 || position >= catList.size()) return;
        // Moving to another category with an active filter drops any pending search post and
        // empties the box, with ignoreTextChange raised only around setText.
        if (position != selectedCat && filterEdit != null && !filterText.isEmpty()) {
            mainHandler.removeCallbacks(searchRunnable);
            ignoreTextChange = true; filterEdit.setText(""); ignoreTextChange = false; filterText = "";
        }
        selectedCat = position;
        if (catListLayout.getVisibility() == View.VISIBLE)
            catListLayout.setVisibility(View.GONE);

        catNameView.setText(catList.get(position).getName());
        catName = catList.get(position).getName();
        catId = pageType.equals("playlist")
                ? catList.get(position).getName()
                : catList.get(position).getId();
        catAdapter.setSelectedPosition(position);
        try {
            // The chosen catId is saved for loadCategories to restore later; a failed write is
            // ignored.
            getSharedPreferences("z4_lastcat", Context.MODE_PRIVATE)
                    .edit().putString("last_movie", catId).apply();
        } catch (Exception ignored) {}

        // The list is reset before catType changes and before the reload is posted, so the old
        // category's rows are gone first.
        resetList();
        if (!pageType.equals("playlist")) setCatTypeFromId(position);
        new Handler(Looper.getMainLooper()).postDelayed(new MovieRunnable(this, (byte) 2), 0L);
    }

    // ── Display ───────────────────────────────────────────────────────

    public final void showMovies(int pos) {
        // The first call builds the adapter; the "00" tab (catType 4) gets a different item
        // listener.
        if (Boolean.FALSE.equals(adapterReady)) {
            movieAdapter = new MovieListAdapter(this, movieList, new MovieListener(this, (byte) 1));
            if (catType == 4) movieAdapter.listener = new MovieListener(this, (byte) 2);
            movieRecycler.setAdapter(movieAdapter);
            if (filterEdit == null || !filterEdit.hasFocus()) movieRecycler.requestFocus();
            updateEmptyState();
        } else if (movieAdapter != null && pos > 0) {
            // Later calls treat pos as the number of rows just appended; for example 20 new rows
            // in a list of 40 notify the range starting at 20 with a count of 20.
            movieAdapter.notifyItemRangeInserted(Math.max(0, movieList.size() - pos), pos);
        }
    }

    public final void updateEmptyState() {
        // A non-empty list only swaps visibility back to the grid.
        if (!movieList.isEmpty()) {
            movieRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            return;
        }
        movieRecycler.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // The old empty view is removed before inflating a new one, so the container holds one
        // copy at most.
        emptyContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View empty = inflater.inflate(R.layout.row_empty, null);
        emptyContainer.addView(empty);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg),
                new InsetsListener((byte) 3));

        Intent intent = getIntent();
        // The page type comes only from the intent; the optional "cat_id" extra marks a
        // preselected category.
        pageType = intent.getStringExtra("pageType");
        if (intent.hasExtra("cat_id")) {
            catId       = intent.getStringExtra("cat_id");
            hasCatExtra = true;
        }
        if (intent.hasExtra("cat_name"))
            catName = intent.getStringExtra("cat_name");

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.movies_home));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(
                new MovieClickListener(this, (byte) 2));
        // The on-screen back button is hidden on TV boxes.
        if (DeviceUtils.isTvBox(this))
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        progressBar    = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        movieRecycler  = findViewById(R.id.rv);
        catRecycler    = findViewById(R.id.rv_cat);
        catListLayout  = findViewById(R.id.ll_cat_list);
        catNameView    = findViewById(R.id.tv_cat_name);

        EditText searchBox = findViewById(R.id.edt_search);
        ExitHelper.setupSearch(searchBox, this);
        findViewById(R.id.btn_cat_list_close).setOnClickListener(
                new MovieClickListener(this, (byte) 3));
        findViewById(R.id.ll_cat_group).setOnClickListener(
                new MovieClickListener(this, (byte) 4));

        progressDialog = new ProgressDialog(this);
        pageLoader    = new ApiClient(this, new MovieListener(this, (byte) 6));
        movieList   = new ArrayList<>();
        catList     = new ArrayList<>();

        filterEdit = findViewById(R.id.edt_filter_channels);
        // The filter box is shown only on non-playlist pages with "list_filter" enabled. Otherwise
        // filterEdit is set to null, and loadMovies and selectCategory read null as "no filter".
        if (filterEdit != null) {
            if (!"playlist".equals(pageType)
                    && StreamUtils.isSearchEnabled(this, "list_filter")) {
                filterEdit.setVisibility(View.VISIBLE);
                filterEdit.setHint(R.string.filter_titles);
                filterEdit.setOnEditorActionListener(new EditorDoneListener((byte) 2));
                filterEdit.addTextChangedListener(new FilterTextWatcher(this, (byte) 4));
            } else {
                filterEdit.setVisibility(View.GONE);
                filterEdit = null;
            }
        }

        // Span counts: names-only mode gives 1 column, portrait 3, landscape on phones or tablets
        // 5, and landscape on TV boxes 6. The "names_only" override falls back to the
        // "ui_names_only" preference, which defaults to true.
        GridLayoutManager gridManager = new GridLayoutManager(this, 1);
        boolean isLandscape = DeviceUtils.isLandscape(this);
        SettingsSession session = new SettingsSession(this, (byte) 1);
        boolean namesOnly = session.getOverrides().getBoolean("names_only",
                ((SharedPreferences) session.preferences).getBoolean("ui_names_only", true));
        if (namesOnly) {
            gridManager.setSpanCount(1);
        } else if (!isLandscape) {
            gridManager.setSpanCount(3);
        } else if (!DeviceUtils.isTvBox(this)) {
            gridManager.setSpanCount(5);
        } else {
            gridManager.setSpanCount(6);
        }
        // Item prefetch is turned off in low-RAM mode.
        gridManager.setItemPrefetchEnabled(!RecyclerStyler.lowRamMode);
        movieRecycler.setLayoutManager(gridManager);
        RecyclerStyler.apply(movieRecycler);
        movieRecycler.setItemAnimator(new ListItemAnimator());
        // The scroll listener is given the grid manager so it can read positions from it.
        movieRecycler.addOnScrollListener(new ScrollPagingListener(this, gridManager, (byte) 4));

        LinearLayoutManager catManager = new LinearLayoutManager(this);
        catRecycler.setLayoutManager(catManager);
        catRecycler.setItemAnimator(new ListItemAnimator());

        findViewById(R.id.btn_filter).setOnClickListener(new MovieClickListener(this, (byte) 0));
        StreamUtils.setupSearchButton(this, "playlist".equals(pageType) ? "MoviePlaylist" : "Movie");

        // The category filter button is hidden on playlist pages, which have no virtual tabs.
        if (pageType.equals("playlist")) {
            findViewById(R.id.btn_cat_filter).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_cat_filter).setOnClickListener(new MovieClickListener(this, (byte) 1));
        }
        // The first load is posted so that it runs after onCreate has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new MovieRunnable(this, (byte) 3), 0L);
    }

    @Override public final void onDestroy() {
        // Any pending search post is dropped and an open progress dialog is cancelled before the
        // image work is cleared.
        mainHandler.removeCallbacks(searchRunnable);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        // Cancel pending image loads tagged with this activity
        ImageLoader imgLoader = ImageLoader.get();
        ImageCache.checkMainThread();
        // Image requests and deferred tasks tagged with this activity are cancelled. The loops run
        // over copies, so cancel calls that change the loader's maps do not disturb them.
        for (ImageRequest req : new ArrayList<>(imgLoader.requests.values()))
            if (this.equals(req.tag)) imgLoader.cancelRequest(req.getTarget());
        for (ImageTask task : new ArrayList<>(imgLoader.deferredTasks.values()))
            if (this.equals(task.request.tag)) task.cancel();
        super.onDestroy();
    }

    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to ExitHelper.handleBack, and the activity finishes only if that
        // returns false. Both keys are handled on ACTION_DOWN only.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (ExitHelper.handleBack(this)) return true;
            finish(); return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            // Home is consumed here and opens the home screen through ThemeUtils.
            ThemeUtils.openHome(this); return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public final void onResume() {
        super.onResume();
        try {
            // The grid is redrawn in full only when the adapter reports that watched state
            // changed; any exception is ignored so that resuming the activity does not fail.
            if (movieAdapter != null && movieAdapter.refreshWatched(this)) {
                movieAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {}
    }
}
