/*
 * Stores EPG programme reminders as a JSON list in the "z4_reminders" preferences and delivers
 * them when due. toggleReminder adds or removes a record, then queues checkDueReminders on the
 * single-thread executor. That check picks records in state 0 whose trigger time has passed and
 * chooses a toast, a dialog, a tray notification or a deferred "pending" state for each. It then
 * calls scheduleAlarm, which arms one inexact alarm for the next trigger time. Records move from
 * state 0 to 2 when shown, or to 1 when shown later; showDueReminder turns state 1 into 2. Every
 * load-modify-save of the list holds lock.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.utils.ReminderReceiver;

/*
 * EPG programme reminders: kept in the "z4_reminders" preferences file and
 * fired through a single AlarmManager alarm as a tray notification, or as a
 * dialog/toast while an activity is in front.
 */
public abstract class ReminderManager {

    /**
     * Created lazily by getMainHandler on the main looper; UI work from the executor is posted
     * through it.
     */
    public static Handler mainHandler;
    /**
     * Guards each load, modify and save of the stored list, so two threads cannot overwrite each
     * other's changes.
     */
    public static final Object lock = new Object();
    /**
     * One background thread, so due checks and alarm rescheduling run one at a time in the order
     * they were queued.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Last resumed activity, set by onActivityResumed; it is weak so a finished activity can still
     * be collected.
     */
    public static WeakReference currentActivityRef = new WeakReference<>(null);
    /**
     * Kept so a new reminder dialog can dismiss the one still showing, which means at most one is
     * open at a time.
     */
    public static AlertDialogWrapper currentDialog = null;
    /**
     * Activity that owns the open dialog; the dismiss listener resets it to an empty reference.
     */
    public static WeakReference dialogActivityRef = new WeakReference<>(null);

    /**
     * Playlist key that scheduleAlarm last computed the alarm for.
     */
    public static String currentPlaylistKey = null;

    /**
     * Wall-clock milliseconds of the last full due check started from onActivityResumed, used for
     * its 30 s throttle.
     */
    public static long lastRefreshTime = 0L;

    /**
     * Fallback context for markReminderShown when it is called with a null context.
     */
    public static Context appContext = null;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /**
     * Shows one deferred reminder: the first stored record for this playlist in state 1 that has
     * not expired. It is set to state 2 and saved under the lock before the dialog is posted, so a
     * second call cannot show it again. An empty playlist key finds nothing. Display waits 1200 ms
     * on the main thread, and only one record is shown per call.
     */
    public static void showDueReminder(Context context) {
        if (!isRemindersEnabled(context)) return;
        final ReminderRecord record;
        synchronized (lock) {
            ArrayList<ReminderRecord> all = loadReminders(context);
            String key = getPlaylistKey(context);
            ArrayList<ReminderRecord> pending = new ArrayList<>();
            if (!key.isEmpty()) {
                long now = nowSeconds();
                for (ReminderRecord r : all) {
                    if (r.key.equals(key) && r.state == 1 && r.expiresAt() > now) {
                        pending.add(r);
                    }
                }
            }
            if (pending.isEmpty()) {
                record = null;
            } else {
                record = pending.get(0);
                ReminderRecord stored = findReminder(record.key, record.getId(), all);
                if (stored != null) stored.state = 2;
                saveReminders(context, all);
            }
        }
        if (record != null) {
            getMainHandler().postDelayed(() -> showReminderDialog(record, false), 1200L);
        }
    }

    public static String getJsonString(JsonObject json, String name) {
        try {
            JsonElement value = json.get(name);
            // A missing key, a JsonNull value or any failure reading it gives "".
            if (value != null && !(value instanceof JsonNull)) {
                return value.f();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Uses the record's own title, or the generic reminder title when that is null or empty.
     */
    public static String getReminderTitle(Context context, ReminderRecord record) {
        String title = record.title;
        if (title != null && !title.isEmpty()) {
            return record.title;
        }
        return context.getString(R.string.epg_remind_title);
    }

    /** Adds a reminder for the programme, or removes it when one already exists. */
    public static void toggleReminder(Activity activity, ItemChannel channel, String title, long start, long end) {
        // The playlist key must be non-empty, or only a toast is shown. Checks run in this order:
        // an existing id is removed; otherwise a programme that has already started gives 3, a
        // duplicate gives 1, and 30 or more records for this key gives 2. Expired records are
        // dropped before counting, so they do not fill the list.
        if (!isRemindersEnabled(activity)) return;
        String key = getPlaylistKey(activity);
        if (key.isEmpty()) {
            Toast.makeText(activity, R.string.epg_remind_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Built the same way for adding and removing; removeReminder matches a stored record only
        // when its getId() gives this same string.
        String id = buildReminderId(channel.getStreamID(), start);
        // 0 added, 1 duplicate, 2 list full, 3 already started
        int result;
        boolean removed;
        synchronized (lock) {
            ArrayList<ReminderRecord> all = loadReminders(activity);
            if (removeReminder(key, id, all)) {
                result = 0;
                removed = true;
            } else {
                ReminderRecord record = new ReminderRecord();
                record.key = key;
                record.streamId = channel.getStreamID();
                record.channelName = channel.getName() == null ? "" : channel.getName();
                record.catId = channel.getCatId();
                record.title = title == null ? "" : title;
                record.start = start;
                record.end = end;
                record.createdAt = (int) nowSeconds();
                long now = nowSeconds();
                removeExpiredReminders(all, now);
                if (record.start <= now) {
                    result = 3;
                } else if (findReminder(record.key, record.getId(), all) != null) {
                    result = 1;
                } else {
                    String recordKey = record.key;
                    int count = 0;
                    for (ReminderRecord r : all) {
                        if (r.key.equals(recordKey)) count++;
                    }
                    if (count >= 30) {
                        result = 2;
                    } else {
                        all.add(record);
                        result = 0;
                    }
                }
                removed = false;
            }
            // Saves in every branch, which also writes back any expired records pruned above.
            saveReminders(activity, all);
        }
        if (removed) {
            NotificationCenter center = NotificationCenter.instance;
            if (center != null) {
                try {
                    // Also withdraws the reminder's entry in the notification center, keyed by the
                    // same id.
                    center.removeLocal(id);
                } catch (Exception ignored) {
                }
            }
            Toast.makeText(activity, R.string.epg_remind_cancelled, Toast.LENGTH_SHORT).show();
        } else if (result == 0) {
            Toast.makeText(activity, activity.getString(R.string.epg_remind_set, getLeadMinutes(activity)),
                    Toast.LENGTH_SHORT).show();
            try {
                // Asks only on API 33 and above, only off TV boxes, and only while permission is
                // not granted (checkSelfPermission returns 0 when granted).
                if (Build.VERSION.SDK_INT >= 33 && !DeviceUtils.isTvBox(activity)
                        && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    SharedPreferences prefs = activity.getApplicationContext()
                            .getSharedPreferences("z4_reminders", 0);
                    // Ask for the notification permission only once.
                    if (!prefs.getBoolean("perm_asked", false)) {
                        prefs.edit().putBoolean("perm_asked", true).apply();
                        PermissionPrompt.requestNotifications(activity);
                    }
                }
            } catch (Exception e) {
            }
        } else if (result == 2) {
            Toast.makeText(activity, activity.getString(R.string.epg_remind_full, 30), Toast.LENGTH_SHORT).show();
        } else if (result == 3) {
            Toast.makeText(activity, R.string.epg_remind_past, Toast.LENGTH_SHORT).show();
        }
        // Queues a due check, which also re-arms the alarm for the changed list.
        refreshReminders(activity);
    }

    /** Short hash of server URL and user name that identifies the playlist. */
    public static String hashPlaylistKey(String url, String user) {
        String base = url.trim().toLowerCase(Locale.ROOT);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String name = user == null ? "" : user.trim();
        // An empty URL and an empty user give "", which every caller treats as "no playlist".
        if (base.isEmpty() && name.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((base + "|" + name).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            // Keeps the first 6 digest bytes, giving 12 lowercase hex characters.
            for (int i = 0; i < 6; i++) {
                builder.append(String.format(Locale.ROOT, "%02x", digest[i]));
            }
            return builder.toString();
        } catch (Exception e) {
            // Falls back to String.hashCode in hex when SHA-256 is unavailable.
            return Integer.toHexString((base + "|" + name).hashCode());
        }
    }

    /**
     * Returns "" when nobody is logged in, when the login type is "playlist" or "single_stream",
     * or when reading the session fails; reminders then do nothing for that session.
     */
    public static String getPlaylistKey(Context context) {
        try {
            SettingsSession session = new SettingsSession(context, (byte) 1);
            if (!session.isLogged()) {
                return "";
            }
            String type = session.getLoginType();
            if (!"playlist".equals(type) && !"single_stream".equals(type)) {
                return hashPlaylistKey(session.getServerUrl(""), session.getUsername());
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Ids of this playlist's reminders that are not yet finished (state 2 excluded), for marking
     * programmes in the guide; a null context gives an empty set.
     */
    public static HashSet<String> getReminderIds(Context context) {
        HashSet<String> ids = new HashSet<>();
        if (context == null) {
            return ids;
        }
        synchronized (lock) {
            String key = getPlaylistKey(context);
            ArrayList<ReminderRecord> all = loadReminders(context);
            for (ReminderRecord r : all) {
                if (r.key.equals(key) && r.state != 2) {
                    ids.add(r.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Builds text such as "News 24 · <starts at 21:30>" using the device's 12/24-hour format. It
     * picks the "started" string once the start time has passed. A formatting failure leaves the
     * time empty.
     */
    public static String getReminderDescription(Context context, ReminderRecord record) {
        long now = nowSeconds();
        long start = record.start;
        String time = "";
        try {
            // start is in seconds, so it is scaled to milliseconds for Date.
            time = DateFormat.getTimeFormat(context).format(new Date(start * 1000L));
        } catch (Exception ignored) {
        }
        String status = start <= now
                ? context.getString(R.string.epg_remind_started, time)
                : context.getString(R.string.epg_remind_starts, time);
        String channel = record.channelName;
        String prefix = channel != null && !channel.isEmpty() ? record.channelName + " \u00b7 " : "";
        return prefix + status;
    }

    /**
     * Returns the trigger time in milliseconds, or -1 once the programme is over. The lead is
     * clamped to 0..60, and a missing end counts as start plus 30 minutes. Example: lead 2, start
     * 1000 s, end 0, now 900 s. The effective end is 2800, so the result is max((1000 − 120)·1000,
     * 900·1000) = 900000, which is already due. With now = 800 the result would be 880000, which
     * is still in the future.
     */
    public static long computeTriggerTime(int leadMinutes, long startS, long endS, long now) {
        int lead = Math.max(0, Math.min(60, leadMinutes));
        long endEffective = endS > startS ? endS : startS + 30 * 60;
        if (now >= endEffective) return -1L;
        long triggerMs = (startS - lead * 60L) * 1000;
        return Math.max(triggerMs, now * 1000);
    }

    /**
     * Keeps only records in state 0 for the given key whose trigger time is at or before now;
     * expired programmes return -1 and are skipped.
     */
    public static ArrayList<ReminderRecord> filterDueReminders(ArrayList<ReminderRecord> reminders, String key, int leadMinutes, long now) {
        ArrayList<ReminderRecord> due = new ArrayList<>();
        for (ReminderRecord record : reminders) {
            if (!record.key.equals(key) || record.state != 0) continue;
            long triggerAtMs = computeTriggerTime(leadMinutes, record.start, record.end, now);
            if (triggerAtMs >= 0 && triggerAtMs <= now * 1000) {
                due.add(record);
            }
        }
        Collections.sort(due, new ItemComparator((byte) 15));
        return due;
    }

    /**
     * Reminders count as on if the setting cannot be read.
     */
    public static boolean isRemindersEnabled(Context context) {
        try {
            return new SettingsSession(context, (byte) 1).getSettings().getBoolean("notif_epg_remind");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns the first record matching both key and id, or null.
     */
    public static ReminderRecord findReminder(String key, String id, ArrayList<ReminderRecord> list) {
        for (ReminderRecord r : list) {
            if (r.key.equals(key) && r.getId().equals(id)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Handles a "watch" tap from a notification or dialog. The extra is removed first, so the same
     * intent is not handled twice. The stored record is looked up with the current playlist key,
     * and the work is handed to the executor with the application context.
     */
    public static void handleReminderIntent(CategoriesActivity activity,
                                            Intent intent) {
        if (intent == null) return;
        if (!intent.hasExtra("z4_remind_watch")) return;
        String streamId = intent.getStringExtra("z4_remind_watch");
        intent.removeExtra("z4_remind_watch");
        if (streamId == null) return;
        ReminderRecord record;
        synchronized (lock) {
            record = findReminder(getPlaylistKey(activity), streamId, loadReminders(activity));
        }
        NotificationCenter center = NotificationCenter.instance;
        if (center != null) {
            try {
                center.markRead(streamId);
            } catch (Exception ignored) {
            }
        }
        if (record == null) {
            // No longer stored: rebuild a minimal record from the id
            // ("l.epg.<stream id>.<start>").
            String[] parts = streamId.split("\\.");
            // An id like "l.epg.123.1700" splits into four parts, with the stream id at index 2;
            // any shorter id is ignored.
            if (parts.length < 4) return;
            record = new ReminderRecord();
            record.streamId = parts[2];
        }
        Context app = activity.getApplicationContext();
        executor.execute(new ErrorRunnable(app, record, activity, (byte) 11));
    }

    /**
     * Mirrors the reminder into the notification center. It is silent, informational, valid until
     * expiresAt(), and carries a "watch live" action only when the channel name is non-empty. Any
     * failure is ignored.
     */
    public static void sendReminderEvent(Context context, ReminderRecord record) {
        NotificationCenter center = NotificationCenter.instance;
        if (center == null) return;
        try {
            JsonObject e = new JsonObject();
            e.putString("id", record.getId());
            e.putNumber("r", record.createdAt + 1);
            e.putString("t", getReminderTitle(context, record));
            e.putString("b", getReminderDescription(context, record));
            e.putString("p", "silent");
            e.putString("lv", "info");
            e.putNumber("s", nowSeconds());
            e.putNumber("e", record.expiresAt());
            e.putNumber("q", 1);
            JsonObject watch = new JsonObject();
            watch.putString("k", "live");
            // Point the watch action at the channel by name, capped at 80 chars.
            watch.putString("a", "name:" + (record.channelName.length() > 80
                    ? record.channelName.substring(0, 80) : record.channelName));
            watch.putString("l", context.getString(R.string.epg_remind_watch));
            if (!record.channelName.isEmpty()) e.putElement(watch, "act");
            // Serialised and parsed again, so the center gets a freshly parsed object rather than
            // e itself.
            center.addLocal((JsonObject) JsonParser.parse(e.toString()));
        } catch (Exception ignored) {
        }
    }

    /**
     * The local preference defaults to 2, and any other value than 0, 1, 2, 5 or 10 is replaced
     * with 2. That value goes to the settings' getInt as the default for "remind_lead", and the
     * result is returned as is; computeTriggerTime clamps it to 0..60 later.
     */
    public static int getLeadMinutes(Context context) {
        try {
            SettingsSession session = new SettingsSession(context, (byte) 1);
            RemoteOverrides settings = session.getSettings();
            int stored = ((SharedPreferences) session.preferences).getInt("remind_lead", 2);
            // Only 0, 1, 2, 5 and 10 minutes are valid lead times.
            return settings.getInt(stored != 0 && stored != 1 && stored != 2 && stored != 5 && stored != 10
                    ? 2 : stored, "remind_lead");
        } catch (Exception e) {
            return 2;
        }
    }

    public static long getJsonLong(JsonObject json, String name) {
        try {
            JsonElement value = json.get(name);
            // A missing key, a JsonNull value or any failure reading it gives 0.
            if (value != null && !(value instanceof JsonNull)) {
                return value.e();
            }
        } catch (Exception ignored) {
        }
        return 0L;
    }

    /**
     * Reads the list stored by saveReminders. Non-object entries and records fromJson rejects are
     * skipped. A parse failure yields an empty list, which the next save under the lock writes
     * back.
     */
    public static ArrayList<ReminderRecord> loadReminders(Context context) {
        Context app = context.getApplicationContext();
        String json = app.getSharedPreferences("z4_reminders", 0).getString("list", "");
        ArrayList<ReminderRecord> list = new ArrayList<>();
        if (json != null && !json.trim().isEmpty()) {
            try {
                JsonElement root = JsonParser.parse(json);
                if (root instanceof JsonArray) {
                    ArrayList elements = ((JsonArray) root).v;
                    for (Object item : elements) {
                        JsonElement element = (JsonElement) item;
                        ReminderRecord record;
                        if (element instanceof JsonObject) {
                            record = ReminderRecord.fromJson(element.getAsJsonObject());
                        } else {
                            record = null;
                        }
                        if (record != null) {
                            list.add(record);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    /**
     * Strips every character outside letters, digits, '_' and '-' from the stream id: stream "12
     * 3" with start 1700 gives "l.epg.123.1700".
     */
    public static String buildReminderId(String streamId, long start) {
        return "l.epg." + (streamId != null ? streamId.replaceAll("[^A-Za-z0-9_-]", "") : "") + "." + start;
    }

    /**
     * Puts the record back in state 1, so showDueReminder can show it later. It is used when no
     * suitable activity could show the dialog. A null context falls back to appContext, and the
     * call does nothing if that is null too.
     */
    public static void markReminderShown(Context context, ReminderRecord record) {
        Context app = context != null ? context.getApplicationContext() : appContext;
        if (app == null) return;
        synchronized (lock) {
            ArrayList<ReminderRecord> all = loadReminders(app);
            ReminderRecord r = findReminder(record.key, record.getId(), all);
            if (r != null) {
                r.state = 1;
                saveReminders(app, all);
            }
        }
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Runs on the executor. Decides how each due reminder is shown, changes its state under the
     * lock, and does the showing only after the lock is released. It ends by re-arming the alarm,
     * and a failure part way still reaches scheduleAlarm.
     */
    public static void checkDueReminders(Context context) {
        Context app = context.getApplicationContext();
        try {
            if (!isRemindersEnabled(app)) {
                // Reminders are off: scheduleAlarm clears them and cancels the alarm.
                scheduleAlarm(app);
                return;
            }
            String playlistKey = getPlaylistKey(app);
            ArrayList<ReminderRecord> dueForProcessing = new ArrayList<>();
            ArrayList<String> showTypes = new ArrayList<>();
            boolean activityPresent = false;
            Activity currentAct = (Activity) currentActivityRef.get();
            // A finishing activity counts as absent, so its reminders go to the tray or the
            // pending state.
            if (currentAct != null && !currentAct.isFinishing()) {
                // The last resumed activity may now be in the background, so the process must
                // also be in the foreground.
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                activityPresent = info.importance
                        == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
            boolean playerActive = activityPresent && NoticeManager.isPlayerActivity(currentAct);
            boolean isTvBox = DeviceUtils.isTvBox(app);
            synchronized (lock) {
                ArrayList<ReminderRecord> all = loadReminders(app);
                removeExpiredReminders(all, nowSeconds());
                if (!playlistKey.isEmpty()) {
                    ArrayList<ReminderRecord> due = filterDueReminders(all, playlistKey, getLeadMinutes(app), nowSeconds());
                    for (ReminderRecord r : due) {
                        String showType;
                        // Foreground player gives a toast and other foreground screens a dialog; a
                        // TV box in the background defers, and any other device uses the tray.
                        if (activityPresent) {
                            showType = playerActive ? "toast" : "modal";
                        } else if (isTvBox) {
                            showType = "pending";
                        } else {
                            showType = "tray";
                        }
                        // Pending records become state 1 for showDueReminder; all others become
                        // state 2 now, so a later check never shows them again.
                        r.state = "pending".equals(showType) ? 1 : 2;
                        dueForProcessing.add(r);
                        showTypes.add(showType);
                    }
                }
                // Saved even when nothing was due, so expired records pruned above are dropped
                // from storage.
                saveReminders(app, all);
            }
            for (int i = 0; i < dueForProcessing.size(); i++) {
                ReminderRecord r = (ReminderRecord) dueForProcessing.get(i);
                String type = (String) showTypes.get(i);
                sendReminderEvent(app, r);
                if ("tray".equals(type)) {
                    showTrayNotification(app, r);
                } else if ("modal".equals(type) || "toast".equals(type)) {
                    // r and type are effectively final per iteration, so each posted lambda keeps
                    // its own record and mode.
                    getMainHandler().post(() -> showReminderDialog(r, "toast".equals(type)));
                }
            }
        } catch (Exception ignored) {
        }
        scheduleAlarm(app);
    }

    /**
     * Each resume records the activity. A full due check runs at most once every 30000 ms; resumes
     * in between only re-arm the alarm.
     */
    public static void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime > 30000L) {
            lastRefreshTime = now;
            Context app = activity.getApplicationContext();
            executor.execute(() -> checkDueReminders(app));
            return;
        }
        Context app = activity.getApplicationContext();
        executor.execute(() -> scheduleAlarm(app));
    }

    /**
     * Does nothing on API 33+ without notification permission. The tap intent carries the reminder
     * id for handleReminderIntent.
     */
    public static void showTrayNotification(Context context, ReminderRecord record) {
        try {
            if (Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                return;
            }
            // Keeps request codes in a fixed high range and varies the low 16 bits by id. Two ids
            // whose hashes share those bits get the same code, and FLAG_UPDATE_CURRENT then
            // replaces the earlier intent's extras.
            int requestCode = 0x5A400000 | (record.getId().hashCode() & 0xFFFF);
            final Intent launchWatch = new Intent(context, CategoriesActivity.class);
            launchWatch.putExtra("z4_remind_watch", record.getId());
            launchWatch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent watchPi = PendingIntent.getActivity(context,
                    requestCode, launchWatch,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            boolean quiet = false;
            try {
                SettingsSession s = new SettingsSession(context, (byte) 1);
                String qh = s.getSettings().getString("notif_quiet", s.getQuietHours());
                Calendar cal = Calendar.getInstance();
                // Quiet hours are checked against minutes since midnight: 21:30 gives 21·60 + 30 =
                // 1290.
                quiet = NotificationCenter.inQuietHours(
                        cal.get(Calendar.HOUR_OF_DAY)
                                * 60 + cal.get(Calendar.MINUTE), qh);
            } catch (Exception ignored) {
            }
            b53 builder = new b53(context, "z4_reminders");
            builder.y.icon = R.drawable.ic_round_notification;
            builder.e = b53.c(getReminderTitle(context, record));
            builder.f = b53.c(getReminderDescription(context, record));
            builder.p = "reminder";
            builder.j = 1;
            builder.e(16, true);
            builder.z = quiet;
            builder.g = watchPi;
            builder.a(0, watchPi, context.getString(R.string.epg_remind_watch));
            // At least 60000 ms, otherwise the time until expiresAt(): expiry 300 s away gives
            // 300000.
            builder.v = Math.max(60_000L, (record.expiresAt() - nowSeconds()) * 1000L);
            // The same request code is passed here as for the PendingIntent.
            new v53(context).a(requestCode,
                    builder.b());
        } catch (Exception ignored) {
        }
    }

    /**
     * Walks backwards so removing an element does not shift one that has not been checked yet.
     */
    public static void removeExpiredReminders(ArrayList<ReminderRecord> list, long now) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).expiresAt() <= now) {
                list.remove(i);
            }
        }
    }

    /**
     * Re-arms the single reminder alarm. With reminders off, it clears every record and its
     * notification-center entry. Otherwise it drops expired records, and it saves only when the
     * count changed. The alarm time is the earliest trigger among state-0 records of the current
     * playlist; with none, the alarm is cancelled.
     */
    public static void scheduleAlarm(Context context) {
        try {
            Context app = context.getApplicationContext();
            String playlistKey = getPlaylistKey(app);
            long earliest = -1L;
            synchronized (lock) {
                ArrayList<ReminderRecord> all = loadReminders(app);
                int beforePrune = all.size();
                if (!isRemindersEnabled(app)) {
                    for (ReminderRecord r : all) {
                        String mirrorId = r.getId();
                        NotificationCenter center = NotificationCenter.instance;
                        if (center != null) {
                            try {
                                center.removeLocal(mirrorId);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    all.clear();
                } else {
                    // Drop reminders that have already expired.
                    removeExpiredReminders(all, nowSeconds());
                }
                if (all.size() != beforePrune) saveReminders(app, all);
                if (!playlistKey.isEmpty()) {
                    int lead = getLeadMinutes(app);
                    long now = nowSeconds();
                    for (ReminderRecord r : all) {
                        if (r.state != 0 || !r.key.equals(playlistKey)) continue;
                        long t = computeTriggerTime(lead, r.start, r.end, now);
                        if (t >= 0 && (earliest < 0 || t < earliest)) earliest = t;
                    }
                }
            }

            currentPlaylistKey = playlistKey;

            // Inexact alarm for the next due reminder only; needs no exact-alarm permission.
            AlarmManager alarm = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            if (alarm == null) return;
            // The same action, target and request code 7301 always give the same PendingIntent.
            // Setting it replaces the earlier alarm, and cancel matches it.
            Intent intent = new Intent(app.getApplicationContext(), ReminderReceiver.class)
                    .setAction("lantevik.streambox.action.Z4_REMINDER");
            PendingIntent pending = PendingIntent.getBroadcast(app.getApplicationContext(),
                    7301, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (earliest < 0) {
                alarm.cancel(pending);
            } else {
                // Fires at least 1 s from now, so an already-due trigger still gets a future time.
                alarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        Math.max(earliest, System.currentTimeMillis() + 1_000L), pending);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A null context is ignored; otherwise a due check is queued on the executor.
     */
    public static void refreshReminders(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext();
        executor.execute(() -> checkDueReminders(app));
    }

    /**
     * Removes only the last matching record and reports whether one was found.
     */
    public static boolean removeReminder(String key, String id, ArrayList<ReminderRecord> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            ReminderRecord r = list.get(i);
            if (r.key.equals(key) && r.getId().equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the whole list under "list" with short keys, which loadReminders reads back. apply()
     * stores it asynchronously, so callers hold lock around the load-modify-save.
     */
    public static void saveReminders(Context context, ArrayList<ReminderRecord> list) {
        Context app = context.getApplicationContext();
        SharedPreferences.Editor editor = app.getSharedPreferences("z4_reminders", 0).edit();
        JsonArray array = new JsonArray();
        for (ReminderRecord r : list) {
            JsonObject json = new JsonObject();
            json.putString("k", r.key);
            json.putString("sid", r.streamId);
            json.putString("ch", r.channelName);
            json.putString("cat", r.catId);
            json.putString("t", r.title);
            json.putNumber("s", r.start);
            json.putNumber("e", r.end);
            json.putNumber("r", r.createdAt);
            json.putNumber("st", r.state);
            array.g(json);
        }
        editor.putString("list", array.toString()).apply();
    }

    /**
     * Runs on the main thread. With no live activity, the record goes back to state 1. A toast is
     * shown when asked for or when a player is in front. Excluded screens also put the record back
     * to state 1. Otherwise any open reminder dialog is replaced by a new one.
     */
    public static void showReminderDialog(ReminderRecord record, boolean asToast) {
        Activity activity = (Activity) currentActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            markReminderShown(activity, record);
            return;
        }
        if (asToast || NoticeManager.isPlayerActivity(activity)) {
            Toast.makeText(activity, getReminderTitle(activity, record) + " \u00B7 "
                    + getReminderDescription(activity, record), Toast.LENGTH_LONG).show();
            return;
        }
        if (NoticeManager.isExcludedActivity(activity)) {
            markReminderShown(activity, record);
            return;
        }

        String reminderId;
        NotificationCenter center;
        try {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }

            AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog)
                    .setTitle(getReminderTitle(activity, record));
            builder.params.message = getReminderDescription(activity, record);
            final AlertDialogWrapper dialog = builder
                    .setPositiveButton(R.string.epg_remind_watch,
                            (d, w) -> {
                                Intent launchWatch = new Intent(activity, CategoriesActivity.class);
                                launchWatch.putExtra("z4_remind_watch", record.getId());
                                launchWatch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                activity.startActivity(launchWatch);
                            })
                    .setNegativeButton(R.string.epg_remind_dismiss, (d, w) -> d.dismiss())
                    .create();

            currentDialog = dialog;
            dialogActivityRef = new WeakReference<>(activity);
            dialog.setOnDismissListener(d -> dialogActivityRef = new WeakReference<>(null));
            // On TV boxes the positive button takes focus when the dialog appears, so a remote's
            // D-pad lands on "watch".
            if (DeviceUtils.isTvBox(activity)) {
                dialog.setOnShowListener(d -> {
                    android.widget.Button primary = dialog.getButton(
                            DialogInterface.BUTTON_POSITIVE);
                    if (primary != null) {
                        primary.setFocusable(true);
                        primary.setFocusableInTouchMode(true);
                        primary.requestFocus();
                    }
                });
            }
            dialog.show();
            reminderId = record.getId();
            center = NotificationCenter.instance;
        } catch (Exception e) {
            return;
        }
        // Marks the notification-center entry read only after the dialog has shown without error.
        if (center != null) {
            try {
                center.markRead(reminderId);
            } catch (Exception ignored) {
            }
        }
    }

}
