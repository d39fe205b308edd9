/*
 * Lists series for one category at a time, with a category side list, an optional title filter and
 * paged loading. onCreate reads an optional cat_id/cat_name, wires the views and posts a startup
 * runnable. loadCategories puts the special entries chosen by AppUtils.buildTabState ahead of the
 * fetched categories. It then picks a starting category and calls openSelectedCategory.
 * selectCategory clears the filter, cancels the running loader, increments requestId and empties
 * items before posting a reload. Each loadSeriesPage call hands its handler the requestId current
 * at that moment.
 */
package lantevik.streambox.activity;

import android.annotation.SuppressLint;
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

import unnamed.ActivityHelper;
import unnamed.ListItemAnimator;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.DialogHelper;
import unnamed.EditorDoneListener;
import unnamed.ExitHelper;
import unnamed.FilterOptions;
import unnamed.FilterResult;
import unnamed.FilterTextWatcher;
import unnamed.InsetsListener3;
import unnamed.RecyclerStyler;
import unnamed.ResultLauncher;
import unnamed.ScrollPagingListener;
import unnamed.SeriesAdapter;
import unnamed.SeriesClickHandler;
import unnamed.SeriesListTask;
import unnamed.SeriesRunnable;
import unnamed.SeriesViewClickListener;
import unnamed.SettingsSession;
import unnamed.StreamDataHandler;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.q05;

public class SeriesActivity extends BaseActivity {

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView contentList, categoryList;
    public EditText filterEdit;
    public Boolean isFirstLoad = false, isLoading = false, isSearching = false;
    public int page = 1;
    /**
     * "0" means no category chosen yet; loadCategories swaps it for the first fetched category's
     * id.
     */
    public String categoryId = "0", categoryTitle = "";
    public boolean hasCategoryExtra = false, showAllCategories = false, isClearingFilter = false, isScrolling = false;
    public String filterText = "";
    /**
     * 0 for an ordinary category, otherwise 1 to 4 for a special entry, set by
     * setSeriesTypeFromCategory and passed to SeriesListTask.
     */
    public byte seriesType = 0;
    /**
     * requestId rises on each load and on each category switch; categoryPosition starts at 4 but
     * loadCategories overwrites it with result.defaultPosition.
     */
    public int requestId = 0, categoryPosition = 4, selectedCategoryIndex = 1;
    public LinearLayout categoryListLayout;
    public TextView categoryName;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_INDEX = 0;
    public ApiClient seriesAdapter;
    public SeriesAdapter itemsAdapter;
    public ArrayList<ItemCat> categories;
    /**
     * Series loaded for the current category; emptied whenever another category is selected.
     */
    public ArrayList items;
    public SeriesListTask loader;
    public CategoryAdapter categoryAdapter;
    /**
     * Runs filterRunnable; pending posts are removed in selectCategory and onDestroy so a stale
     * filter does not run.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SeriesRunnable filterRunnable = new SeriesRunnable(this, (byte) 0);
    public final ResultLauncher launcher = registerForResult(new SeriesClickHandler(this, (byte) 4), new ThemeApplier((byte) 3));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Maps a special id to a type, for example "02" to 2 and "00" to 4; any fetched category id
     * falls to 0.
     */
    public final void setSeriesTypeFromCategory(int catIndex) {
        String catId = categories.get(catIndex).getId();
        switch (catId) {
            case "00": // Continue watching
                this.seriesType = 4;
                break;
            case "01": // Favourite
                this.seriesType = 1;
                break;
            case "02": // Recently
                this.seriesType = 2;
                break;
            case "03": // Recently added
                this.seriesType = 3;
                break;
            default:
                this.seriesType = 0;
                break;
        }
    }

    /**
     * Falls back to both favourites and continue-watching enabled when reading the config throws.
     */
    public final void loadCategories(ArrayList<ItemCat> fetchedCats, boolean customerListReversed, boolean serverSetReverse, boolean movieNameHasYearNewFirst) {
        FilterOptions filterOptions;
        try {
            SettingsSession sessionManager = new SettingsSession(this, (byte) 1);
            filterOptions = new FilterOptions(
                    sessionManager.getConfig().isEnabled("favorites"),
                    sessionManager.getConfig().isEnabled("continue_watching"),
                    false
            );
        } catch (Exception e) {
            filterOptions = new FilterOptions(true, true, false);
        }
        FilterResult result = AppUtils.buildTabState(
                filterOptions,
                customerListReversed,
                serverSetReverse,
                movieNameHasYearNewFirst,
                fetchedCats
        );
        // An invalid tab state shows the empty view and leaves the current category list
        // untouched.
        if (!result.isValid) {
            showEmptyState();
            return;
        }
        if (!categories.isEmpty()) {
            categories.clear();
        }
        // Runs before the special entries are added, so the default is the first fetched category,
        // never a special one.
        if (categoryId.equals("0") && !fetchedCats.isEmpty()) {
            categoryId = fetchedCats.get(0).getId();
            categoryTitle = fetchedCats.get(0).getName();
        }
        // Ids "00", "01" and "02" get their own labels; any other special id is labelled as
        // recently added.
        for (String specialCatId : (List<String>) result.specialIds) {
            String displayName = switch (specialCatId) {
                case "00" -> getString(R.string.continue_watching);
                case "01" -> getString(R.string.favourite);
                case "02" -> getString(R.string.recently);
                default -> getString(R.string.recently_add);
            };
            categories.add(new ItemCat(specialCatId, displayName, ""));
        }
        categoryPosition = result.defaultPosition;
        showAllCategories = result.useDefaultPosition;
        // Fetched categories follow the specials, so their indexes shift: with two specials,
        // fetched category 0 sits at index 2.
        categories.addAll(fetchedCats);
        categoryAdapter = new CategoryAdapter(this, categories, new SeriesClickHandler(this, (byte) 2));
        categoryList.setAdapter(categoryAdapter);
        int catPos = this.categoryPosition;
        // With an extra, the passed id is looked up in the combined list; -1 when it is absent.
        int targetCatIndex = this.hasCategoryExtra ? findCategoryIndex(this.categoryId) : -1;
        // Without an extra, the id saved by selectCategory is reused unless "remember_cat" is off
        // (default true); a saved category matching the adult pattern is dropped so it is never
        // opened automatically.
        if (!hasCategoryExtra) {
            boolean isRemember = true;
            try {
                SettingsSession sessionManager = new SettingsSession(this, (byte) 1);
                isRemember = sessionManager.getConfig().getBoolean(
                        "remember_cat",
                        ((SharedPreferences) sessionManager.preferences).getBoolean("remember_cat", true)
                );
            } catch (Exception ignored) {}
            if (isRemember) {
                String saved = "";
                try {
                    saved = getSharedPreferences("z4_lastcat", MODE_PRIVATE).getString("last_series", "");
                } catch (Exception ignored) {}
                targetCatIndex = findCategoryIndex(saved);
                if (targetCatIndex >= 0 && StreamUtils.matchesAdultPattern(categories.get(targetCatIndex).getName())) {
                    targetCatIndex = -1;
                }
            }
        }
        // A found index wins; otherwise categoryPosition is used, but only with an extra or when
        // useDefaultPosition is set, and only if it is in range.
        if (targetCatIndex >= 0 && targetCatIndex < categories.size()) {
            categoryId = categories.get(targetCatIndex).getId();
            categoryTitle = categories.get(targetCatIndex).getName();
            setSeriesTypeFromCategory(targetCatIndex);
            catPos = targetCatIndex;
        } else if ((hasCategoryExtra || showAllCategories) && catPos >= 0 && catPos < categories.size()) {
            categoryId = categories.get(catPos).getId();
            categoryTitle = categories.get(catPos).getName();
            setSeriesTypeFromCategory(catPos);
        }
        categoryAdapter.setSelected(catPos);
        // openSelectedCategory reads selectedCategoryIndex, so it must be set before that call.
        selectedCategoryIndex = catPos;
        categoryName.setText(categoryTitle);
        openSelectedCategory();
        EditText edtSearch = findViewById(R.id.edt_search);
        if (edtSearch != null) {
            edtSearch.setHint(R.string.search_categories);
        }
        ExitHelper.setupSearch(edtSearch, categoryList, categoryAdapter, this, "Series");
    }

    /**
     * Linear scan that returns the first matching index, or -1 for a null or empty id, a null
     * list, or no match.
     */
    public final int findCategoryIndex(String targetId) {
        if (targetId == null || targetId.isEmpty() || categories == null) return -1;
        for (int i = 0; i < categories.size(); i++) {
            if (targetId.equals(categories.get(i).getId())) return i;
        }
        return -1;
    }

    public final void loadSeriesPage() {
        // Pre-increment gives every load a fresh id, and that id travels to the StreamDataHandler
        // with the task.
        int thisRequest = ++requestId;
        loader = new SeriesListTask(this, page, categoryId, seriesType, new StreamDataHandler(this, thisRequest, (byte) 8));
        // The query is empty when the filter field is disabled (filterEdit null) or the text is
        // null; otherwise surrounding spaces are trimmed.
        loader.searchQuery = filterEdit == null ? "" : filterText == null ? "" : filterText.trim();
        loader.execute();
    }

    public final void openSelectedCategory() {
        isScrolling = false;
        // A category matching the adult pattern goes through the dialog first; others load through
        // a zero-delay post, which runs after the current main-thread work.
        if (StreamUtils.matchesAdultPattern(categories.get(selectedCategoryIndex).getName())) {
            DialogHelper.showChildCountDialog(this, selectedCategoryIndex, new SeriesClickHandler(this, (byte) 5));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SeriesRunnable(this, (byte) 2), 0L);
        }
    }

    public final void selectCategory(int position) {
        // Out-of-range positions are ignored, so a bad index never reaches categories.get.
        if (position < 0 || position >= categories.size()) return;
        // The filter is cleared only when switching to a different category while it holds text;
        // isClearingFilter is true just for the setText call, and the pending filter post is
        // removed first.
        if (position != selectedCategoryIndex && filterEdit != null && !filterText.isEmpty()) {
            handler.removeCallbacks(filterRunnable);
            isClearingFilter = true;
            filterEdit.setText("");
            isClearingFilter = false;
            filterText = "";
        }
        selectedCategoryIndex = position;
        if (categoryListLayout.getVisibility() == View.VISIBLE) {
            categoryListLayout.setVisibility(View.GONE);
        }
        categoryName.setText(categories.get(position).getName());
        categoryTitle = categories.get(position).getName();
        categoryId = categories.get(position).getId();
        categoryAdapter.setSelected(position);
        // The saved id is what loadCategories restores when remembering is on; a write failure is
        // ignored.
        try {
            getSharedPreferences("z4_lastcat", MODE_PRIVATE)
                    .edit().putString("last_series", categoryId).apply();
        } catch (Exception ignored) {}
        // Cancelling and incrementing requestId together mean the old task no longer matches the
        // current id.
        if (loader != null) loader.cancel();
        requestId++;
        progressBar.setVisibility(View.GONE);
        isFirstLoad = true;
        // Items are cleared and the adapter is notified before the reload is posted, so the old
        // category's rows disappear at once.
        if (!items.isEmpty()) {
            items.clear();
        }
        if (itemsAdapter != null) {
            itemsAdapter.notifyDataSetChanged();
        }
        setSeriesTypeFromCategory(position);
        new Handler(Looper.getMainLooper()).postDelayed(new SeriesRunnable(this, (byte) 1), 0L);
    }

    /**
     * Existing items keep the list visible; otherwise the container is emptied before inflating
     * row_empty, so repeated calls never stack empty views.
     */
    public final void showEmptyState() {
        if (!items.isEmpty()) {
            contentList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            return;
        }
        contentList.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View noInternet = inflater.inflate(R.layout.row_empty, null);
        emptyContainer.addView(noInternet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        q05.k(findViewById(R.id.theme_bg), new InsetsListener3((byte) 9));
        Intent intent = getIntent();
        // hasCategoryExtra makes loadCategories target this id instead of the remembered one.
        if (intent.hasExtra("cat_id")) {
            categoryId = intent.getStringExtra("cat_id");
            hasCategoryExtra = true;
        }
        if (intent.hasExtra("cat_name")) {
            categoryTitle = intent.getStringExtra("cat_name");
        }

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        TextView title = findViewById(R.id.tv_page_title);
        title.setText(getString(R.string.series_home));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SeriesViewClickListener(this, (byte) 0));
        // TV boxes hide the on-screen back icon and rely on the remote's Back key.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        contentList = findViewById(R.id.rv);
        categoryList = findViewById(R.id.rv_cat);
        categoryListLayout = findViewById(R.id.ll_cat_list);
        categoryName = findViewById(R.id.tv_cat_name);
        EditText edtSearch = findViewById(R.id.edt_search);
        ExitHelper.setupSearch(edtSearch, this);
        findViewById(R.id.btn_cat_list_close).setOnClickListener(new SeriesViewClickListener(this, (byte) 1));
        findViewById(R.id.ll_cat_group).setOnClickListener(new SeriesViewClickListener(this, (byte) 2));
        this.progressDialog = new ProgressDialog(this);
        seriesAdapter = new ApiClient(this, new SeriesClickHandler(this, (byte) 6));
        items = new ArrayList<>();
        categories = new ArrayList<>();

        // filterEdit becomes null when the view is absent or "list_filter" search is disabled;
        // later code checks for null before using it.
        if ((filterEdit = findViewById(R.id.edt_filter_channels)) != null) {
            if (!StreamUtils.isSearchEnabled(this, "list_filter")) {
                filterEdit.setVisibility(View.GONE);
                filterEdit = null;
            } else {
                filterEdit.setVisibility(View.VISIBLE);
                filterEdit.setHint(R.string.filter_titles);
                filterEdit.setOnEditorActionListener(new EditorDoneListener((byte) 3));
                filterEdit.addTextChangedListener(new FilterTextWatcher(this, (byte) 6));
            }
        }
        var lm = new GridLayoutManager(this, 1);
        var isLandscape = DeviceUtils.isLandscape(this);
        var p = new SettingsSession(this, (byte) 1);
        // "names_only" falls back to the "ui_names_only" preference, default true. Names-only uses
        // 1 column, portrait 3, landscape 6 on a TV box or 5 otherwise.
        var names = p.getConfig().getBoolean("names_only", ((SharedPreferences) p.preferences).getBoolean("ui_names_only", true));
        if (names) lm.setSpanCount(1);
        else if (!isLandscape) lm.setSpanCount(3);
        else lm.setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        // Prefetching is turned off in low-RAM mode.
        lm.setItemPrefetchEnabled(!RecyclerStyler.lowRamMode);
        contentList.setLayoutManager(lm);
        RecyclerStyler.apply(contentList);
        contentList.setItemAnimator(new ListItemAnimator());
        // Watches scrolling against this layout manager to page in more series.
        contentList.addOnScrollListener(new ScrollPagingListener(this, lm, (byte) 5));
        var cl = new LinearLayoutManager(this);
        categoryList.setLayoutManager(cl);
        categoryList.setItemAnimator(new ListItemAnimator());
        findViewById(R.id.btn_filter).setOnClickListener(new SeriesViewClickListener(this, (byte) 3));
        StreamUtils.setupSearchButton(this, "Series");
        findViewById(R.id.btn_cat_filter).setOnClickListener(new SeriesViewClickListener(this, (byte) 4));
        // The initial setup is posted, so it runs after onCreate returns.
        new Handler(Looper.getMainLooper()).postDelayed(new SeriesRunnable(this, (byte) 3), 0L);
    }

    @Override
    public final void onDestroy() {
        // Drops a pending filter run and closes an open progress dialog before the activity is
        // torn down.
        handler.removeCallbacks(filterRunnable);
        if (progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction()==KeyEvent.ACTION_DOWN)&& (keyCode==KeyEvent.KEYCODE_BACK)) {
            // ExitHelper.handleBack gets first chance to consume Back; if it does not, the screen
            // finishes. Home opens the home screen.
            if (ExitHelper.handleBack(this)) {
                return true;
            }
            finish();
            return true;
        } else if ((event.getAction()==(KeyEvent.ACTION_DOWN))&&(keyCode==KeyEvent.KEYCODE_HOME)) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
