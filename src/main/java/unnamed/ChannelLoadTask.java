/*
 * Builds live-channel lists from the caching stores and delivers them along two routes. As a
 * background task, doInBackground picks favourites, recents, the top 50 or a paged category by
 * type and fills channels, and onPostExecute hands that list and a "1"/"0" status to the listener.
 * As a Runnable built for the EPG grid, run loads a category and posts it to the activity's main
 * handler. Both routes go through loadChannels, which memoizes unmodifiable lists in the static
 * sharedCache under a key built from the request and the current sort, order, live-counter and
 * hidden-category settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.item.ItemChannel;

public final class ChannelLoadTask extends BackgroundTask2 implements Runnable {

    public final Context context;
    /**
     * Page size for the category branch: page 1 covers indices 0–14 and page 2 covers 15–29.
     */
    public final byte pageSize = 15;
    public final CachePolicy settingsStore;
    public final String keyword;
    public final SettingsSession prefs;
    public final LocalDatabase favoriteStore;
    public final int type;
    public final int page;
    public final String query;
    public final GetChannelListener listener;
    /**
     * Output list: doInBackground fills it and onPostExecute passes it to the listener.
     */
    public final ArrayList channels;

    // Channel lists already built, keyed by the request and the current settings
    public static final LinkedCacheMap
            sharedCache = new LinkedCacheMap(8, 0.75F, true, (byte) 2);

    @SuppressWarnings("all")
    public ChannelLoadTask(Context context, int page, String query, int type, GetChannelListener getChannelListener) {
        // Shortcut that uses an empty keyword, which means no search filter.
        this(context, page, query, type, "", getChannelListener);
    }
    @SuppressWarnings("all")
    public ChannelLoadTask(Context context, int page, String query, int type, String keyword, GetChannelListener getChannelListener) {
        super((byte) 0);
        channels = new ArrayList<>();
        this.listener = getChannelListener;
        this.type = type;
        this.query = query;
        this.page = page;
        // A null keyword becomes "", which filterChannels treats as "keep everything".
        this.keyword = keyword == null ? "" : keyword.trim();
        // Keeps the application context, not the one passed in, for the later loadChannels call.
        this.context = context.getApplicationContext();
        settingsStore = new CachePolicy(context);
        prefs = new SettingsSession(context, (byte) 1);
        favoriteStore = new LocalDatabase(context);
    }

    /** Kind 5: the EPG grid's channels of one category (all visible channels for none), for request page. */
    public ChannelLoadTask(byte kind, int requestNo, String catId, EPGGridActivity activity) {
        // The kind doubles as the type. The stores and listener stay null, and run() does not use
        // them.
        super(kind);
        this.context = activity;
        this.page = requestNo;
        this.query = catId;
        this.type = kind;
        this.keyword = "";
        this.settingsStore = null;
        this.prefs = null;
        this.favoriteStore = null;
        this.listener = null;
        this.channels = new ArrayList<>();
    }

    /** Loads on the caller's thread, then shows the channels unless a newer request was made. */
    @Override
    public final void run() {
        // The cast holds only for the EPG-grid constructor, which stores the activity as context.
        EPGGridActivity activity = (EPGGridActivity) this.context;
        String catId = this.query;
        // With no category this uses type 4: all live channels except those in hidden categories
        // and those flagged as adult. Otherwise it uses 6, which loadChannels handles like any
        // type other than 4 or 5 and reads that category.
        List list = loadChannels(catId == null || catId.isEmpty() ? 4 : 6, activity, catId);
        int requestNo = this.page;
        // requestNo is compared with activity.requestId when the post runs, not when loading
        // started. A load overtaken by a later request is therefore dropped, as is one that
        // arrives while the activity is finishing.
        activity.mainHandler.post(() -> {
            if (requestNo != activity.requestId || activity.isFinishing()) return;
            activity.epgGrid.channels.clear();
            activity.epgGrid.channels.addAll(list);
            activity.epgGrid.clampScroll();
            activity.epgGrid.invalidate();
            activity.progressBar.setVisibility(View.GONE);
            // The empty-state text shows only when the loaded list is empty.
            activity.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Removes, in place, entries whose name and number both fail to match the keyword. A null
     * list, a null or empty keyword, or a parsed query that is empty leaves the list unchanged.
     */
    public static void filterChannels(String str, ArrayList arrayList) {
        if (arrayList == null || str == null || str.isEmpty()) return;

        String normalized = str.trim();
        ChannelQuery query = GeneralUtils.createSearchQuery(normalized);
        if (query.isEmpty()) return;

        // Removal goes through the iterator so the list can shrink during the walk.
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ItemChannel object = (ItemChannel) iterator.next();
            if (!GeneralUtils.matchesAnyField(
                    object.getName(), object.getNum(), query, normalized
            )) {
                iterator.remove();
            }
        }
    }

    /** @noinspection unchecked*/
    @Override
    public final Object doInBackground() {

        // The sort preference is read first, and a failure here returns "0" before any list work.
        int sortLive;
        try {
            sortLive = ((SharedPreferences) this.prefs.preferences).getInt("sort_live", 0);
        } catch (Exception e) {
            return "0";
        }

        int type = this.type;
        ArrayList channels = this.channels;
        LocalDatabase local_database = this.favoriteStore;
        CachePolicy cache_policy = this.settingsStore;

        try {
            // Type 1 reads "fav_live" favourites, type 2 reads "recent_live" recents, type 3 takes
            // the top channels, and any other type pages a category.
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        // Copied because loadChannels returns an unmodifiable, possibly cached
                        // list, and filterChannels removes entries in place.
                        ArrayList<ItemChannel> items = new ArrayList<>(loadChannels(type, this.context, this.query));
                        filterChannels(this.keyword, items);

                        // If filtered is not empty
                        if (!items.isEmpty()) {
                            // Example: page 2 with 20 matches gives start 15 and end min(30, 20) =
                            // 20, so items 15–19 are added. A page past the end adds nothing but
                            // still returns "1". Page 0 gives start -15, so get throws, the
                            // exception is caught below and the result is "0".
                            int offset = this.page - 1;
                            int start = offset * this.pageSize;
                            int end = Math.min(start + this.pageSize, items.size());
                            for (int i = start; i < end; i++) {
                                channels.add(items.get(i));
                            }
                            return "1";
                        }
                    } else {
                        ArrayList items = new ArrayList<>(cache_policy.getAllChannels());
                        // Hidden category ids: the "json_live_cat" set, with the local
                        // "hidden_live" ids as its fallback.
                        HashSet h = cache_policy.getStringSet("json_live_cat", local_database.loadFilterIds("hidden_live"));

                        if (!h.isEmpty()) {
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                ItemChannel object = (ItemChannel) iterator.next();
                                if (h.contains(object.getCatId())) {
                                    iterator.remove();
                                }
                            }
                        }

                        if (!items.isEmpty()) {
                            addTopChannels(items);
                            // The keyword is applied only after the list is cut to 50, so a search
                            // only looks inside the top channels.
                            filterChannels(this.keyword, channels);
                            return "1";
                        }
                    }
                    // Reached when type 3 has nothing left after hiding, or when a category page
                    // has no matches.
                    return "0";
                }
                // The order flag goes to the store, and the result is then re-sorted by the
                // sort_live mode.
                channels.addAll(local_database.getLiveFavorites("recent_live", cache_policy.getBoolean("live_order").booleanValue()));
                CachePolicy.sortChannels(sortLive, channels);
                filterChannels(this.keyword, channels);
            } else {
                channels.addAll(local_database.getLiveFavorites("fav_live", cache_policy.getBoolean("live_order").booleanValue()));
                CachePolicy.sortChannels(sortLive, channels);
                filterChannels(this.keyword, channels);
            }
            // Favourites and recents report "1" even when they end up empty.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        listener.onEnd((String) obj, channels);
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    /**
     * Sorts with comparator 20 and reverses the result. It then copies at most the first 50
     * entries: the loop breaks right after adding index 49. From 120 items, 50 are added.
     */
    public final void addTopChannels(ArrayList arrayList) {
        Collections.sort(arrayList, new ItemComparator((byte) 20));
        Collections.reverse(arrayList);
        int i = 0;
        while (i < arrayList.size()) {
            ItemChannel channel = (ItemChannel) arrayList.get(i);
            channels.add(channel);
            if (i == 49){
                break;
            }
            i++;
        }
        // With live_order on, the 50 are flipped back into the comparator's ascending order.
        if (Boolean.TRUE.equals(settingsStore.getBoolean("live_order")) && !channels.isEmpty()) {
            Collections.reverse(channels);
        }
    }

    /** @noinspection unchecked*/
    public static List loadChannels(int type, Context context, String query) {
        List<ItemChannel> list = new ArrayList<>();

        Context appContext = context.getApplicationContext();
        CachePolicy cache_policy = new CachePolicy(appContext);
        new DispatchHolder(appContext);
        SharedPreferences sp = appContext.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
        sp.edit();
        appContext.getApplicationContext();
        int sortLive = sp.getInt("sort_live", 0);
        boolean isLiveOrderAsc = Boolean.TRUE.equals(cache_policy.getBoolean("live_order"));

        HashSet hidden = null;
        String hiddenLiveId = "";
        if (type == 4) {
            hidden = cache_policy.getStringSet("json_live_cat", new LocalDatabase(appContext).loadFilterIds("hidden_live"));
            // The TreeSet sorts the ids, so the same hidden set always produces the same key text,
            // whatever order it iterates in.
            hiddenLiveId = new TreeSet<>(hidden).toString();
        }

        // The live counter is part of the key, so once it changes, older cache entries no longer
        // match.
        int updateLive = CachePolicy.liveCounter.get();

        // The key joins type, query, sort mode, order flag and live counter, plus the sorted
        // hidden ids for type 4. Changing any of these settings misses the cache.
        String cacheKey = StringUtils.withSuffix(new StringBuilder().append(type).append("|").append(query).append("|")
                .append(sortLive).append("|").append(isLiveOrderAsc).append("|").append(updateLive), "|", hiddenLiveId);

        // Lookup and store lock separately. Two threads that miss together both build the list,
        // and the later put replaces the earlier one.
        synchronized (sharedCache) {
            List<ItemChannel> cachedList = (List<ItemChannel>) sharedCache.get(cacheKey);
            if (cachedList != null) {
                return cachedList;
            }
        }

        try {
            // Type 5 matches the category name without regard to case. Here the order reversal
            // comes before sorting; the other branches reverse afterwards, and only for sort mode
            // 0.
            if (type == 5) {
                for (ItemChannel item : (List<ItemChannel>) cache_policy.getCachedChannels()) {
                    if (item.getCatName() != null && item.getCatName().equalsIgnoreCase(query)) {
                        list.add(item);
                    }
                }

                if (isLiveOrderAsc) {
                    Collections.reverse(list);
                }
                CachePolicy.sortChannels(sortLive, list);

            } else if (type == 4) {
                HashMap catMap = cache_policy.getStringMap("json_live_cat");

                for (ItemChannel item : (List<ItemChannel>) cache_policy.getLiveChannels()) {
                    String catId = item.getCatId();
                    
                    // Skip hidden categories
                    if (hidden != null && hidden.contains(catId)) {
                        continue;
                    }

                    // The adult check uses the category's name from catMap together with the
                    // channel name.
                    if (StreamUtils.isAdultContent((String) catMap.get(catId), item.getName())) {
                        continue;
                    }

                    list.add(item);
                }
                CachePolicy.sortChannels(sortLive, list);
                if (sortLive == 0 && isLiveOrderAsc) {
                    Collections.reverse(list);
                }
            } else {
                list.addAll(cache_policy.getChannelsByCategory(query));
                if (sortLive == 0 && isLiveOrderAsc) {
                    Collections.reverse(list);
                }
            }
        } catch (Exception e) {
        }

        // Made unmodifiable because the same instance is shared with every caller through
        // sharedCache.
        List result = Collections.unmodifiableList(list);
        synchronized (sharedCache) {
            sharedCache.put(cacheKey, result);
        }

        return result;
    }
}
