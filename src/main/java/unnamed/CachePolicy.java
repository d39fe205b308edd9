/*
 * Every loader reads one JSON string from preferences through read, which yields an empty array
 * when the key is missing or the text does not parse. Loaders then turn each JSON object into an
 * item, resolving category names through loadCategoryMap. Nothing is cached in memory: each call
 * parses the stored text again. Writers and clearCache bump the static counters, so lists built
 * earlier can be recognised as stale. Many public methods are plain aliases that delegate to one
 * loader.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.ToLongFunction;

import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemPlaylist;
import lantevik.streambox.item.ItemSeries;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the stored catalogs: the Xtream answers json_live, json_movie, json_series and their
 * json_*_cat categories, and json_playlist (the channels of an M3U playlist), all kept as JSON text
 * in the app's preferences. Hidden categories come as comma-separated ids.
 */
public final class CachePolicy {
    /** Store policy of the catalog writers: keep the JSON as given. */
    public static final int DEFAULT = 0;
    /** Bumped whenever the live or the VOD catalog is cleared, so lists built before miss. */
    public static final AtomicInteger liveCounter = new AtomicInteger();
    /**
     * Bumped only by clearCache; saveAll bumps liveCounter alone, since a playlist feeds the live
     * lists.
     */
    public static final AtomicInteger vodCounter = new AtomicInteger();
    public static final AtomicInteger updateCount = new AtomicInteger();
    /**
     * clearCache removes exactly these keys, and CacheKeys.isManaged matches against them, so a
     * new catalog key must be added here to be cleared.
     */
    public static final String[] CATALOG_KEYS = {"json_live", "json_live_cat", "json_movie", "json_movie_cat",
            "json_series", "json_series_cat", "json_playlist"};

    public final SharedPreferences preferences;

    public CachePolicy(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the stored catalogs.
        preferences = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
    }

    // ── preferences ──

    public Boolean getBoolean(String key) {
        // A key never stored reads as false.
        return preferences.getBoolean(key, false);
    }

    public Boolean getFlag(String key) {
        return getBoolean(key);
    }

    public Boolean getBooleanSetting(String key) {
        return getBoolean(key);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // callers never block on I/O.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Whether category lists are shown in reverse order. */
    public boolean isReverseOrder() {
        return preferences.getBoolean("is_categories_order", false);
    }

    public boolean isReversed() {
        return isReverseOrder();
    }

    /** Stores value under key through editor, or through a new editor applied at once when null. */
    public void putCached(String key, String value, SharedPreferences.Editor editor) {
        // With an editor, nothing is stored until the caller applies or commits it, which lets
        // several keys go out in one write.
        if (editor != null) {
            editor.putString(key, value);
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void clearCache() {
        // One editor removes all catalog keys in a single apply. The counters are bumped only
        // after that apply, so a list rebuilt after the bump reads the cleared preferences.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : CATALOG_KEYS) editor.remove(key);
        editor.apply();
        liveCounter.incrementAndGet();
        vodCounter.incrementAndGet();
    }

    public void clearData() {
        clearCache();
    }

    /** Whether the catalog under key (json_live, json_movie, ...) is stored. */
    public boolean hasCatalog(String key) {
        // A missing key reads as an empty string, giving false. A stored "[]" still counts as
        // present.
        return !preferences.getString(key, "").isEmpty();
    }

    // ── categories ──

    public JSONArray read(String key) {
        try {
            // A missing key gives an empty string, which JSONArray rejects, so this falls through
            // to an empty array, as does any malformed text.
            return new JSONArray(preferences.getString(key, ""));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * Splits on commas, trims each piece and drops blanks: " 3, ,7,3" gives {"3", "7"}. null gives
     * an empty set.
     */
    public static HashSet<String> ids(String commaList) {
        HashSet<String> set = new HashSet<>();
        if (commaList != null) {
            for (String id : commaList.split(",")) {
                if (!id.trim().isEmpty()) set.add(id.trim());
            }
        }
        return set;
    }

    /** The categories of key, without the hidden ids and the panel's, whose names contain filter (any case). */
    public ArrayList<ItemCat> loadCategories(String key, String filter, String hidden) {
        // panelHidden begins each id with a comma, so "1,2" plus ",5,6" reads as "1,2,5,6". When
        // hidden is empty, the leading comma yields a blank piece that ids drops.
        return categories(key, filter, hidden + panelHidden(key));
    }

    /** The ids the panel hides for key's type (json_live_cat: live), as SyncTask merged them into hidden_cats_panel. */
    private String panelHidden(String key) {
        StringBuilder out = new StringBuilder();
        try {
            // The type is the second part of the key: "json_live_cat" splits into json, live and
            // cat, giving "live". The stored text must then hold {"live": {"ids": [...]}}.
            JSONArray ids = new JSONObject(preferences.getString("hidden_cats_panel", "")).getJSONObject(key.split("_")[1]).getJSONArray("ids");
            for (int i = 0; i < ids.length(); i++) out.append(',').append(ids.optString(i));
        } catch (Exception ignored) {
        }
        return out.toString();
    }

    private ArrayList<ItemCat> categories(String key, String filter, String hidden) {
        HashSet<String> hiddenIds = ids(hidden);
        // A null filter becomes "", which every name contains, so nothing is filtered by name.
        // Locale.ROOT keeps case mapping the same on every device locale.
        String needle = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
        ArrayList<ItemCat> list = new ArrayList<>();
        JSONArray array = read(key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            String id = o.optString("category_id");
            String name = o.optString("category_name");
            // The filter matches anywhere in the name, ignoring case: "News" keeps "World NEWS".
            if (hiddenIds.contains(id) || !name.toLowerCase(Locale.ROOT).contains(needle)) continue;
            // A category without parent_id gets "" from optString, never null.
            list.add(new ItemCat(id, name, o.optString("parent_id")));
        }
        return list;
    }

    /** The filter screen's form: only the given ids are left out, so the panel's stay listed to be unticked. */
    public ArrayList<ItemCat> loadCategories(String key, String hidden) {
        return categories(key, "", hidden);
    }

    public ArrayList<ItemCat> loadCategories(String key) {
        return loadCategories(key, "", "");
    }

    public ArrayList<ItemCat> getCategories(String key, String filter, String hidden) {
        return loadCategories(key, filter, hidden);
    }

    public ArrayList<ItemCat> getCachedCategories(String key, String hidden) {
        return loadCategories(key, "", hidden);
    }

    public ArrayList<ItemCat> getCached(String key, String hidden) {
        return loadCategories(key, "", hidden);
    }

    /** The live categories, without the hidden ids, that hold a channel with an archive (catch-up). */
    public ArrayList<ItemCat> loadCatchUpCategories(String hidden) {
        // Parses the whole live catalog just to collect the category ids of channels whose
        // tv_archive is 1.
        HashSet<String> archived = new HashSet<>();
        for (ItemChannel channel : loadLiveChannels()) {
            if (channel.getTvArchive() == 1) archived.add(channel.getCatId());
        }
        ArrayList<ItemCat> list = loadCategories("json_live_cat", "", hidden);
        // With channels in categories 4 and 9 and only one in 9 archived, category 4 is dropped
        // and category 9 stays, if it is not hidden.
        list.removeIf(cat -> !archived.contains(cat.getId()));
        return list;
    }

    /**
     * The groups of the playlist's live (type 4) or movie (type 5) entries, in first-seen order; ids are their
     * positions. A movie's URL has the /movie/ path of an Xtream playlist.
     */
    public ArrayList<ItemCat> getCategories(byte type) {
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (ItemChannel channel : getPlaylistChannels())
            if (channel.getStreamID().contains("/movie/") == (type == 5)) groups.add(channel.getCatName());
        ArrayList<ItemCat> list = new ArrayList<>();
        // Each id is the group's index in the result: groups News, Sports, News give ids 0 for
        // News and 1 for Sports. The ids change whenever the playlist's group order changes.
        for (String group : groups) list.add(new ItemCat(String.valueOf(list.size()), group, ""));
        return list;
    }

    /** Category id to name. */
    public HashMap<String, String> loadCategoryMap(String key) {
        HashMap<String, String> map = new HashMap<>();
        JSONArray array = read(key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // When a category_id repeats, the later name replaces the earlier one.
            if (o != null) map.put(o.optString("category_id"), o.optString("category_name"));
        }
        return map;
    }

    public HashMap<String, String> getStringMap(String key) {
        return loadCategoryMap(key);
    }

    public HashMap<String, String> getCategoryMap(String key) {
        return loadCategoryMap(key);
    }

    public HashMap<String, String> load(String key) {
        return loadCategoryMap(key);
    }

    /** The hidden ids and the panel's that are categories of key. */
    public HashSet<String> loadCategorySet(String key, String hidden) {
        HashSet<String> set = ids(hidden + panelHidden(key));
        // Drops hidden ids that no longer name a category of this catalog, such as ones left over
        // from an older catalog.
        set.retainAll(loadCategoryMap(key).keySet());
        return set;
    }

    public HashSet<String> getStringSet(String key, String hidden) {
        return loadCategorySet(key, hidden);
    }

    public HashSet<String> getHiddenCategoryIds(String key, String hidden) {
        return loadCategorySet(key, hidden);
    }

    // ── live ──

    public ArrayList<ItemChannel> loadLiveChannels() {
        HashMap<String, String> cats = loadCategoryMap("json_live_cat");
        ArrayList<ItemChannel> list = new ArrayList<>();
        JSONArray array = read("json_live");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            String catId = o.optString("category_id");
            // An unknown category_id gives a null category name. A missing added or tv_archive
            // reads as 0.
            list.add(new ItemChannel(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"),
                    cats.get(catId), o.optLong("added"), o.optString("num"), catId, o.optInt("tv_archive")));
        }
        return list;
    }

    public ArrayList<ItemChannel> getLiveChannels() {
        return loadLiveChannels();
    }

    public ArrayList<ItemChannel> getAllChannels() {
        return loadLiveChannels();
    }

    public ArrayList<ItemChannel> getChannelsByCategory(String catId) {
        ArrayList<ItemChannel> list = new ArrayList<>();
        for (ItemChannel channel : loadLiveChannels()) {
            if (channel.getCatId().equals(catId)) list.add(channel);
        }
        return list;
    }

    /** The playlist's channels; the stream id is the stream URL, the category its group. */
    public ArrayList<ItemChannel> getPlaylistChannels() {
        ArrayList<ItemChannel> list = new ArrayList<>();
        JSONArray array = read("json_playlist");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            String group = o.optString("group");
            // The group serves as both category name and category id, so getChannelsByCategory on
            // a playlist list matches by group. Playlist channels have no date and no archive, so
            // they get 0 for both.
            list.add(new ItemChannel(o.optString("name"), o.optString("url"), o.optString("logo"), group, 0L,
                    o.optString("num"), group, 0));
        }
        return list;
    }

    public ArrayList<ItemChannel> getCachedChannels() {
        return getPlaylistChannels();
    }

    public ArrayList<ItemChannel> getLive(boolean playlist) {
        ArrayList<ItemChannel> list = playlist ? getPlaylistChannels() : loadLiveChannels();
        // Only the playlist path needs filtering, because a playlist mixes live and movie entries
        // while json_live holds live channels only.
        if (playlist) list.removeIf(channel -> channel.getStreamID().contains("/movie/"));
        return list;
    }

    /** Stores the channels of a playlist as json_playlist. */
    public void saveAll(ArrayList playlist) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : playlist) {
                ItemPlaylist p = (ItemPlaylist) item;
                array.put(new JSONObject().put("name", p.getName()).put("logo", p.getLogo())
                        .put("group", p.getGroup()).put("url", p.getUrl()).put("num", p.getNum()));
            }
        } catch (org.json.JSONException e) {
            // Turns the checked JSONException into an unchecked one, so nothing is stored when an
            // entry fails.
            throw new IllegalStateException(e);
        }
        preferences.edit().putString("json_playlist", array.toString()).apply();
        // Bumped after the write, since the live lists are built from json_playlist in playlist
        // mode.
        liveCounter.incrementAndGet();
    }

    // ── movies and series ──

    public ArrayList<ItemMovies> loadMovies() {
        HashMap<String, String> cats = loadCategoryMap("json_movie_cat");
        ArrayList<ItemMovies> list = new ArrayList<>();
        JSONArray array = read("json_movie");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            String catId = o.optString("category_id");
            list.add(new ItemMovies(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"),
                    o.optString("rating"), cats.get(catId), catId));
        }
        return list;
    }

    public ArrayList<ItemMovies> getMovies() {
        return loadMovies();
    }

    public ArrayList<ItemMovies> getAllMovies() {
        return loadMovies();
    }

    public ArrayList<ItemMovies> getMovies(String catId) {
        ArrayList<ItemMovies> list = new ArrayList<>();
        for (ItemMovies movie : loadMovies()) {
            // catId must not be null. Each movie's id comes from optString, so it is never null.
            if (catId.equals(movie.getCatID())) list.add(movie);
        }
        return list;
    }

    /** The movie's icon, or "" when the movie is not in the catalog. */
    public String getStreamIcon(String streamId) {
        // Reparses the whole movie catalog on every call and returns the first match.
        for (ItemMovies movie : loadMovies()) {
            if (movie.getStreamID().equals(streamId)) return movie.getStreamIcon();
        }
        return "";
    }

    /** For each movie id found: its icon, category id and rating. */
    public HashMap<String, String[]> loadSeekInfo(HashSet<String> ids) {
        HashMap<String, String[]> map = new HashMap<>();
        for (ItemMovies movie : loadMovies()) {
            if (ids.contains(movie.getStreamID())) {
                // Each array holds icon, category id and rating, in that order. Ids not found in
                // the catalog get no entry.
                map.put(movie.getStreamID(), new String[]{movie.getStreamIcon(), movie.getCatID(), movie.getRating()});
            }
        }
        return map;
    }

    public ArrayList<ItemSeries> loadSeries() {
        ArrayList<ItemSeries> list = new ArrayList<>();
        JSONArray array = read("json_series");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            // Unlike movies, series keep only their category id, with no name resolved.
            // last_modified becomes the date that order 3 sorts by.
            list.add(new ItemSeries(o.optString("name"), o.optString("series_id"), o.optString("cover"),
                    o.optString("rating"), o.optString("category_id"), o.optLong("last_modified")));
        }
        return list;
    }

    public ArrayList<ItemSeries> getSeries() {
        return loadSeries();
    }

    public ArrayList<ItemSeries> getAllSeries() {
        return loadSeries();
    }

    public ArrayList<ItemSeries> getSeriesByCategory(String catId) {
        ArrayList<ItemSeries> list = new ArrayList<>();
        for (ItemSeries series : loadSeries()) {
            if (catId.equals(series.getCatID())) list.add(series);
        }
        return list;
    }

    /** Series id to category id, for the ids found. */
    public HashMap<String, String> loadSeriesInfo(HashSet<String> ids) {
        HashMap<String, String> map = new HashMap<>();
        for (ItemSeries series : loadSeries()) {
            if (ids.contains(series.getSeriesID())) map.put(series.getSeriesID(), series.getCatID());
        }
        return map;
    }

    // ── sorting: 0 keeps the catalog order, 1 name A-Z, 2 name Z-A, 3 newest first ──

    public static void sortChannels(int order, List list) {
        sort(order, (List<ItemChannel>) list, ItemChannel::getName, ItemChannel::getAdded);
    }

    /**
     * Order 3 reverses whatever order the list already has, so it is newest first only on a list
     * still in catalog order, and a second call flips it back.
     */
    public static void sortMovies(int order, List list) {
        // Movies carry no date; the catalog lists them oldest first.
        if (order == 3) Collections.reverse(list);
        else sort(order, (List<ItemMovies>) list, ItemMovies::getName, m -> 0L);
    }

    public static void sortItems(int order, List list) {
        sort(order, (List<ItemSeries>) list, ItemSeries::getName, ItemSeries::getAdded);
    }

    public static <T> void sort(int order, List<T> list, Function<T, String> name, ToLongFunction<T> added) {
        // String.valueOf turns a null name into "null" instead of throwing. Names are compared
        // ignoring case, so "abc" and "ABC" tie.
        Comparator<T> byName = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(name.apply(a)), String.valueOf(name.apply(b)));
        if (order == 1) list.sort(byName);
        else if (order == 2) list.sort(byName.reversed());
        else if (order == 3) list.sort((a, b) -> Long.compare(added.applyAsLong(b), added.applyAsLong(a)));
    }
}
