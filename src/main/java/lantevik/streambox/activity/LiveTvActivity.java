/*
 * Shows live TV channels in a grid beside a category side list, in online or playlist mode as set
 * by the "pageType" intent extra. onCreate wires views, layout managers and listeners, then posts
 * work to the main looper. loadCategories builds the category list, optionally led by special
 * keyed entries, and picks a starting category from the open_recent extra, the intent's cat_id or
 * the remembered "last_live" value before calling applyCategoryLock. loadChannels starts one of
 * three loaders depending on page type, sort settings and category type, and tags each request
 * with an increasing counter. selectCategory clears the current list and search, and openPlayer
 * hands the chosen list to the player activity through Callback.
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

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemCat;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.ChannelListAdapter;
import unnamed.ChannelLoadTask;
import unnamed.ChannelsLoadedCallback;
import unnamed.CategoryAdapter;
import unnamed.ClickListener7;
import unnamed.DialogHelper;
import unnamed.EditorDoneListener;
import unnamed.ExitHelper;
import unnamed.FilterOptions;
import unnamed.FilterResult;
import unnamed.FilterTextWatcher;
import unnamed.ListItemAnimator;
import unnamed.LoadLiveStreamsTask;
import unnamed.LogUtils;
import unnamed.LiveTvCallback;
import unnamed.PlaylistLoader;
import unnamed.PostedRunnable;
import unnamed.RecyclerStyler;
import unnamed.ResultLauncher;
import unnamed.ScrollPagingListener;
import unnamed.SettingsSession;
import unnamed.StreamDataHandler;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class LiveTvActivity extends BaseActivity {

    /**
     * Position in the incoming items list used when loadCategories must pick a first category
     * itself.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaced in onCreate by the intent's pageType extra; "playlist" makes categories keyed by
     * name and loads through PlaylistLoader, while any other value takes the online path keyed by
     * id.
     */
    public String pageType = "online";
    /**
     * cancelLoads sets cancelled, and so does loadChannels when the watched-sort data is already
     * in. While listReady is FALSE, each updateChannelList call builds a new adapter instead of
     * notifying inserts.
     */
    public Boolean cancelled = false, listReady = false, pendingLoad = false;
    public ChannelListAdapter channelAdapter;
    public ArrayList categories;
    public ArrayList channels;
    /**
     * page goes to the loaders, and values above 1 skip the watched-sort path. selectedType comes
     * from StreamUtils.getCategoryType, and only 0 and 4 allow that path. selectedCat is an index
     * into categories and is read by applyCategoryLock.
     */
    public int page = 1, selectedType = 0, selectedCat = 1;
    /**
     * A selectedCatId of "0" means nothing is chosen yet, so loadCategories takes the first item's
     * id and name.
     */
    public String selectedCatId = "0", selectedCatName ="";
    public RecyclerView channelList, categoryList;
    public LinearLayout categoryPanel;
    public TextView categoryName;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;
    public CategoryAdapter categoryAdapter;
    public EditText filterEdit;
    public ApiClient channelMenu;
    public ProgressDialog progressDialog;
    public PlaylistLoader playlistLoader;
    public ChannelLoadTask liveLoader;
    /**
     * Set when the intent carries cat_id, so loadCategories selects that category instead of the
     * remembered one.
     */
    public boolean openFromIntent = false;
    /**
     * True while a locked category's dialog is pending; loadChannels returns without loading.
     */
    public boolean loadingCats = false;
    /**
     * Fallback category index for loadCategories, recomputed there from the tab state on online
     * pages.
     */
    public int recentIndex = 4;
    public boolean useRecent = false;
    public String searchQuery = "";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented by every loadChannels call and passed to the loader callbacks as reqId, so each
     * load carries its own number.
     */
    public int requestCount = 0;
    public final ResultLauncher resultLauncher = registerForResult(
            new LiveTvCallback(this, (byte) 6),
            new ThemeApplier((byte) 3));
    /**
     * Once true, loadChannels does not start another watched-sort load.
     */
    public boolean watchedLoaded = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new LogUtils((byte) 23));

        Intent intent = getIntent();
        // Read every time; no default is applied when the extra is absent.
        pageType = intent.getStringExtra("pageType");
        if (intent.hasExtra("cat_id")) {
            selectedCatId = intent.getStringExtra("cat_id");
            openFromIntent = true;
        }
        if (intent.hasExtra("cat_name")) {
            selectedCatName = intent.getStringExtra("cat_name");
        }

        ActivityHelper.applyOrientation(this);
        ActivityHelper.setFullscreen(this);

        TextView tvTitle = findViewById(R.id.tv_page_title);
        tvTitle.setText(getString(R.string.live_tv_home));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new ClickListener7(this, (byte) 0));

        // On TV boxes the on-screen back arrow is hidden, and the back key is handled in
        // onKeyDown.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        channelList = findViewById(R.id.rv);
        categoryList = findViewById(R.id.rv_cat);
        categoryPanel = findViewById(R.id.ll_cat_list);
        categoryName = findViewById(R.id.tv_cat_name);

        // Bound again in loadCategories with the category list and adapter once categories exist.
        ExitHelper.setupSearch((EditText) findViewById(R.id.edt_search), this);

        findViewById(R.id.btn_cat_list_close).setOnClickListener(new ClickListener7(this, (byte) 1));
        findViewById(R.id.ll_cat_group).setOnClickListener(new ClickListener7(this, (byte) 2));

        progressDialog = new ProgressDialog(this);
        channelMenu = new ApiClient(this, new LiveTvCallback(this, (byte) 7));

        channels = new ArrayList<>();
        categories = new ArrayList<>();

        filterEdit = findViewById(R.id.edt_filter_channels);
        // When list filtering is disabled, the field is hidden and the reference nulled, so the
        // null checks in updateChannelList and selectCategory treat the filter as absent.
        if (filterEdit != null) {
            if (!StreamUtils.isSearchEnabled(this, "list_filter")) {
                filterEdit.setVisibility(View.GONE);
                filterEdit = null;
            } else {
                filterEdit.setVisibility(View.VISIBLE);
                filterEdit.setHint(R.string.p2_filter_channels);
                filterEdit.setOnEditorActionListener(new EditorDoneListener((byte) 1));
                filterEdit.addTextChangedListener(new FilterTextWatcher(this, (byte) 2));
            }
        }

        // The starting span of 1 is always replaced: 3 columns in portrait, 5 in landscape, 6 in
        // landscape on a TV box.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        if (!DeviceUtils.isLandscape(this)) {
            gridLayoutManager.setSpanCount(3);
        } else {
            gridLayoutManager.setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        }
        // Prefetching is turned off in low-RAM mode to save memory.
        gridLayoutManager.setItemPrefetchEnabled(!RecyclerStyler.lowRamMode);
        channelList.setLayoutManager(gridLayoutManager);
        RecyclerStyler.applyStyle(channelList);
        channelList.setItemAnimator(new ListItemAnimator());
        // The listener gets the grid manager so it can follow the scroll position for paging.
        channelList.addOnScrollListener(new ScrollPagingListener(this, gridLayoutManager, (byte) 3));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(linearLayoutManager);
        categoryList.setItemAnimator(new ListItemAnimator());

        findViewById(R.id.btn_filter).setOnClickListener(new ClickListener7(this, (byte) 3));
        findViewById(R.id.btn_sort).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_sort).setOnClickListener(new ClickListener7(this, (byte) 5));
        StreamUtils.setupSearchButton(this, "playlist".equals(pageType) ? "LivePlaylist" : "Live");
        // Playlist pages have no category filter button.
        if (pageType.equals("playlist")) {
            findViewById(R.id.btn_cat_filter).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_cat_filter).setOnClickListener(new ClickListener7(this, (byte) 4));
        }

        // Deferred so the first frame is not blocked
        new Handler(Looper.getMainLooper()).postDelayed(new PostedRunnable(this, (byte) 2), 0L);
    }

    /**
     * Stops both loaders, marks the load cancelled and empties the shared channel list, then
     * notifies the adapter so the grid clears at once; selectCategory calls this before reloading.
     */
    public final void cancelLoads() {
        if (playlistLoader != null) playlistLoader.cancel();
        if (liveLoader != null) liveLoader.cancel();
        cancelled = true;
        if (!channels.isEmpty()) channels.clear();
        if (channelAdapter != null) channelAdapter.notifyDataSetChanged();
    }

    /**
     * Playlist pages skip tab state. Online pages ask AppUtils.buildTabState which special keys to
     * show, and a result with visible false shows the empty state and leaves categories untouched.
     */
    public final void loadCategories(ArrayList items, boolean hasVOD, boolean hasMovie, boolean hasTV) {
        FilterResult resolveVisibility;
        if (pageType.equals("playlist")) {
            resolveVisibility = null;
        } else {
            FilterOptions filterOptions;
            try {
                filterOptions = new FilterOptions(
                        new SettingsSession(this, (byte) 1).getConfig().isEnabled("favorites"),
                        true,
                        true
                );
            } catch (Exception e) {
                // If the settings can't be read, favourites count as enabled.
                filterOptions = new FilterOptions(true, true, true);
            }
            resolveVisibility = AppUtils.buildTabState(filterOptions, hasVOD, hasMovie, hasTV, items);
        }

        if (resolveVisibility != null && !resolveVisibility.visible) {
            updateEmptyState();
            return;
        }

        if (!categories.isEmpty()) categories.clear();

        // Playlists key categories by name, so both id and name take the first item's name; items
        // must hold at least one entry here.
        if (resolveVisibility == null) {
            selectedCatId = ((ItemCat) items.get(LiveTvActivity.DEFAULT_INDEX)).getName();
            selectedCatName = ((ItemCat) items.get(LiveTvActivity.DEFAULT_INDEX)).getName();
        } else {
            boolean hasSpecialEntries = resolveVisibility.hasSpecial;
            List categoryKeys = (List) resolveVisibility.keys;

            // A category only falls back to the first item when none was chosen and items is
            // non-empty.
            if (selectedCatId.equals("0") && !items.isEmpty()) {
                selectedCatId = ((ItemCat) items.get(LiveTvActivity.DEFAULT_INDEX)).getId();
                selectedCatName = ((ItemCat) items.get(LiveTvActivity.DEFAULT_INDEX)).getName();
            }

            // A copy, so removing "02" leaves the result's list intact and the size check below
            // can tell whether anything was removed.
            ArrayList mutableKeys = new ArrayList(categoryKeys);

            boolean recentEnabled;
            try {
                recentEnabled = new SettingsSession(this, (byte) 1).getConfig()
                        .isEnabled("recent_channels");
            } catch (Exception e) {
                recentEnabled = true;
            }
            if (!recentEnabled) mutableKeys.remove("02");

            // Each kept key becomes a leading ItemCat whose id is the key: "01" favourites, "02"
            // recently watched, "03" recently added, and any other key all channels.
            for (String key : (Iterable<String>) mutableKeys) {
                String title;
                switch (key) {
                    case "01":
                        title = getString(R.string.favourite);
                        break;
                    case "02":
                        title = getString(R.string.recently);
                        break;
                    case "03":
                        title = getString(R.string.recently_add);
                        break;
                    default:
                        title = getString(R.string.p2_all_channels);
                        break;
                }
                categories.add(new ItemCat(
                        "z4_all".equals(key) ? "z4_all" : key,
                        title
                        , ""
                ));
            }

            // Example: keys ["01","02","03"] with recent disabled gives ["01","03"]. With
            // hasSpecial false, recentIndex is 2, the first real category. With it true,
            // recentIndex is 0, where "01" sits. With nothing removed, the result's defaultIndex
            // is used.
            if (mutableKeys.size() == categoryKeys.size()) {
                recentIndex = resolveVisibility.defaultIndex;
            } else if (!hasSpecialEntries) {
                recentIndex = mutableKeys.size();
            } else {
                int favoriteIdx = mutableKeys.indexOf("01");
                recentIndex = favoriteIdx >= 0 ? favoriteIdx : 0;
            }
            useRecent = hasSpecialEntries;
        }

        // Real categories follow the special entries, so special keys fill the leading indices.
        categories.addAll(items);
        categoryAdapter = new CategoryAdapter(this, categories, new LiveTvCallback(this, (byte) 0));
        categoryList.setAdapter(categoryAdapter);

        boolean isPlaylist = pageType.equals("playlist");
        // The open_recent extra only counts on online pages where an "02" entry exists.
        int targetIdx = isPlaylist ? -1 : findCategoryIndex("02");
        boolean openRecentRequested = targetIdx >= 0
                && getIntent().getBooleanExtra("open_recent", false);

        // Fallback order: the recent entry when requested, else 0 for playlists, else recentIndex.
        int fallbackIdx = openRecentRequested ? targetIdx : (isPlaylist ? 0 : recentIndex);

        if (!openRecentRequested) {
            if (openFromIntent && !isPlaylist) {
                targetIdx = findCategoryIndex(selectedCatId);
            } else {
                boolean rememberEnabled;
                try {
                    SettingsSession s = new SettingsSession(this, (byte) 1);
                    // The config value wins; the stored remember_cat preference, default true,
                    // only supplies its default.
                    rememberEnabled = s.getConfig().getBoolean("remember_cat",
                            ((SharedPreferences) s.preferences).getBoolean("remember_cat", true));
                } catch (Exception e) {
                    rememberEnabled = true;
                }
                if (rememberEnabled) {
                    String savedCatId = "";
                    try {
                        // This is the id that selectCategory saves under last_live.
                        SharedPreferences sp = getSharedPreferences("z4_lastcat", MODE_PRIVATE);
                        savedCatId = sp.getString("last_live", "");
                    } catch (Exception ignored) {
                    }
                    targetIdx = findCategoryIndex(savedCatId);
                } else {
                    targetIdx = -1;
                }
                // A remembered category that is locked is not reopened
                if (targetIdx >= 0) {
                    ItemCat item = (ItemCat) categories.get(targetIdx);
                    if (StreamUtils.matchesAdultPattern(item.getName())) {
                        targetIdx = -1;
                    }
                }
            }
        }

        // Both branches move to fallbackIdx, but only the first also copies its id, name and type;
        // otherwise the earlier selection fields stay as they were.
        if (targetIdx < 0 || targetIdx >= categories.size()) {
            if ((openFromIntent || useRecent) && !isPlaylist
                    && fallbackIdx >= 0 && fallbackIdx < categories.size()) {
                ItemCat item = (ItemCat) categories.get(fallbackIdx);
                selectedCatId = item.getId();
                selectedCatName = item.getName();
                selectedType = StreamUtils.getCategoryType(fallbackIdx, categories);
                targetIdx = fallbackIdx;
            } else {
                targetIdx = fallbackIdx;
            }
        } else {
            // A valid target copies its key (name for playlists, id otherwise) and name; the
            // category type is only set on online pages.
            ItemCat item = (ItemCat) categories.get(targetIdx);
            selectedCatId = isPlaylist ? item.getName() : item.getId();
            selectedCatName = ((ItemCat) categories.get(targetIdx)).getName();
            if (!isPlaylist) {
                selectedType = StreamUtils.getCategoryType(targetIdx, categories);
            }
        }
        // selectedCat must be set before applyCategoryLock, which reads categories at that index.
        categoryAdapter.setSelectedPosition(targetIdx);
        selectedCat = targetIdx;
        categoryName.setText(selectedCatName);
        applyCategoryLock();

        // The search field switches from channels to categories and is rebound to filter the
        // category adapter.
        EditText searchInput = findViewById(R.id.edt_search);
        if (searchInput != null) searchInput.setHint(R.string.search_categories);
        ExitHelper.setupSearch(searchInput, categoryList, categoryAdapter, this,
                "playlist".equals(pageType) ? "LivePlaylist" : "Live");
    }

    /**
     * Linear search comparing names on playlist pages and ids otherwise; the first match wins, and
     * null, empty or unmatched input gives -1.
     */
    public final int findCategoryIndex(String targetName) {
        if (targetName == null || targetName.isEmpty() || categories == null) {
            return -1;
        }
        boolean isPlaylist = pageType.equals("playlist");
        for (int i = 0; i < categories.size(); i++) {
            ItemCat cat = (ItemCat) categories.get(i);
            if (targetName.equals(isPlaylist ? cat.getName() : cat.getId())) {
                return i;
            }
        }
        return -1;
    }

    public final void loadChannels() {
        if (loadingCats) return;
        // The counter rises before any branch, so calls that start no loader still use up a
        // number.
        int reqId = ++requestCount;

        // Searching inside a playlist loads with type 5
        int loadType = 5;
        boolean canUseDb = false;
        if (!pageType.equals("playlist")) {
            try {
                SettingsSession s = new SettingsSession(this, (byte) 1);
                // The database path needs an online page, sort mode 5 and ch_sort_watched enabled;
                // a settings error leaves it off.
                canUseDb = (((SharedPreferences) s.preferences).getInt("sort_live", 0) == 5)
                        && s.getConfig().isEnabled("ch_sort_watched");
            } catch (Exception ignored) {
            }
        }

        if (canUseDb && (selectedType == 0 || selectedType == 4)) {
            // Watched-sort data comes in one load, so later pages or calls after watchedLoaded
            // only mark cancelled and clear pendingLoad.
            if (page > 1 || watchedLoaded) {
                cancelled = true;
                pendingLoad = false;
            } else {
                String catId = selectedCatId;
                String query = searchQuery.trim();
                int mode = selectedType;
                Context appCtx = getApplicationContext();
                // The spinner only shows over an empty grid, so a reload does not hide channels
                // already shown.
                if (channels.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    emptyContainer.setVisibility(View.GONE);
                }
                new LoadLiveStreamsTask(this, appCtx, mode, catId, query, reqId).execute();
            }
            return;
        }

        // Playlists without a search page through PlaylistLoader by category name; playlists with
        // a search fall through to ChannelLoadTask, and online pages use selectedType as the load
        // type.
        if (pageType.equals("playlist")) {
            if (searchQuery.isEmpty()) {
                playlistLoader = new PlaylistLoader(this, page, selectedCatId,
                        new StreamDataHandler(this, reqId, (byte) 4)
                );
                playlistLoader.execute();
                return;
            }
        } else {
            loadType = selectedType;
        }

        // Kept in liveLoader so cancelLoads can stop it; the callback also receives canUseDb and
        // the load type.
        liveLoader = new ChannelLoadTask(this, page, selectedCatId, loadType, searchQuery,
                new ChannelsLoadedCallback(this, reqId, canUseDb, loadType)
        );
        liveLoader.execute();
    }

    public final void applyCategoryLock() {
        ItemCat category = (ItemCat) categories.get(selectedCat);

        // A category whose name matches the adult pattern blocks loadChannels through loadingCats
        // until the dialog's callback responds; any other category clears the flag and posts work
        // at once.
        if (StreamUtils.matchesAdultPattern(category.getName())) {
            loadingCats = true;
            DialogHelper.showChildCountDialog(
                    this,
                    selectedCat,
                    new LiveTvCallback(this, (byte) 1)
            );

        } else {
            loadingCats = false;

            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            new PostedRunnable(this, (byte) 0),
                            0
                    );
        }
    }

    public final void selectCategory(int targetIndex) {
        // Out-of-range indices are ignored, leaving the selection as it was.
        if (targetIndex >= 0 && targetIndex < categories.size()) {
            selectedCat = targetIndex;
            // 0 is View.VISIBLE, so an open side panel closes on selection.
            if (categoryPanel.getVisibility() == 0) {
                categoryPanel.setVisibility(View.GONE);
            }
            categoryName.setText(((ItemCat) categories.get(targetIndex)).getName());
            selectedCatName = ((ItemCat) categories.get(targetIndex)).getName();
            if (pageType.equals("playlist")) {
                selectedCatId = ((ItemCat) categories.get(targetIndex)).getName();
            } else {
                selectedCatId = ((ItemCat) categories.get(targetIndex)).getId();
            }
            categoryAdapter.setSelectedPosition(targetIndex);
            // Saved so loadCategories can reopen this category next time; storage failures are
            // ignored.
            try {
                SharedPreferences.Editor lastCatEditor =
                        getSharedPreferences("z4_lastcat", Context.MODE_PRIVATE).edit();
                lastCatEditor.putString("last_live", selectedCatId).apply();
            } catch (Exception ignored) {
            }

            cancelLoads();
            // Only posts made through mainHandler are dropped; the separate Handler instances
            // below and in onCreate keep their own messages.
            mainHandler.removeCallbacksAndMessages(null);
            searchQuery = "";
            // Cleared only when there is text, so the text watcher fires only when something
            // changes.
            if (filterEdit != null && filterEdit.getText() != null && filterEdit.getText().length() > 0) {
                filterEdit.setText("");
            }

            if (!pageType.equals("playlist")) {
                // The type is set before the reload is posted, so the new load sees the new
                // category.
                selectedType = StreamUtils.getCategoryType(targetIndex, categories);
            }

            new Handler(Looper.getMainLooper()).postDelayed(
                    new PostedRunnable(this, (byte) 1), 0
            );
        }
    }

    /**
     * appendedCount is how many channels were just added to the end of the shared list.
     */
    public final void updateChannelList(int appendedCount) {
        if (Boolean.FALSE.equals(listReady)) {
            channelAdapter = new ChannelListAdapter(this, channels, new LiveTvCallback(this, (byte) 3));
            channelAdapter.clickHandler = new LiveTvCallback(this, (byte) 4);
            channelAdapter.listener = new LiveTvCallback(this, (byte) 5);
            channelList.setAdapter(channelAdapter);

            // The grid takes focus unless the user is typing in the channel filter.
            if (filterEdit == null || !filterEdit.hasFocus()) {
                channelList.requestFocus();
            }

            updateEmptyState();

        } else if (channelAdapter != null && appendedCount > 0) {
            // Example: 60 channels with 20 appended notifies positions 40 to 59; Math.max keeps
            // the start at 0 if appendedCount exceeds the size.
            int previousCount = Math.max(0, channels.size() - appendedCount);
            channelAdapter.notifyItemRangeInserted(previousCount, appendedCount);
        }
    }

    public final void updateEmptyState() {
        if (!channels.isEmpty()) {
            channelList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

        } else {
            channelList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed before row_empty is inflated again, so repeated calls don't
            // stack empty views.
            emptyContainer.removeAllViews();

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
            );
            View view = layoutInflater.inflate(
                    R.layout.row_empty,
                    null
            );

            emptyContainer.addView(view);
        }
    }

    public final void openPlayer(int playPosition, ArrayList list) {
        // The position is stored, the shared list emptied and replaced with the given list, and
        // only then is ExoPlayerLiveActivity started.
        Callback.setPlayPosLive(playPosition);

        if (!Callback.getArrayListLive().isEmpty()) {
            Callback.getArrayListLive().clear();
        }

        Callback.setArrayListLive(list);
        startActivity(new Intent(this, ExoPlayerLiveActivity.class));
    }

    @Override
    public final void onDestroy() {
        // Pending posts on mainHandler are dropped and an open dialog is cancelled before the
        // activity is torn down.
        mainHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN, and key 4 is BACK; ExitHelper gets the first chance to consume
        // it, otherwise the activity finishes.
        if (keyEvent.getAction() == 0 && keyCode == 4) {
            if (ExitHelper.handleBack(this))
                return true;
            finish();
            return true;
        }
        // Key 3 is HOME, sent to ThemeUtils.openHome and consumed.
        if (keyEvent.getAction() == 0 && keyCode == 3) {
            ThemeUtils.openHome(this);
            return true;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }
}
