/*
 * Drives the home screen. The constructor wires scroll and focus listeners and builds seven hidden
 * rail slots, each a title plus a horizontal RecyclerView, in railsContainer. refresh() updates
 * the clock label and notice box and starts a RailsLoadTask tagged with a new refreshCount, and
 * release() tears everything down. The static buildHomeRails reads settings, the LocalDatabase and
 * cached catalog data to produce seven item lists in the same order as the rail titles, and
 * buildChannelItems is shared by the two channel rails. updateDate reschedules itself through
 * mainHandler, and the destroyed flag stops both refresh and the clock once release has run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemContinueWatching;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

/**
 * Controller for the home page.
 *
 * <p>Owns the NestedScrollView holding the header and the rail strip. Each rail is a
 * title plus a horizontal RecyclerView, built once in the constructor; refresh() loads
 * fresh items for them without rebuilding the layout tree.
 */
public final class HomeController {
    public final BaseActivity         host;
    public final NestedScrollView     scrollView;
    public final View mainContainer;
    public final LinearLayout         railsContainer;
    public final TextView notice;
    public final TextView            dateView;
    /**
     * Main-looper handler that carries the clock tick; release() clears every callback on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runnable posted by updateDate for the next minute's tick. It is removed before each
     * reschedule, so ticks never stack.
     */
    public final DialogDismissListener clockTicker = new DialogDismissListener(this, (byte) 2);
    /**
     * One FilterList per rail slot, indexed in the same order as titleResources and as the lists
     * buildHomeRails returns. Entries stay null when railsContainer is missing.
     */
    public final FilterList[] rails = new FilterList[7];
    public final int sectionPadding;
    public final PreDrawListener preDrawListener = new PreDrawListener(this);
    /**
     * Null when the scroll view or main container is absent; release() checks for that before
     * unregistering.
     */
    public final FocusWatcher focusListener;
    /**
     * Incremented by each refresh() that starts a rail load and passed to that RailsLoadTask as
     * its sequence tag.
     */
    public int     refreshCount  = 0;
    /**
     * Set by release(); refresh() and updateDate() return early once it is true.
     */
    public boolean destroyed     = false;
    /**
     * Created lazily by the first refresh() that loads rails and reused by later ones; closed in
     * release().
     */
    public LocalDatabase dbMisc;

    public HomeController(BaseActivity host) {
        this.host          = host;
        this.scrollView    = host.findViewById(R.id.sv_home);
        this.mainContainer = host.findViewById(R.id.ll_home_main);
        this.railsContainer= host.findViewById(R.id.ll_home_rails);
        this.notice        = host.findViewById(R.id.tv_home_notice);
        this.dateView      = host.findViewById(R.id.iv_app_date);
        this.sectionPadding= RailAdapter.toPx(host, 22f);

        // Both listeners are attached only when the scroll view and the main container were both
        // found; otherwise focusListener stays null.
        if (scrollView != null && mainContainer != null) {
            scrollView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            this.focusListener = new FocusWatcher(this);
            scrollView.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        } else {
            this.focusListener   = null;
        }

        // Build the 7 static rail slots: a title and a horizontal RecyclerView each,
        // both hidden until items land.
        if (railsContainer != null) {
            // Seven titles, matching rails.length and the order in which buildHomeRails adds its
            // lists.
            int[] titleResources = {
                R.string.p2_rail_continue,
                R.string.p2_rail_recent_channels,
                R.string.p2_rail_fav_channels,
                R.string.p2_rail_fav_movies,
                R.string.p2_rail_fav_series,
                R.string.p2_rail_new_movies,
                R.string.p2_rail_new_series,
            };
            for (int i = 0; i < rails.length; i++) {
                TextView title = new TextView(host);
                title.setText(titleResources[i]);
                title.setTextColor(0xFFFFFFFF);
                // The size is already converted to pixels, so COMPLEX_UNIT_PX stops TextView from
                // scaling it a second time.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, RailAdapter.toPx(host, 10f));
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int titleMargin = RailAdapter.toPx(host, 6f);
                titleLp.topMargin    = titleMargin;
                titleLp.bottomMargin = RailAdapter.toPx(host, 3f);
                title.setVisibility(View.GONE); // hidden until items land
 
                RecyclerView rv = new RecyclerView(host, null);
                rv.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
                // Items may draw into the list's padding area.
                rv.setClipToPadding(false);
                // With no item animator, swapping in new items does not animate. Nested scrolling
                // is turned off so the outer NestedScrollView handles vertical scrolling.
                rv.setItemAnimator(null);
                rv.setNestedScrollingEnabled(false);
 
                // Each rail gets its own adapter and its own ActionDispatcher bound to this
                // controller.
                RailAdapter railAdapter = new RailAdapter(host, new ActionDispatcher(this, (byte) 2));
                rv.setAdapter(railAdapter);
                rv.setVisibility(View.GONE); // hidden until items land
 
                LinearLayout.LayoutParams rvLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                railsContainer.addView(title, titleLp);
                railsContainer.addView(rv,    rvLp);
                // Slot i keeps its title, list and adapter together for later loads.
                rails[i] = new FilterList(title, rv, railAdapter, (byte) 2);
            }
        }

        // Notice box click handler.
        if (notice != null) {
            notice.setOnClickListener(new NoticeClickListener(host, (byte) 0));
        }
    }

    /** Drop every pending rail / tick and detach the listeners. */
    public final void release() {
        destroyed = true;
        // Passing null removes every pending callback and message, including the clock tick.
        mainHandler.removeCallbacksAndMessages(null);
        try {
            if (scrollView != null) {
                ViewTreeObserver vto = scrollView.getViewTreeObserver();
                // Removing listeners from a dead ViewTreeObserver throws, so a dead one is
                // skipped. Any exception in this block, including one from closing the database,
                // is ignored.
                if (vto.isAlive()) {
                    vto.removeOnPreDrawListener(preDrawListener);
                    if (focusListener   != null) vto.removeOnGlobalFocusChangeListener(focusListener);
                }
            }
            if (dbMisc != null) {
                dbMisc.close();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Paint the home page from current state:
     *   1. Re-format the date label.
     *   2. Show the first notice as the notice box body, or hide the box when there is none.
     *   3. Start loading the 7 rails (Continue / Recent / Fav CH / Fav Movie / Fav Series /
     *      New Movies / New Series), tagged with the current refreshCount.
     */
    public final void refresh() {
        if (destroyed) return;
        updateDate();
        Context ctx = host;

        // Notice box - first notice, or hide.
        if (notice != null) {
            // Any failure while reading notices hides the box instead of propagating.
            try {
                ArrayList<Notice> items =
                        NotificationCallbackRegistry.getNotices(ctx);
                if (items.isEmpty()) {
                    notice.setVisibility(View.GONE);
                } else {
                    notice.setText(items.get(0).text);
                    notice.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                notice.setVisibility(View.GONE);
            }
        }

        // Kick off the rail load.
        if (railsContainer != null && !destroyed) {
            // The counter is bumped before the database is opened, so a failed open still uses up
            // a sequence number. If opening throws, no task starts. The task receives the
            // application context, not the activity.
            final int seq = ++refreshCount;
            final Context applicationContext = ctx.getApplicationContext();
            LocalDatabase db = dbMisc;
            if (db == null) {
                try {
                    db = new LocalDatabase(ctx);
                    dbMisc = db;
                } catch (Exception e) {
                    return;
                }
            }
            // The task gets the shared database and this refresh's seq.
            new RailsLoadTask(this, applicationContext, db, seq).start();
        }
    }

    /**
     * Format and post the current date + time into the clock label and
     * schedule the next call shortly after the start of the next minute.
     */
    public final void updateDate() {
        // Any pending tick is cancelled first, so a direct call never leaves two ticks queued. A
        // missing label or a destroyed controller ends the cycle at the next check.
        mainHandler.removeCallbacks(clockTicker);
        if (dateView == null || destroyed) return;
        try {
            // The time-format setting chooses between the two time patterns.
            boolean use24 = new SettingsSession(host, (byte) 1).isTimeFormat();
            Date now = new Date();
            String dayPart  = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(now);
            String timePart = new SimpleDateFormat(use24 ? "" : "", Locale.getDefault()).format(now);
            dateView.setText(dayPart + "" + timePart);
        } catch (Exception ignored) {}
        // Always reschedule even if the first format() threw - the next tick may succeed.
        long msToNextMinute = 60_200L - (System.currentTimeMillis() % 60_000L);
        // The delay is 60,200 ms minus the time already spent in the current minute. At 15,000 ms
        // past the minute it is 45,200 ms, landing 200 ms after the next minute starts, and the
        // range is 200 to 60,200 ms.
        mainHandler.postDelayed(clockTicker, msToNextMinute);
    }

    /**
     * Turns stored channels into type-3 home items, capped by limit. Duplicate stream ids are
     * dropped, keeping the first. Each entry is swapped for its full record from havenByStreamId
     * when one exists. Channels in a hidden category, or flagged by StreamUtils.isAdultContent,
     * are skipped. The limit is checked after each add, so ids A, A, B with limit 30 give items A
     * and B.
     */
    public static ArrayList<HomeItem> buildChannelItems(
            ArrayList<ItemChannel> streams,
            HashMap<String, ItemChannel> havenByStreamId,
            HashSet<String> hiddenCats,
            Map<String, String> catNames, int limit) {
        ArrayList<HomeItem> out = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        for (ItemChannel fav : streams) {
            if (!seen.add(fav.getStreamID())) continue;
            ItemChannel hv = havenByStreamId.get(fav.getStreamID());
            ItemChannel ch = hv != null ? hv : fav;
            // Hidden-category check
            String catId = ch.getCatId();
            // An empty category id has no name and is never treated as hidden; the looked-up name
            // feeds the adult-content check.
            String catName = catId.isEmpty() ? null : catNames.get(catId);
            if (!catId.isEmpty() && hiddenCats.contains(catId)) continue;
            if (StreamUtils.isAdultContent(catName, ch.getName())) continue;
            out.add(new HomeItem(
                    3,
                    ch.getStreamID(), ch.getName(), "",
                    ch.getStreamIcon(),
                    "", -1, ch));
            if (out.size() >= limit) break;
        }
        return out;
    }

    /**
     * Returns one list per rail in slot order: continue watching, recent channels, favourite
     * channels, favourite movies, favourite series, new movies, new series. For a login type other
     * than the two accepted values, the outer list is empty, with no rails at all. Rails behind a
     * feature flag are still present, as empty lists, when switched off.
     */
    public static ArrayList<ArrayList<HomeItem>> buildHomeRails(Context ctx, LocalDatabase dbMisc) {
        ArrayList<ArrayList<HomeItem>> rails = new ArrayList<>();
        SettingsSession appData = new SettingsSession(ctx, (byte) 1);
        String loginType = appData.getLoginType();
        if (!"one_ui".equals(loginType) && !"stream".equals(loginType)) return rails;

        // cacheReader serves category sets and maps, seek and series info, and the full live,
        // movie and series catalogs.
        CachePolicy cacheReader = new CachePolicy(ctx);

        // Hidden category filters.
        HashSet<String> hiddenLive   = cacheReader.loadCategorySet(
                "json_live_cat", dbMisc.loadFilterIds("hidden_live"));
        // Each hidden set is built from a cached category key plus the filter ids stored in the
        // database. The three maps below give category names by id for the adult-content checks.
        HashSet<String> hiddenMovie  = cacheReader.loadCategorySet(
                "json_movie_cat", dbMisc.loadFilterIds("hidden_movie"));
        HashSet<String> hiddenSeries = cacheReader.loadCategorySet(
                "json_series_cat", dbMisc.loadFilterIds("hidden_series"));
        java.util.Map<String, String> liveCats   = cacheReader.loadCategoryMap("json_live_cat");
        java.util.Map<String, String> movieCats  = cacheReader.loadCategoryMap("json_movie_cat");
        java.util.Map<String, String> seriesCats = cacheReader.loadCategoryMap("json_series_cat");

        // ── Load fav data ──────────────────────────────────────────────────────
        ArrayList<ItemContinueWatching> continueM = dbMisc.getContinueWatching(false);
        // getContinueWatching(false) feeds the movie half of the continue rail and (true) the
        // series half.
        ArrayList<ItemContinueWatching> continueS = dbMisc.getContinueWatching(true);
        ArrayList<lantevik.streambox.item.ItemMovies> favMoviesList = dbMisc.getMovieFavorites("fav_movie", false);
        ArrayList<lantevik.streambox.item.ItemSeries> favSeriesList = dbMisc.getSeriesFavorites("fav_series", false);

        // Recent channels, in reverse order.
        ArrayList<ItemChannel> recentLive = dbMisc.getLiveFavorites("recent_live", false);
        // The list is reversed on a copy, so recentLive itself keeps its stored order.
        ArrayList<ItemChannel> recentLiveDesc = new ArrayList<>(recentLive);
        Collections.reverse(recentLiveDesc);

        // Favourite channels.
        ArrayList<ItemChannel> favLive = dbMisc.getLiveFavorites("", false);

        // ── Load seek info for all movie stream ids ────────────────────────────
        HashSet<String> allVodIds = new HashSet<>();
        // Seek info is fetched in one call for every movie id used by the continue and favourite
        // movie rails. Each value is an array whose [0], [1] and [2] fill a HomeItem's image,
        // category id and the slot that favourites fill with a rating.
        for (ItemContinueWatching e : continueM)  allVodIds.add(e.getStreamId());
        for (lantevik.streambox.item.ItemMovies m : favMoviesList) allVodIds.add(m.getStreamID());
        java.util.HashMap<String, String[]> seekInfoMap =
                cacheReader.loadSeekInfo(allVodIds);

        java.util.HashMap<String, Integer> continueDurationMs = new java.util.HashMap<>();
        java.util.ArrayList<ChannelRecord> seriesWithTs = new java.util.ArrayList<>();
        java.util.HashSet<String> seriesEpSeen = new java.util.HashSet<>();
        // Series continue entries are resolved through ChannelLookup. Entries with no match or no
        // series id are dropped, and each kept entry's total duration is remembered by stream id.
        for (ItemContinueWatching e : continueS) {
            ChannelRecord p = ChannelLookup.findEntry(ctx, e.getStreamId());
            if (p == null || p.seriesId.isEmpty()) continue;
            seriesWithTs.add(p);
            continueDurationMs.put(p.streamId, e.getTotalDuration());
        }
        // The list is sorted with ItemComparator (byte) 0 before deduplication, so this ordering
        // decides which entry represents each series.
        java.util.Collections.sort(seriesWithTs, new ItemComparator((byte) 0));
        java.util.HashSet<String> seriesIds = new java.util.HashSet<>();
        for (ChannelRecord p : seriesWithTs) seriesIds.add(p.seriesId);
        for (lantevik.streambox.item.ItemSeries s : favSeriesList) seriesIds.add(s.getSeriesID());
        // Category ids for every series in the continue and favourite rails are looked up in one
        // call.
        java.util.HashMap<String, String> seriesCatIds = cacheReader.loadSeriesInfo(seriesIds);

        // Map the recent and favourite channel ids to full channel entries.
        java.util.HashSet<String> liveStreamIds = new java.util.HashSet<>();
        for (ItemChannel e : recentLiveDesc) liveStreamIds.add(e.getStreamID());
        for (ItemChannel e : favLive)        liveStreamIds.add(e.getStreamID());
        java.util.HashMap<String, ItemChannel> chById = new java.util.HashMap<>();
        // The full live channel list is loaded only when some recent or favourite channel needs
        // resolving, and only matching channels are kept in chById.
        if (!liveStreamIds.isEmpty()) {
            List<ItemChannel> chAll = cacheReader.loadLiveChannels();
            for (ItemChannel ch : chAll) {
                if (liveStreamIds.contains(ch.getStreamID())) {
                    chById.put(ch.getStreamID(), ch);
                }
            }
        }
        // ── Rail 1: Continue Watching ──────────────────────────────────────────
        ArrayList<HomeItem> seriesItems = new ArrayList<>();
        for (ChannelRecord s : seriesWithTs) {
            // Only the first entry per series id, in sorted order, becomes an item.
            if (!seriesEpSeen.add(s.seriesId)) continue;
            String _ck = seriesCatIds.get(s.seriesId);
            if (_ck != null && hiddenSeries.contains(_ck)) continue;
            if (StreamUtils.isAdultContent(
                    _ck != null ? seriesCats.get(_ck) : null, s.name)) continue;
            // A missing duration becomes -1.
            Integer _durSec = continueDurationMs.get(s.streamId);
            seriesItems.add(new HomeItem(
                    2, s.seriesId, s.name, s.getSubtitle(), s.cover,
                    "", _durSec == null ? -1 : _durSec, null));
        }

        ArrayList<HomeItem> movieItems = new ArrayList<>();
        for (ItemContinueWatching e : continueM) {
            String[] cv = seekInfoMap.get(e.getStreamId());
            // Without seek info the movie has no category, so only the name-based adult check can
            // drop it, and its image and rating slots stay empty.
            String _ck = cv != null ? cv[1] : null;
            if (_ck != null && hiddenMovie.contains(_ck)) continue;
            if (StreamUtils.isAdultContent(
                    _ck != null ? movieCats.get(_ck) : null, e.getTitle())) continue;
            movieItems.add(new HomeItem(
                    1, e.getStreamId(), e.getTitle(), "",
                    cv != null ? cv[0] : "", cv != null ? cv[2] : "",
                    e.getTotalDuration(), null));
        }

        // Interleave series and movies, at most 20 items.
        ArrayList<HomeItem> continueItems = new ArrayList<>();
        // Alternates series then movie at each index until there are 20 items or both lists run
        // out. With 3 series and 25 movies, indices 0 to 2 add six items, then indices 3 to 16 add
        // only movies, reaching 20 at movie 16.
        for (int i = 0; continueItems.size() < 20
                && (i < seriesItems.size() || i < movieItems.size()); i++) {
            if (i < seriesItems.size()) continueItems.add(seriesItems.get(i));
            if (i < movieItems.size() && continueItems.size() < 20) continueItems.add(movieItems.get(i));
        }
        // Empty rail if the feature is disabled.
        boolean continueEnabled = true;
        // An exception while reading the flag leaves it on. The items are built either way and
        // only dropped here.
        try { continueEnabled = appData.getFeatures().isFeatureOn("continue_watching"); } catch (Exception ignored) {}
        rails.add(continueEnabled ? continueItems : new ArrayList<HomeItem>());

        // ── Rail 2: Recent Channels ─ gated by recent_channels feature
        boolean recentChEnabled = true;
        try { recentChEnabled = appData.getFeatures().isFeatureOn("recent_channels"); } catch (Exception ignored) {}
        // Recent channels are capped at 30 and favourite channels at 60. The favourite channel
        // rail has no feature gate.
        rails.add(recentChEnabled
                ? buildChannelItems(recentLiveDesc, chById, hiddenLive, liveCats, 30)
                : new ArrayList<HomeItem>());
        // ── Rail 3: Fav Channels ─
        rails.add(buildChannelItems(favLive, chById, hiddenLive, liveCats, 60));

        // ── Rail 4: Fav Movies ─
        ArrayList<HomeItem> favMoviesItems = new ArrayList<>();
        for (lantevik.streambox.item.ItemMovies mf : favMoviesList) {
            String[] cv = seekInfoMap.get(mf.getStreamID());
            String _ck = cv != null ? cv[1] : null;
            if (_ck != null && hiddenMovie.contains(_ck)) continue;
            if (StreamUtils.isAdultContent(
                    _ck != null ? movieCats.get(_ck) : null, mf.getName())) continue;
            favMoviesItems.add(new HomeItem(1, mf.getStreamID(), mf.getName(),
                    "", mf.getStreamIcon(), mf.getRating(), -1, null));
            // Capped at 60 items after filtering.
            if (favMoviesItems.size() >= 60) break;
        }
        rails.add(favMoviesItems);

        // ── Rail 5: Fav Series ─
        ArrayList<HomeItem> favSeriesItems = new ArrayList<>();
        for (lantevik.streambox.item.ItemSeries sf : favSeriesList) {
            // Favourite series without a cached category id are screened only by name.
            String _ck = seriesCatIds.get(sf.getSeriesID());
            if (_ck != null && hiddenSeries.contains(_ck)) continue;
            if (StreamUtils.isAdultContent(
                    _ck != null ? seriesCats.get(_ck) : null, sf.getName())) continue;
            favSeriesItems.add(new HomeItem(2, sf.getSeriesID(), sf.getName(),
                    "", sf.getCover(), sf.getRating(), -1, null));
            if (favSeriesItems.size() >= 60) break;
        }
        rails.add(favSeriesItems);

        // ── Rail 6+7: Home New (Movies + Series) ─ gated by home_new feature ────────
        boolean newEnabled = true;
        // The stored home_new preference, which defaults to true, is the fallback for the feature
        // lookup; an exception keeps the rails on.
        try { newEnabled = appData.getFeatures().getBooleanFeature("home_new", ((SharedPreferences) appData.preferences).getBoolean("home_new", true)); } catch (Exception ignored) {}
        ArrayList<HomeItem> recentMoviesItems = new ArrayList<>();
        ArrayList<HomeItem> recentSeriesItems = new ArrayList<>();
        if (newEnabled) {
            // ── Rail 6: Home New Movies ─
            List<ItemMovies> allMovies = cacheReader.loadMovies();
            ArrayList<ItemMovies> activeMovies = new ArrayList<>();
            if (allMovies != null)
                for (ItemMovies m : allMovies) {
                    // Catalog entries that are null or lack a stream id are skipped.
                    if (m == null || m.getStreamID() == null || m.getStreamID().isEmpty()) continue;
                    String _mck = m.getCatID();
                    if (_mck != null && hiddenMovie.contains(_mck)) continue;
                    if (StreamUtils.isAdultContent(
                            _mck != null && movieCats != null ? movieCats.get(_mck) : null,
                            m.getName())) continue;
                    // Each kept movie is inserted through ThemeApplier.addSorted with
                    // ItemComparator (byte) 25, and the resulting list is converted in order with
                    // no size cap.
                    ThemeApplier.addSorted(activeMovies, m,
                            new ItemComparator((byte) 25));
                }
            for (ItemMovies mf : activeMovies) {
                recentMoviesItems.add(new HomeItem(1, mf.getStreamID(), mf.getName(),
                        "", mf.getStreamIcon(), mf.getRating(), -1, null));
            }

            // ── Rail 7: Home New Series ─
            List<ItemSeries> allSeries = cacheReader.loadSeries();
            ArrayList<ItemSeries> activeSeries = new ArrayList<>();
            if (allSeries != null)
                for (ItemSeries sr : allSeries) {
                    if (sr == null || sr.getSeriesID() == null || sr.getSeriesID().isEmpty()) continue;
                    String _sck = sr.getCatID();
                    if (_sck != null && hiddenSeries.contains(_sck)) continue;
                    if (StreamUtils.isAdultContent(
                            _sck != null && seriesCats != null ? seriesCats.get(_sck) : null,
                            sr.getName())) continue;
                    // Same filtering and insertion as the movie rail, but with ItemComparator
                    // (byte) 24.
                    ThemeApplier.addSorted(activeSeries, sr,
                            new ItemComparator((byte) 24));
                }
            for (ItemSeries sr : activeSeries) {
                recentSeriesItems.add(new HomeItem(2, sr.getSeriesID(), sr.getName(),
                        "", sr.getCover(), sr.getRating(), -1, null));
            }
        }
        // Both lists are added even when empty, so the returned lists stay aligned with the seven
        // rail slots.
        rails.add(recentMoviesItems);
        rails.add(recentSeriesItems);

        return rails;
    }
}
