package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.streambox.item.ItemChannel;

/**
 * The downloaded Xtream lists (json_live, json_movie, json_series and their _cat category lists)
 * and their sizes, kept in one private preferences file for the logged-in user.
 */
public final class AppSession {
    public static final String jsonKey = "json_store";
    /** Bumped whenever the stored lists change, so readers can drop what they derived from them. */
    public static final AtomicInteger changeCount = new AtomicInteger();
    /** Category id to name, per category list key, as last read. */
    private static final Map<String, Map<String, String>> categoryNames = new ConcurrentHashMap<>();

    public final Context context;
    private final SharedPreferences prefs;

    public AppSession(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(jsonKey, Context.MODE_PRIVATE);
    }

    public static Map<String, String> getCachedCategoryNames(String key) {
        return categoryNames.get(key);
    }

    /** Stores json under key; false if it could not be written. */
    public boolean writeJson(String key, String json, Object policy) {
        boolean ok = prefs.edit().putString(key, json).commit();
        categoryNames.remove(key);
        changeCount.incrementAndGet();
        return ok;
    }

    public boolean saveJson(String key, String json, Object policy) {
        return writeJson(key, json, policy);
    }

    public void saveInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putInt(int value, String key) {
        saveInt(value, key);
    }

    public int getLiveCount() {
        return prefs.getInt("live_size_all", 0);
    }

    public int getMovieCount() {
        return prefs.getInt("movie_size_all", 0);
    }

    public int getSeriesCount() {
        return prefs.getInt("series_size_all", 0);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
        categoryNames.remove(key);
    }

    /** Logging out drops every stored list. */
    public void clearSession() {
        prefs.edit().clear().apply();
        categoryNames.clear();
        changeCount.incrementAndGet();
    }

    /** Drops the derived category names before a fresh load. */
    public void prepare() {
        categoryNames.clear();
    }

    /** Marks the start of a load of the lists. */
    public void begin() {
        changeCount.incrementAndGet();
    }

    private JSONArray read(String key) {
        try {
            return new JSONArray(prefs.getString(key, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public ArrayList<ItemChannel> getChannels() {
        JSONArray arr = read("json_live");
        ArrayList<ItemChannel> list = new ArrayList<>(arr.length());
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o == null) continue;
            list.add(new ItemChannel(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"), "",
                    o.optLong("added"), o.optString("num"), o.optString("category_id"), o.optInt("tv_archive")));
        }
        return list;
    }

    public ArrayList<ItemChannel> getLiveChannels() {
        return getChannels();
    }

    /** Stream id to {name, category id} for the given movie ids. */
    public Map<String, String[]> getMovieInfo(Set<String> ids) {
        JSONArray arr = read("json_movie");
        HashMap<String, String[]> map = new HashMap<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null && ids.contains(o.optString("stream_id")))
                map.put(o.optString("stream_id"), new String[]{o.optString("name"), o.optString("category_id")});
        }
        return map;
    }

    /** Series id to category id for the given series ids. */
    public Map<String, String> getSeriesCategoryIds(Set<String> ids) {
        JSONArray arr = read("json_series");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null && ids.contains(o.optString("series_id")))
                map.put(o.optString("series_id"), o.optString("category_id"));
        }
        return map;
    }

    /** Category id to name from the category list stored under key. */
    public Map<String, String> getCategoryNames(String key) {
        Map<String, String> cached = categoryNames.get(key);
        if (cached != null) return cached;
        JSONArray arr = read(key);
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) map.put(o.optString("category_id"), o.optString("category_name"));
        }
        categoryNames.put(key, map);
        return map;
    }
}
