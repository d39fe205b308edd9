/*
 * Static registry over the stored announcement list. init or loadNotifications read ann_json into
 * announcements, and active filters out ids dismissed in this process or listed in ann_dismissed.
 * The screen-facing methods then build a dialog, Notice items or legacy ItemNotification rows from
 * that. Until one of the loaders runs, announcements is empty and active returns nothing. All
 * state is static and shared through a synchronized set, an atomic reference and volatile fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.z4iptv.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemNotification;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The panel's announcements, as SyncTask stores them under ann_json ({"id", "t" title, "b" body}):
 * a dialog on the screen in front, the home page's notice box and the legacy notification list.
 * A dismissed id stays hidden for the process (dismissedIds) and, unless persistent, in
 * ann_dismissed. pendingFutures holds the ad SDK's display futures until they complete.
 */
public final class NotificationCallbackRegistry {
    public static final Set<String> dismissedIds = Collections.synchronizedSet(new HashSet<>());
    public static final Set<FutureResult> pendingFutures = Collections.synchronizedSet(new HashSet<>());
    public static final AtomicReference<Runnable> pendingAction = new AtomicReference<>();
    public static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static volatile WeakReference<Runnable> listenerRef = new WeakReference<>(null);
    /**
     * Always replaced with a new list rather than changed in place, so a reader iterating the old
     * list is unaffected by a reload.
     */
    public static volatile List<JSONObject> announcements = Collections.emptyList();

    private NotificationCallbackRegistry() {
    }

    /** Reads the stored announcements and tells the notifications screen, if it is open. */
    public static void init(Context context) {
        // The list is replaced before the listener runs, so its refresh reads the new
        // announcements.
        announcements = stored(context);
        // An unset or collected listener is skipped.
        Runnable listener = listenerRef.get();
        if (listener != null) listener.run();
    }

    private static ArrayList<JSONObject> stored(Context context) {
        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array, and any parse failure leaves the list with
            // whatever was gathered.
            JSONArray array = new JSONArray(prefs(context).getString("ann_json", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that aren't objects, or whose id is missing or empty, are dropped, so
                // every kept item can be matched against dismissed ids.
                if (item != null && !item.optString("id").isEmpty()) list.add(item);
            }
        } catch (Exception ignored) {
            // an unreadable store counts as no announcements
        }
        return list;
    }

    public static ArrayList<String> loadDismissed(Context context) {
        ArrayList<String> ids = new ArrayList<>();
        // The ids are one comma-joined string. Example: "a,,b" splits to a, an empty piece and b,
        // and the empty piece is dropped; an empty store yields no ids.
        for (String id : prefs(context).getString("ann_dismissed", "").split(",")) {
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    /** The announcements not dismissed yet, oldest first. */
    public static ArrayList<JSONObject> active(Context context) {
        // Copied into a set so each announcement is checked with a hash lookup instead of a list
        // scan.
        HashSet<String> hidden = new HashSet<>(loadDismissed(context));
        ArrayList<JSONObject> list = new ArrayList<>();
        for (JSONObject item : announcements) {
            String id = item.optString("id");
            // An id found in either the process set or the stored list hides the item.
            if (!dismissedIds.contains(id) && !hidden.contains(id)) list.add(item);
        }
        return list;
    }

    public static ArrayList<Notice> getNotices(Context context) {
        ArrayList<Notice> notices = new ArrayList<>();
        for (JSONObject item : active(context)) {
            String body = item.optString("b");
            // The body is preferred; an empty or missing body falls back to the title, which may
            // itself be empty.
            notices.add(new Notice(body.isEmpty() ? item.optString("t") : body));
        }
        return notices;
    }

    /** Shows the first active announcement on the screen in front; OK dismisses it. */
    public static void onActivityReady(Activity activity) {
        // Nothing is built for a finishing activity or when no announcement is active.
        if (activity.isFinishing()) return;
        ArrayList<JSONObject> list = active(activity);
        if (list.isEmpty()) return;
        // Only the first active item is shown per call; the rest need later calls after it is
        // dismissed.
        JSONObject item = list.get(0);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle(item.optString("t"));
        builder.params.message = item.optString("b");
        // optBoolean gives false when persistent is absent, so such an item is handled as not
        // persistent.
        builder.setPositiveButton(R.string.notify_ok, new DialogClickListener2(
                new AnnouncementItem(item.optString("id"), item.optBoolean("persistent")), activity, (byte) 0)).show();
    }

    /** Fills Callback's notification list from the announcements. */
    public static void loadNotifications(Context context) {
        // read without telling the screen, whose refresh is what calls this
        if (announcements.isEmpty()) announcements = stored(context);
        // Cleared and refilled in place, and unlike active the rows here are not filtered by
        // dismissal.
        List<ItemNotification> list = Callback.getArrayListNotify();
        list.clear();
        for (JSONObject item : announcements) {
            list.add(new ItemNotification(item.optString("t"), item.optString("b"), ""));
        }
    }

    private static android.content.SharedPreferences prefs(Context context) {
        // Mode 0 keeps the file private to the app; every read here goes to the same file.
        return context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
    }
}
