/*
 * Runs a text or voice search over live channels, movies and series and shows the results in a
 * grid, with chips to pick the content type and chips for recent queries. onCreate resolves the
 * page name from the intent, which sets the preselected tab, the playlist flag, whether a Series
 * chip is added and which history rows are read. Each search captures the query, current tab,
 * playlist flag and a fresh searchGeneration value on the UI thread and hands a SearchTask to one
 * shared single-thread executor. resetSearch and onDestroy increment searchGeneration, so any
 * value captured earlier no longer equals the current one. History lives in the local
 * "search_history" table, keyed by user id and page name.
 */
package lantevik.streambox.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;

import unnamed.SearchTask;
import unnamed.CachePolicy;
import unnamed.ThemeApplier;
import unnamed.ActionRunnable;
import unnamed.ResultFilter;
import unnamed.LocalDatabase;
import unnamed.StreamUtils;
import unnamed.DispatchHolder;
import unnamed.ActivityHelper;
import unnamed.ResultLauncher;
import unnamed.ListItemAnimator;
import unnamed.GeneralUtils;
import unnamed.EditorActionHandler;
import unnamed.FilterTextWatcher;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.InsetsListener3;
import unnamed.DaemonThreadFactory;
import unnamed.BaseActivity;
import unnamed.ChipClickListener;
import unnamed.SearchClickListener;
import unnamed.SpeechResultListener;
import unnamed.StringUtils;

/**
 * Search screen for live channels, movies and series, with one tab chip per content type.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Minimum length, after GeneralUtils.normalizeText and space removal, that runSearch needs
     * when called with false.
     */
    private static final int MIN_QUERY_LENGTH = 2;
    /**
     * Threshold runSearch uses when called with true, which is what the submit paths pass
     * (onQueryChanged and the initial query in onCreate).
     */
    private static final int INSTANT_QUERY_LENGTH = 1;

    /**
     * Comes from the "page" extra or the ACTION_SEARCH fallback in onCreate; when it stays null,
     * history is neither read nor saved and the Live tab is chosen.
     */
    public String pageName;

    /**
     * Queue for searchRunnable on the main looper; onDestroy drops everything still pending on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LocalDatabase historyDb;
    public LinearLayout historyChips;
    public View historyContainer;

    public LinearLayout tabsLayout;
    public RecyclerView resultsList;
    public ProgressBar progressBar;

    public EditText searchInput;
    public FrameLayout emptyContainer;
    public TextView moreResultsView;

    /**
     * Removed from mainHandler before each immediate search so a pending run cannot repeat the
     * same query.
     */
    public final ActionRunnable searchRunnable = new ActionRunnable(this, (byte) 11);
    /**
     * Incremented on every started search, every reset and on destroy; each SearchTask receives
     * the value current when it was started.
     */
    public int searchGeneration = 0;
    /**
     * Keyed by tab key ("Live", "Movies", "Series"); runSearch passes the entry for the current
     * tab, or null when the map holds none.
     */
    public final HashMap searchersByTab = new HashMap<>();

    /**
     * Category maps filled lazily by loadCategories, one per cache key, and kept for the
     * activity's lifetime.
     */
    public HashMap liveCategories;
    public HashMap movieCategories;
    public HashMap seriesCategories;

    /**
     * Must equal one of the chip tags set in addTabChip, since updateTabSelection styles chips by
     * comparing tags to this value.
     */
    public String currentTab = "Live";
    public boolean isPlaylist = false;
    public boolean seriesTabEnabled = true;
    public boolean voiceEnabled = false;
    /**
     * Static, so every instance of this activity shares one worker thread and searches run one at
     * a time in submission order.
     */
    public final static ExecutorService searchExecutor = Executors.newSingleThreadExecutor(
            new DaemonThreadFactory((byte) 3));

    /**
     * Receives the recognizer's result; startVoiceSearch is the only caller of launch.
     */
    public final ResultLauncher speechLauncher = registerForResult(new SpeechResultListener(this), new ThemeApplier((byte) 3));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window, theme and bar styling run before any view lookups below.
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        // Apply window insets to the themed background.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 6));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // Back button
        View btnBack = findViewById(R.id.iv_back_page);
        btnBack.setOnClickListener(new SearchClickListener(this, (byte) 1));
        // The on-screen back button is hidden on TV boxes.
        if (DeviceUtils.isTvBox(this)) {
            btnBack.setVisibility(View.GONE);
        }

        // The login-type fallback runs only for ACTION_SEARCH intents without a "page" extra; any
        // other intent lacking it leaves pageName null.
        pageName = getIntent().getStringExtra("page");
        if (pageName == null && Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            // Fall back to the page matching the stored login type.
            new DispatchHolder(this);
            SharedPreferences sharedPreferences = getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
            sharedPreferences.edit();
            getApplicationContext();
            // A stored login_type of "playlist" gives "LivePlaylist", which setupTabs treats as a
            // playlist page and so adds no Series chip; any other value, including the "none"
            // default, gives "Live".
            pageName = "playlist".equals(sharedPreferences.getString("login_type", "none")) ? "LivePlaylist" : "Live";
        }

        progressBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);

        historyDb = new LocalDatabase(this);
        historyContainer = findViewById(R.id.search_history_container);
        historyChips = findViewById(R.id.search_history_chips);
        // Needs historyDb and pageName set first, which is why it follows the page resolution and
        // database creation.
        refreshHistory();

        tabsLayout = findViewById(R.id.ll_search_tabs);
        // Tabs are built after pageName is known, because the page decides the preselected tab and
        // whether Series is offered.
        setupTabs();

        SearchClickListener searchClick = new SearchClickListener(this, (byte) 2);
        View btnSearch = findViewById(R.id.iv_search);
        if (btnSearch != null) {
            btnSearch.setContentDescription(getString(R.string.search_all_titles));
            btnSearch.setOnClickListener(searchClick);
        }

        resultsList = findViewById(R.id.rv);
        // Span count is 3 in portrait, and in landscape 6 on a TV box or 5 otherwise.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        if (!DeviceUtils.isLandscape(this)) {
            gridLayoutManager.setSpanCount(3);
        } else {
            gridLayoutManager.setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        }
        resultsList.setLayoutManager(gridLayoutManager);
        resultsList.setItemAnimator(new ListItemAnimator());

        searchInput = findViewById(R.id.edt_search);
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, (byte) 1));
        searchInput.addTextChangedListener(new FilterTextWatcher(this, (byte) 5));

        // Voice search needs the setting enabled and an app that handles ACTION_RECOGNIZE_SPEECH.
        boolean voiceSetting = true;
        try {
            // A failure to read the "voice_search" override keeps the default of true, so voice
            // stays possible when settings cannot be read.
            voiceSetting = new SettingsSession(this, (byte) 1).getOverrides().getBoolean("voice_search");
        } catch (Exception e) {
            // keep the default
        }
        boolean hasRecognizer = false;
        if (voiceSetting) {
            try {
                // An empty activity list for ACTION_RECOGNIZE_SPEECH means no installed app can
                // take the voice request.
                hasRecognizer = !getPackageManager().queryIntentActivities(
                        new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
            } catch (Exception e) {
                // treat as unavailable
            }
        }
        voiceEnabled = voiceSetting && hasRecognizer;
        View btnVoice = findViewById(R.id.iv_voice);
        if (btnVoice != null) {
            btnVoice.setVisibility(voiceEnabled ? View.VISIBLE : View.GONE);
            // The listener is attached even while the button is hidden; startVoiceSearch checks
            // voiceEnabled again.
            btnVoice.setOnClickListener(new SearchClickListener(this, (byte) 3));
        }

        String initialQuery = getIntent().getStringExtra(SearchManager.QUERY);
        // Precedence: ACTION_SEARCH intents go through handleIntent; otherwise a non-blank query
        // extra is trimmed and searched at once with the one-letter threshold; otherwise a TV box
        // just focuses the input.
        if (Intent.ACTION_SEARCH.equals(getIntent().getAction())) {
            handleIntent(getIntent());
        } else if (initialQuery != null && !initialQuery.trim().isEmpty()) {
            searchInput.setText(initialQuery.trim());
            searchInput.setSelection(searchInput.getText().length());
            mainHandler.removeCallbacks(searchRunnable);
            runSearch(true);
        } else if (DeviceUtils.isTvBox(this)) {
            searchInput.requestFocus();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing every pending callback, then bumping the generation, leaves tasks still on the
        // executor holding a value that no longer matches.
        mainHandler.removeCallbacksAndMessages(null);
        searchGeneration++;
        super.onDestroy();
    }

    // ───────────────────────────── Tabs UI ─────────────────────────────

    private void setupTabs() {
        String normalizedPage = null;
        if (pageName != null) normalizedPage = pageName;

        // "Playlist" anywhere in the name marks a playlist page, e.g. "LivePlaylist" sets
        // isPlaylist and disables the Series chip.
        boolean fromPlaylistPage = normalizedPage != null && normalizedPage.contains("Playlist");
        isPlaylist = fromPlaylistPage;
        seriesTabEnabled = !fromPlaylistPage;

        // Pre-select tab based on page
        if (normalizedPage != null && normalizedPage.startsWith("Movie")) {
            currentTab = "Movies";
        } else if (normalizedPage != null && normalizedPage.startsWith("Series")) {
            currentTab = "Series";
        } else {
            currentTab = "Live";
        }

        if (tabsLayout != null) {
            // Clearing first keeps repeated calls from stacking duplicate chips.
            tabsLayout.removeAllViews();
            addTabChip("Live", getString(R.string.search_tab_live));
            addTabChip("Movies", getString(R.string.search_tab_movies));
            if (seriesTabEnabled) {
                addTabChip("Series", getString(R.string.search_tab_series));
            }
            tabsLayout.setVisibility(View.VISIBLE);
            updateTabSelection();
        }
    }

    /**
     * The chip's tag carries the tab key that updateTabSelection compares with currentTab; padding
     * and margins are raw pixels, and the chip is focusable for D-pad navigation but not in touch
     * mode, so one tap fires its click.
     */
    public final void addTabChip(String tabKey, String label) {
        TextView chip = new TextView(this);
        chip.setText(label);
        chip.setTag(tabKey);
        chip.setTextSize(13);
        chip.setPadding(32, 14, 32, 14);
        chip.setBackgroundResource(R.drawable.bg_search_chip);
        chip.setFocusable(true);
        chip.setFocusableInTouchMode(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 16, 0);
        chip.setLayoutParams(params);

        chip.setOnClickListener(new ChipClickListener(this, tabKey, (byte) 1));

        tabsLayout.addView(chip);
    }

    /**
     * Must run after currentTab changes: the matching chip turns white, bold and opaque, every
     * other chip grey (0xFF9E9E9E), normal weight and 70% alpha.
     */
    public final void updateTabSelection() {
        if (tabsLayout == null) return;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            View child = tabsLayout.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                boolean isSelected = currentTab.equals(tv.getTag());
                tv.setTextColor(isSelected ? getResources().getColor(R.color.white, null) : 0xFF9E9E9E);
                tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                tv.setAlpha(isSelected ? 1.0f : 0.7f);
            }
        }
    }

    // ───────────────────────────── Intent handling ─────────────────────────────

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent instead of the launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final boolean onSearchRequested() {
        // Start voice input when available, otherwise focus the search box.
        if (voiceEnabled) startVoiceSearch();
        else if (searchInput != null) searchInput.requestFocus();
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen outright, and Home is routed through ThemeUtils.openHome;
        // other keys fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void handleIntent(Intent intent) {
        // Only ACTION_SEARCH is handled; a blank query starts voice input when enabled, else
        // focuses the search box.
        if (intent == null || !Intent.ACTION_SEARCH.equals(intent.getAction())) return;
        String query = intent.getStringExtra(SearchManager.QUERY);
        if (query != null && !query.trim().isEmpty()) {
            setQuery(query);
        } else if (voiceEnabled) {
            startVoiceSearch();
        } else if (searchInput != null) {
            searchInput.requestFocus();
        }
    }

    /**
     * Fills the search box with the given query, hides the keyboard and runs the search.
     */
    public final void setQuery(String query) {
        // Null and whitespace-only input are ignored, and the box receives the trimmed text.
        String q = query == null ? "" : query.trim();
        if (q.isEmpty() || searchInput == null) return;
        searchInput.setText(q);
        searchInput.setSelection(searchInput.getText().length());
        StreamUtils.hideKeyboard(searchInput);
        // Goes through onQueryChanged so the query is saved to history and searched with the
        // one-letter threshold.
        onQueryChanged();
    }

    // ───────────────────────────── Search ─────────────────────────────

    public final void onQueryChanged() {
        // Cancels any pending searchRunnable, stores the query and hides history for a non-blank
        // box before searching immediately.
        mainHandler.removeCallbacks(searchRunnable);
        saveQuery();
        if (historyContainer != null && !searchInput.getText().toString().trim().isEmpty()) {
            historyContainer.setVisibility(View.GONE);
        }
        runSearch(true);
    }

    public final void refreshHistory() {
        // Without the container, the chip row or a page name there is nothing to show or to key
        // the lookup on.
        if (historyContainer == null || historyChips == null || pageName == null) return;
        // Latest ten queries of the current user for this page.
        ArrayList<String> queries = new ArrayList<>();
        try {
            SQLiteDatabase database = historyDb.database;
            String[] columns = {"search_query"};
            // Reads the current user's ten newest rows for this page ("search_time DESC", limit
            // "10"); try-with-resources closes the cursor even on failure.
            String[] selectionArgs = {historyDb.session.getUserId(), pageName};
            try (Cursor cursor = database.query("search_history", columns, "user_id=? AND search_type=?",
                    selectionArgs, null, null, "search_time DESC", "10")) {
                if (cursor.moveToFirst()) {
                    do {
                        queries.add(cursor.getString(cursor.getColumnIndex("search_query")));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // no history on failure
        }
        if (queries.isEmpty()) {
            historyContainer.setVisibility(View.GONE);
            return;
        }
        // Old chips are removed before the up to ten new ones are added, newest first.
        historyChips.removeAllViews();
        historyContainer.setVisibility(View.VISIBLE);
        int size = queries.size();
        int index = 0;
        while (index < size) {
            String query = queries.get(index++);
            TextView chip = new TextView(this);
            chip.setText(query);
            chip.setTextColor(getResources().getColor(R.color.white, null));
            chip.setTextSize(12);
            chip.setPadding(24, 12, 24, 12);
            chip.setBackgroundResource(R.drawable.bg_search_chip);

            LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            chipParams.setMargins(0, 0, 16, 0);
            chip.setLayoutParams(chipParams);

            // Each chip carries its own query text to its click listener.
            chip.setOnClickListener(new ChipClickListener(this, query, (byte) 0));
            historyChips.addView(chip);
        }
        View clearBtn = findViewById(R.id.btn_clear_history);
        // The clear button is bound only when there is history to show.
        if (clearBtn != null) clearBtn.setOnClickListener(new SearchClickListener(this, (byte) 0));
    }

    public final void saveQuery() {
        EditText input = searchInput;
        String query = input == null ? "" : StringUtils.getTextString(input);
        // Empty queries and a null page are not stored; a database failure is swallowed so
        // searching still works.
        if (query.isEmpty() || pageName == null) return;
        try {
            historyDb.addSearchHistory(query, pageName);
        } catch (Exception e) {
            // history is not essential
        }
    }

    public final void runSearch(boolean voiceSearch) {
        // The parameter only picks the length threshold: with true, "a" (length 1) starts a task;
        // with false it needs two letters after spaces are removed.
        String query = StringUtils.getTextString(searchInput);
        int minLength = voiceSearch ? INSTANT_QUERY_LENGTH : MIN_QUERY_LENGTH;
        String burstQuery = GeneralUtils.normalizeText(query);
        if (GeneralUtils.removeSpaces(burstQuery).length() < minLength) {
            // A short but non-empty query changes nothing; only a fully empty box resets the
            // screen and brings history back.
            if (query.isEmpty()) resetSearch();
            return;
        }
        if (historyContainer != null) historyContainer.setVisibility(View.GONE);
        // Pre-increment makes this task's number the newest value of searchGeneration.
        int generation = ++searchGeneration;
        String tab = currentTab;
        boolean isPl = isPlaylist;
        // Tab, playlist flag and filter are read here on the UI thread, so a tab switch after this
        // call does not change the running task.
        ResultFilter searcher = (ResultFilter) searchersByTab.get(tab);
        Context appCtx = getApplicationContext();
        // The progress bar is shown here and hidden by resetSearch.
        progressBar.setVisibility(View.VISIBLE);
        SearchTask task = new SearchTask(this, tab, appCtx, isPl, query, searcher,
                generation, voiceSearch);
        searchExecutor.execute(task);
    }

    public final void resetSearch() {
        // Bumping the generation marks tasks started earlier as superseded before the results area
        // is hidden.
        searchGeneration++;
        progressBar.setVisibility(View.GONE);
        resultsList.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
        // A total of 0 is not greater than a shown count of 0, so this only hides an existing
        // banner.
        updateResultCount(0, 0);
        refreshHistory();
    }

    public final void showEmptyState(Boolean isEmpty) {
        // Only Boolean.FALSE shows the list; TRUE and null both show the empty view.
        if (Boolean.FALSE.equals(isEmpty)) {
            resultsList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            resultsList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // The old empty view is removed before a fresh row_empty is inflated, so repeated
            // calls do not stack views; its subtitle is hidden.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    public final void updateResultCount(int shown, int total) {
        TextView banner = moreResultsView;
        // Shown only when more matches exist than are displayed, e.g. shown 50 and total 120
        // format search_more_results with 50 and 120.
        if (total > shown) {
            if (banner == null) {
                // Insert the banner above the list's container.
                ViewParent listParent = resultsList.getParent();
                ViewParent container = listParent == null ? null : listParent.getParent();
                // The banner is created once, only when the list's grandparent is a LinearLayout;
                // otherwise nothing is shown and the next call tries again.
                if (!(listParent instanceof View) || !(container instanceof LinearLayout)) return;
                LinearLayout linearLayout = (LinearLayout) container;
                moreResultsView = new TextView(this);
                moreResultsView.setTextColor(0xB3FFFFFF);
                moreResultsView.setTextSize(12);
                // 8 dp converted to pixels, e.g. density 2.0 gives 16 px horizontal and 8 px
                // vertical padding.
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                moreResultsView.setPadding(pad, pad / 2, pad, pad / 2);
                moreResultsView.setFocusable(false);
                // Inserted at the index of the list's parent, which places it directly above that
                // parent; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                linearLayout.addView(moreResultsView, linearLayout.indexOfChild((View) listParent),
                        new LinearLayout.LayoutParams(-1, -2));
            }
            moreResultsView.setText(getString(R.string.search_more_results, shown, total));
            moreResultsView.setVisibility(View.VISIBLE);
        } else if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    // Category id to name maps, loaded once per key and cached.
    public final Map loadCategories(String catKey) {
        // Movie and series keys have their own caches; any other key, including "json_live_cat",
        // uses the live cache. On an exception a new empty map is returned and not stored, so the
        // next call retries the load.
        try {
            if ("json_movie_cat".equals(catKey)) {
                if (movieCategories == null) movieCategories = new CachePolicy(this).load(catKey);
                return movieCategories;
            } else if ("json_series_cat".equals(catKey)) {
                if (seriesCategories == null) seriesCategories = new CachePolicy(this).load(catKey);
                return seriesCategories;
            }
            if (liveCategories == null) liveCategories = new CachePolicy(this).load(catKey);
            return liveCategories;
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    public final boolean matchesChannel(ItemChannel item) {
        // Playlist items carry their own category name; otherwise the name is looked up by
        // category id in the live category map before both go to StreamUtils.isAdultContent.
        String categoryName = isPlaylist ? item.getCatName() : (String) loadCategories("json_live_cat").get(item.getCatId());
        return StreamUtils.isAdultContent(categoryName, item.getName());
    }

    /**
     * Sets the shared play position, clears the shared live list when it is non-empty, stores the
     * given list and then starts the live player.
     */
    public final void openLivePlayer(int position, ArrayList channels) {
        Intent intent = new Intent(this, ExoPlayerLiveActivity.class);
        Callback.setPlayPosLive(position);
        if (!Callback.getArrayListLive().isEmpty()) {
            Callback.getArrayListLive().clear();
        }
        Callback.setArrayListLive(channels);
        startActivity(intent);
    }

    // ───────────────────────────── Voice search ─────────────────────────────

    public final void startVoiceSearch() {
        // Guarded again because the voice button's listener is attached even while the button is
        // hidden.
        if (!voiceEnabled) return;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The default locale's language tag is sent as both language and preference, and a single
        // result is requested.
        String languageTag = Locale.getDefault().toLanguageTag();
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, languageTag);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.misc_voice_prompt));
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        try {
            speechLauncher.launch(intent);
        } catch (Exception e) {
            voiceEnabled = false;
            View btnVoice = findViewById(R.id.iv_voice);
            if (btnVoice != null) btnVoice.setVisibility(View.GONE);
            Toasty.makeText(this, getString(R.string.err_not_available_device), 0);
        }
    }
}
