/*
 * Wraps a CachePolicy store and its preferences. writeJson commits synchronously, and each write
 * or removal drops that key's memoised category names and bumps changeCount. Counts are read from
 * the live, movie and series size keys and default to 0, while list reads go straight to
 * CachePolicy. The names cache is a static map shared by all instances, so a write through any
 * instance invalidates what the others read.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;

/**
 * The logged-in user's downloaded catalog as the loaders write it: the Xtream lists (json_live,
 * json_movie, json_series and their _cat lists) and their sizes, in the store CachePolicy reads.
 */
public final class AppSession {
    /** Store policy of the catalog writes: keep the JSON as given. */
    public static final int jsonKey = CachePolicy.DEFAULT;
    /** Bumped whenever stored lists change, so what was derived from them is rebuilt. */
    public static final AtomicInteger changeCount = new AtomicInteger();
    /** Category id to name per category list key, as last read. */
    private static final Map<String, Map<String, String>> categoryNames = new ConcurrentHashMap<>();

    public final Context context;
    private final CachePolicy store;

    public AppSession(Context context) {
        // The application context is kept when there is one, so a session does not hold an
        // Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = new CachePolicy(this.context);
    }

    public static Map<String, String> getCachedCategoryNames(String key) {
        return categoryNames.get(key);
    }

    /** Stores json under key; false if it could not be written. */
    public boolean writeJson(String key, String json, int policy) {
        // commit writes synchronously and reports failure, unlike apply, which is why its result
        // can be returned.
        boolean ok = store.preferences.edit().putString(key, json).commit();
        // Dropping this key's names after the write makes the next getCategoryNames reread the new
        // list.
        categoryNames.remove(key);
        changeCount.incrementAndGet();
        // A new live catalogue changes ChannelLoadTask's cache key, so its old lists are not reused.
        if (key.startsWith("json_live")) CachePolicy.liveCounter.incrementAndGet();
        return ok;
    }

    public boolean saveJson(String key, String json, int policy) {
        return writeJson(key, json, policy);
    }

    /**
     * The value comes before the key here. apply writes in the background and reports no failure.
     */
    public void saveInt(int value, String key) {
        store.preferences.edit().putInt(key, value).apply();
    }

    public void putInt(int value, String key) {
        saveInt(value, key);
    }

    public int getLiveCount() {
        // Returns 0 both when nothing was stored and after clearSession.
        return store.preferences.getInt("live_size_all", 0);
    }

    public int getMovieCount() {
        return store.preferences.getInt("movie_size_all", 0);
    }

    public int getSeriesCount() {
        return store.preferences.getInt("series_size_all", 0);
    }

    public void remove(String key) {
        store.preferences.edit().remove(key).apply();
        categoryNames.remove(key);
    }

    /** Logging out drops every stored list and its size. */
    public void clearSession() {
        // The stored lists are cleared through the store; the three size counters are removed
        // here.
        store.clearCache();
        store.preferences.edit().remove("live_size_all").remove("movie_size_all").remove("series_size_all").apply();
        categoryNames.clear();
        changeCount.incrementAndGet();
    }

    /** Drops the derived category names before a fresh load. */
    public void prepare() {
        // Unlike clearSession, this leaves changeCount alone and clears the names for every key.
        categoryNames.clear();
    }

    /** Marks the start of a load of the lists. */
    public void begin() {
        changeCount.incrementAndGet();
    }

    public boolean isReverseOrder() {
        return store.isReverseOrder();
    }

    public ArrayList<ItemChannel> getChannels() {
        return store.loadLiveChannels();
    }

    public ArrayList<ItemChannel> getLiveChannels() {
        return store.loadLiveChannels();
    }

    /** The channels of a category that keep an archive, for catch-up. */
    public ArrayList<ItemChannel> loadCatchUpLive(String catId) {
        ArrayList<ItemChannel> list = new ArrayList<>();
        for (ItemChannel channel : store.getChannelsByCategory(catId)) {
            // Only an archive flag of exactly 1 counts; any other value leaves the channel out.
            if (channel.getTvArchive() == 1) list.add(channel);
        }
        return list;
    }

    public ArrayList<ItemCat> loadCategories(String key, String filter, String hidden) {
        return store.loadCategories(key, filter, hidden);
    }

    /** Stream id to {icon, category id, rating} for the given movie ids. */
    public Map<String, String[]> getMovieInfo(Set<String> ids) {
        // The store gets a copy of the ids, never the caller's set.
        return store.loadSeekInfo(new HashSet<>(ids));
    }

    /** Series id to category id for the given series ids. */
    public Map<String, String> getSeriesCategoryIds(Set<String> ids) {
        return store.loadSeriesInfo(new HashSet<>(ids));
    }

    /** Category id to name from the category list stored under key. */
    public Map<String, String> getCategoryNames(String key) {
        // On a miss the map is loaded and memoised until this key is written or removed, or
        // prepare or clearSession runs. Every caller gets the same map instance, so changing it
        // changes the cache.
        Map<String, String> cached = categoryNames.get(key);
        if (cached != null) return cached;
        HashMap<String, String> map = store.loadCategoryMap(key);
        categoryNames.put(key, map);
        return map;
    }
}
