package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.streambox.item.ItemChannel;

/**
 * Checks whether a Live/Movie/Series item is in an adult category (resolved from
 * cached data first; falls back to a background check when needed) and, if so,
 * wraps the provided action with a password dialog.
 */
public abstract class ContentLockHelper {

    // When set, no item is treated as locked.
    public static volatile boolean adultCheckDisabled;
    // Set once the parental password has been entered in this run.
    public static volatile boolean unlocked;
    public static Handler mainHandler;
    // Lazily created via getExecutor().
    public static ThreadPoolExecutor executor = null;
    // Numbers each lock request; the number is handed to the background check.
    public static final AtomicInteger requestCounter = new AtomicInteger();
    public static final Object lock = new Object();

    public static void runIfUnlocked(final Activity activity, final int btnType, final String catId, final String streamId, final String streamName, final Runnable onAction) {
        if (activity == null || activity.isFinishing()) return;
        final int myRequest = requestCounter.incrementAndGet();

        // Fast path: no adult password set.
        if (!hasAdultPassword(activity)) {
            onAction.run();
            return;
        }

        // Name-based check, for items that carry no category id.
        if (streamName != null && StreamUtils.isAdultContent(null, streamName)) {
            DialogHelper.showChildCountDialog(activity, 0,
                    new SettingItemClickListener(activity, onAction, /* PASSWORD_VERIFY */ (byte) 7));
            return;
        }

        final String safeCat = catId == null ? "" : catId.trim();
        final String safeStream = streamId != null ? streamId.trim() : "";
        if (safeCat.isEmpty() && safeStream.isEmpty()) {
            onAction.run();
            return;
        }

        // Try the cached category names first.
        if (!safeCat.isEmpty()) {
            String sp = btnType == 2 ? "json_movie_cat" : btnType == 3 ? "json_series_cat" : "json_live_cat";
            Map<String, String> nameMap = AppSession.getCachedCategoryNames(sp);
            if (nameMap != null) {
                String catName = nameMap.get(safeCat);
                if (StreamUtils.isAdultContent(catName, null) && hasAdultPassword(activity)) {
                    DialogHelper.showChildCountDialog(activity, 0, new SettingItemClickListener(activity, onAction, (byte) 7));
                } else {
                    onAction.run();
                }
                return;
            }
        }

        final Context appCtx = activity.getApplicationContext();

        // No cached category names: check in the background.
        getExecutor().execute(new DelayedCheckTask(appCtx, btnType, safeCat, safeStream, myRequest, activity, onAction));
    }

    /**
     * Synchronously checks whether the given category/stream belongs to an
     * adult category. Without a category id, the category id is first
     * resolved from the stream id.
     */
    public static boolean isCategoryLocked(Context context, int btnType, String catId, String streamId) {
        AppSession appSession = new AppSession(context);

        // If we only have a stream id (e.g. Favourites), look up the stream
        // to get the category id.
        if (catId.isEmpty()) {
            String foundCatId = null;
            if (!streamId.isEmpty()) {
                Set<String> ids = Collections.singleton(streamId);
                if (btnType == 2) {
                    String[] md = (String[]) appSession.getMovieInfo(ids).get(streamId);
                    if (md != null) foundCatId = md[1];
                } else if (btnType == 3) {
                    foundCatId = (String) appSession.getSeriesCategoryIds(ids).get(streamId);
                } else {
                    Iterator iterator = appSession.getLiveChannels().iterator();
                    while (iterator.hasNext()) {
                        ItemChannel channel = (ItemChannel) iterator.next();
                        if (streamId.equals(channel.getStreamID())) {
                            foundCatId = channel.getCatId();
                            break;
                        }
                    }
                }
            }
            catId = foundCatId;
        }

        if (catId == null || catId.isEmpty()) return false;

        String sp = btnType == 2 ? "json_movie_cat" : btnType == 3 ? "json_series_cat" : "json_live_cat";
        Map nameMap = appSession.getCategoryNames(sp);
        return StreamUtils.isAdultContent((String) nameMap.get(catId), null);
    }

    public static boolean hasAdultPassword(Context context) {
        if (adultCheckDisabled) return false;
        try {
            DispatchHolder dp = new DispatchHolder(context);
            SharedPreferences sp = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE);
            sp.edit();
            context.getApplicationContext();
            String pass = !sp.getString("adult_password", "").isEmpty() ? dp.encryptString(sp.getString("adult_password", "")) : "";
            return !pass.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hands the non-empty stream IDs of a list to a background task.
     * Does nothing when no adult password is configured.
     */
    public static void cacheHiddenStreams(int btnType, Context context, ArrayList<String> streamIds) {
        if (context == null) return;
        if (!hasAdultPassword(context)) return;
        final Context appCtx = context.getApplicationContext();
        final HashSet<String> ids = new HashSet<>();
        if (streamIds != null) {
            for (String id : streamIds) {
                if (id != null && !id.isEmpty()) ids.add(id);
            }
        }
        getExecutor().execute(new BackgroundTask((byte) 3, btnType, ids, appCtx));
    }

    /**
     * Lazily creates the executor for content lock checks.
     */
    public static ThreadPoolExecutor getExecutor() {
        synchronized (lock) {
            if (executor == null) {
                // Single worker; further tasks wait in an unbounded FIFO queue.
                executor = new ThreadPoolExecutor(
                        /* corePoolSize */ 1,
                        /* maximumPoolSize */ 1,
                        /* keepAliveTime */ 30L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        new DaemonThreadFactory((byte) 2));
                // Let the idle worker thread time out.
                executor.allowCoreThreadTimeOut(true);
            }
            return executor;
        }
    }

}
