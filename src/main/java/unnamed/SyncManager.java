/*
 * Keeps local lists such as favourites, recents, watched and resume in step with a remote sync
 * API. requestSync and requestSyncDelayed apply throttling, then submit SyncTask2 tasks to a
 * single-thread executor. performSync can pull server changes page by page and then pushes the
 * local change queue. Static timestamps and backoffUntil coordinate throttling across callers, and
 * handleApiResponse sets backoffUntil when rate-limited. Each profile's cursor and seeded flag
 * live in the z4_sync preferences, keyed by the profile's lineRef.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.nemosofts.utils.EncrypterUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SyncManager {

    public static volatile Context appContext;
    /**
     * A single thread, so submitted sync tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean syncing = new AtomicBoolean(false);

    public static volatile long lastPullAt;
    public static volatile long lastPushAt;
    /**
     * handleApiResponse sets this on rate limiting, and both request methods drop calls until it
     * has passed.
     */
    public static volatile long backoffUntil;  // Elapsed realtime
    public static int errorCount;

    public static final SyncLock2 syncLock = new SyncLock2((byte) 6);

    public static final DelayedPush pushRunnable = new DelayedPush((byte) 15);

    // Constants
    private static final int MAX_PUSH_BATCH = 100;
    private static final int MAX_PULL_PAGES = 20;
    /**
     * Page size sent with each pull. Together with MAX_PULL_PAGES, one sync fetches at most 20
     * pages, or 10000 items.
     */
    private static final int MAX_PULL_LIMIT = 500;
    /**
     * Unless the pull throttle is bypassed, a sync requested within 60 s of the last pull is
     * dropped.
     */
    private static final long MANUAL_PULL_SPAM_MS = 60000L;
    private static final long DELAYED_PUSH_TTC_MS = 60000L;

    // =========================================================================
    // PUBLIC API
    // =========================================================================

    public static void requestSync(Context context, boolean allowPullThrottle) {
        long now = SystemClock.elapsedRealtime();
        // allowPullThrottle=true skips the 60 s pull guard, but the backoff guard applies either
        // way. With lastPullAt 0 the guard never blocks. Example: lastPullAt 100000, now 130000
        // and the flag false give 30000 < 60000, so the call is dropped.
        if ((!allowPullThrottle && lastPullAt > 0 && now - lastPullAt < MANUAL_PULL_SPAM_MS)
                || now < backoffUntil) return;

        // Only the application context is captured by the queued task.
        Context app = context.getApplicationContext();
        try {
            // Any exception from submission, such as RejectedExecutionException, is swallowed and
            // the request is lost.
            executor.execute(new SyncTask2((byte) 3, app, true));
        } catch (Exception ignored) {}
    }

    public static void requestSyncDelayed(Context context) {
        long now = SystemClock.elapsedRealtime();

        // Respect backoff
        if (now < backoffUntil) return;

        // Reschedule if recent push
        if (lastPushAt > 0 && now - lastPushAt < DELAYED_PUSH_TTC_MS) {
            mainHandler.removeCallbacks(pushRunnable);
            // Waits out the rest of the 60 s window. For example, lastPushAt 100000 and now 140000
            // post after 20000 ms. Removing the callback first keeps at most one pending copy
            // however often this is called.
            mainHandler.postDelayed(pushRunnable, DELAYED_PUSH_TTC_MS - (now - lastPushAt));
            return;
        }

        Context app = context.getApplicationContext();
        try {
            // Submitted with false, where requestSync passes true.
            executor.execute(new SyncTask2((byte) 3, app, false));
        } catch (Exception ignored) {}
    }

    // =========================================================================
    // SYNC EXECUTION
    // =========================================================================

    public static void performSync(Context context, SettingsSession settings, FilterList p, boolean wantPull) {
        SharedPreferences sp = context.getSharedPreferences("z4_sync", Context.MODE_PRIVATE);
        // The database is closed in the finally block on every path, early returns included.
        LocalDatabase db = new LocalDatabase(context);

        try {
            ConfigHolder cfg = new ConfigHolder(settings, (byte) 2);

            if (wantPull) {
                // Recorded before the request, so a failed pull still counts toward requestSync's
                // 60 s guard.
                lastPullAt = SystemClock.elapsedRealtime();

                // Fetch server state
                JsonObject state = requestAppInfo(buildRequest(context, "sync_state", p));
                // A failed or null response ends the whole sync, so queued local changes are not
                // pushed in this run.
                if (!handleApiResponse(state, sp)) return;
                // Sync stops only when the server sends an on value other than 1; a missing on
                // field lets it continue.
                if (state.members.containsKey("on") && state.get("on").b() != 1) {
                    sp.edit().putString("err", "off").apply();
                    return;
                }

                long rev = state.members.containsKey("rev") ? state.get("rev").e() : 0L;

                String curKey = "cur_".concat((String) p.lineRef);
                String seededKey = "seeded_".concat((String) p.lineRef);
                // The stored cursor for this profile, which is 0 on the first run.
                long since = sp.getLong(curKey, 0L);
                boolean seeded = sp.getBoolean(seededKey, false);

                HashSet<String> touchedKeys = new HashSet<>();
                boolean didReset = false;

                // Pull changes if revision differs
                if (since != rev || !seeded) {
                    // Pulling happens only when the stored cursor differs from the server revision
                    // or the profile has never been seeded. For example, since 42, rev 42 and
                    // seeded true mean no pull.
                    HashMap<String, Long> localTimestamps = new HashMap<>();
                    // Include queued item timestamps to prevent overwriting pending changes
                    for (QueueItem q : db.getSyncQueue(500, (String) p.lineRef)) {
                        // Up to 500 queued entries are read. If a key appears twice, the later
                        // entry's time wins.
                        localTimestamps.put(q.mapKey(), q.time);
                    }

                    int pages = 0;
                    // At most MAX_PULL_PAGES requests are sent, because pages is incremented only
                    // after a page that reports more.
                    while (pages < MAX_PULL_PAGES) {
                        JsonObject req = buildRequest(context, "sync_pull", p);
                        // since advances with each page's cursor, so each request asks only for
                        // changes after the previous page.
                        req.putNumber("since", since);
                        req.putNumber("limit", MAX_PULL_LIMIT);

                        JsonObject pr = requestAppInfo(req);
                        if (!handleApiResponse(pr, sp)) return;

                        if (pr.members.containsKey("reset") && pr.get("reset").b() == 1) {
                            // A reset drops the keys touched by earlier pages, so seeding no
                            // longer skips them.
                            touchedKeys.clear();

                            // A reset is applied to local items at most once per sync
                            if (seeded && !didReset) {
                                // Build all items
                                ArrayList<QueueItem> items = db.buildSyncItems(System.currentTimeMillis(), cfg);

                                // Keys with queued local changes are spared, so pending edits
                                // survive the reset.
                                Set<String> inQueueKeys = localTimestamps.keySet();

                                // Filter out queued items
                                ArrayList<RemoteChange> remoteChanges = new ArrayList<>();
                                for (QueueItem o : items) {
                                    if (o == null) continue;
                                    if (inQueueKeys != null && inQueueKeys.contains(o.mapKey())) continue;

                                    // Each remaining local item gets a change built with a JSON
                                    // null payload, and changes with action 0 are left out.
                                    RemoteChange g = ChangeBuilder.create(o.kind, o.key, JsonNull.INSTANCE, cfg.config);
                                    if (g.action != 0) remoteChanges.add(g);
                                }

                                // Apply in batch
                                for (RemoteChange g : remoteChanges) {
                                    if (g == null || g.action == 0) continue;
                                    // syncSuppressed is forced true around each applyRemote call
                                    // and then restored to its prior value, which may be null.
                                    ThreadLocal<Boolean> ss = LocalDatabase.syncSuppressed;
                                    Boolean had = ss.get();
                                    ss.set(true);
                                    try { db.applyRemote(g, null); }
                                    catch (Exception handledInternally) {
                                        // Individual action failed, continue
                                    }
                                    finally {
                                        ss.set(had);
                                    }
                                }
                                // Set even when some applyRemote calls failed, so later reset
                                // pages in this sync skip this block.
                                didReset = true;
                            }
                        }

                        // Process items
                        JsonArray arr = pr.members.containsKey("items") && pr.get("items") instanceof JsonArray
                                ? (JsonArray) pr.members.get("items") : new JsonArray();
                        // A missing or non-array items field becomes an empty array, so the page
                        // still advances the cursor.
                        for (Object it : arr.v) applyRemoteItem(db, cfg, (JsonElement) it, localTimestamps, touchedKeys);

                        // A missing cursor keeps since as it was. The cursor is saved after every
                        // page, so a pull that stops midway resumes from the last completed page.
                        since = pr.members.containsKey("cursor") ? pr.get("cursor").e() : since;
                        sp.edit().putLong(curKey, since).apply();

                        // Paging ends on anything but more=1; if every page says more=1, it stops
                        // after 20 requests.
                        boolean more = pr.members.containsKey("more") && pr.get("more").b() == 1;
                        if (!more) break;
                        pages++;
                    }
                }

                // Seed local items if first sync
                if (!seeded) {
                    // Runs only on a profile's first sync. Each local item the pull did not touch
                    // is queued for push, then seeded is saved. If a pull request failed earlier,
                    // the method has already returned, seeded stays false and seeding is retried
                    // next time.
                    ArrayList<QueueItem> items = db.buildSyncItems(System.currentTimeMillis(), cfg);
                    for (QueueItem o : items) {
                        if (!touchedKeys.contains(o.mapKey())) {
                            db.queueSyncItem((String) p.lineRef, o);
                        }
                    }
                    sp.edit().putBoolean(seededKey, true).apply();
                }
            }

            // Push pending changes
            pushPendingOps(context, db, p, sp);

        } finally {
            db.close();
        }
    }

    // =========================================================================
    // HELPER METHODS
    // =========================================================================

    public static FilterList createSyncParams(SettingsSession settings) {
        // Returns null unless all of these hold: the sync flag is on, the user is logged in with
        // login type one_ui or stream, the customer id is non-empty and not "0", the user id is
        // non-empty and an app id resolves. Any exception also yields null.
        try {
            if (settings == null) return null;

            // Check feature flag first
            if (!settings.getOverrides().isEnabledOrDefault("sync",
                    ((SharedPreferences) settings.preferences).getBoolean("sync_on", false))) return null;

            // Check if user signed in
            if (settings.isLogged()) {
                String type = settings.getLoginType();
                final String one_ui = "one_ui";
                final String stream = "stream";
                if (one_ui.equals(type) || stream.equals(type)) {
                    String customerId = settings.getCustomerId();
                    String lineRef = settings.getUserId();

                    if (customerId != null && !customerId.isEmpty()
                            && !"0".equals(customerId) && !lineRef.isEmpty()) {
                        String appId = ChangeFactory.resolveAppId(settings.getUsername(), settings.getPassword());
                        return appId != null ? new FilterList(appId, customerId, lineRef, (byte) 15) : null;
                    }
                }
            }
        }catch (Exception ignored) {}
        return null;
    }

    /**
     * Safe string extraction from a JSON object.
     */
    public static String getStringField(JsonObject obj, String key) {
        // Returns "" rather than null when the field is missing or not a JsonPrimitive, so callers can
        // compare with equals directly.
        JsonElement el = (obj == null) ? null : obj.get(key);
        return (el != null && el instanceof JsonPrimitive) ? el.f() : "";
    }

    /**
     * Items that are not JsonObject are ignored. A queued local timestamp equal to or newer than the
     * remote t wins, so ties keep the local change. A missing t reads as 0, so any queued entry
     * wins.
     */
    public static void applyRemoteItem(
            LocalDatabase db,
            ConfigHolder cfg,
            JsonElement item,
            HashMap<String, Long> localT,
            HashSet<String> touched) {

        if (item == null || !(item instanceof JsonObject)) return;

        JsonObject o = item.getAsJsonObject();
        // A missing kind or key becomes an empty string, so k is at least "|".
        String kind = o.members.containsKey("kind") ? o.get("kind").f() : "";
        String key = o.members.containsKey("key") ? o.get("key").f() : "";
        long rt = o.members.containsKey("t") && o.get("t") instanceof JsonPrimitive ? o.get("t").e() : 0;

        JsonElement payload = o.get("p");
        String k = kind + "|" + key;

        // Only items with a real payload count as touched, so a null payload does not stop seeding
        // from queuing that key.
        if (payload != null && !(payload instanceof JsonNull)) touched.add(k);

        Long lt = localT.get(k);
        if (lt != null && lt >= rt) return;

        RemoteChange g = ChangeBuilder.create(kind, key, payload, cfg.config);
        // Changes with action 0 are skipped before the payload is wrapped.
        if (g.action == 0) return;

        JsonObject payloadObj = (JsonObject) ChangeFactory.wrapPayload(payload, kind).value;

        if (g.action != 0) {
            // The flag is set for the current thread only during applyRemote and restored in
            // finally, even when applyRemote throws.
            ThreadLocal<Boolean> ss = LocalDatabase.syncSuppressed;
            Boolean had = ss.get();
            ss.set(true);
            try {
                db.applyRemote(g, payloadObj);
            } catch (Exception ex) {
                // Individual action failed, continue
            } finally {
                ss.set(had);
            }
        }
    }

    /**
     * Returns null on an empty response, any exception, or a result that is not JsonObject. When
     * LANTEVIK_APP is a non-empty JsonArray, its first element is used.
     */
    public static JsonObject requestAppInfo(JsonObject data) {
        try {
            FilterList form = new FilterList((byte) 12);
            form.setType(ApiRequest.FORM);

            // URL-encode the JSON payload before Base64 encoding it
            String encoded;
            try {
                // UTF-8 is a charset every Java platform must support, so the raw fallback is not
                // expected to run.
                encoded = URLEncoder.encode(data.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encoded = data.toString();
            }
            form.addPart("data", EncrypterUtils.toBase64(encoded));

            String response = StreamUtils.request("https://sync.example/api", form.build());

            if (response.isEmpty())
                return null;

            JsonElement parsed = JsonParser.parse(response);

            // Only a top-level object is examined. For example, {"LANTEVIK_APP":[{"success":"1"}]}
            // yields the inner object, and an object value under LANTEVIK_APP is returned
            // directly.
            JsonElement dataArray = parsed instanceof JsonObject ? parsed.getAsJsonObject().get("LANTEVIK_APP") : null;

            if (dataArray != null && dataArray instanceof JsonArray && ((JsonArray) dataArray).v.size() > 0) {
                dataArray = (JsonElement) ((JsonArray) dataArray).v.get(0);
            }

            return dataArray != null && dataArray instanceof JsonObject ? dataArray.getAsJsonObject() : null;
        } catch (Exception e) {
            Objects.toString(data.get("helper_name"));
            return null;
        }
    }

    /**
     * Builds the common request envelope. helper_name carries the caller's request type, such as
     * sync_pull, next to app, platform and profile identifiers, and callers add their own fields
     * afterwards.
     */
    public static JsonObject buildRequest(Context context, String type, FilterList profile) {
        String appId = context.getPackageName();
        JsonObject o = new JsonObject();
        o.putString("helper_name", type);
        o.putString("application_id", appId);
        o.putString("platform", "android");
        o.putString("app_version", "android:76");
        o.putString("customer_id", (String) profile.customerId);
        o.putString("auth_token", (String) profile.authToken);
        o.putString("line_ref", (String) profile.lineRef);
        return o;
    }

    /**
     * Check if sync is enabled for specific kind.
     */
    public static boolean isSyncKindEnabled(
            SettingsSession settings,
            String kind) {

        // Maps each list kind to its feature flag, with the three fav kinds sharing sync_fav. Null
        // and unknown kinds are always off.
        if (kind == null) return false;

        switch (kind) {
            case "fav_live":
            case "fav_movie":
            case "fav_series":
                return settings.getOverrides().isEnabled("sync_fav");
            case "recent_live":
                return settings.getOverrides().isEnabled("sync_recent");
            case "watched":
                return settings.getOverrides().isEnabled("sync_watched");
            case "resume":
                return settings.getOverrides().isEnabled("sync_resume");
            default:
                return false;
        }
    }

    /**
     * Returns true only when success is "1". Otherwise it stores an error string under err and
     * returns false, and a null response records "network".
     */
    public static boolean handleApiResponse(JsonObject res, SharedPreferences sp) {
        String msg;
        if (res != null) {
            if ("1".equals(getStringField(res, "success"))) {
                return true;
            }
            msg = getStringField(res, "MSG");
        } else {
            msg = "network";
        }
        // Check for rate limiting
        boolean rateLim = res != null && ("429".equals(getStringField(res, "code"))
                || "1".equals(getStringField(res, "throttled")));
        // Rate limiting means code 429 or throttled 1. retry_after is clamped to 30 to 3600
        // seconds, or 60 when unparsable. For example, retry_after 5 gives 30 s, so backoffUntil
        // becomes now + 30000.
        if (res != null && rateLim) {
            long wait = 60;
            try {
                wait = Long.parseLong(getStringField(res, "retry_after"));
                wait = Math.max(30, Math.min(3600, wait));
            } catch (NumberFormatException e) {
                // Use default
            }
            backoffUntil = SystemClock.elapsedRealtime() + (wait * 1000L);
            // When rate-limited, the server's MSG is replaced by "429".
            msg = "429";
        }

        sp.edit().putString("err", msg == null ? "" : msg).apply();
        return false;
    }

    public static void pushPendingOps(
            Context context,
            LocalDatabase db,
            FilterList profile,
            SharedPreferences sp) {

        // Runs at most 10 rounds of up to MAX_PUSH_BATCH items, so one call pushes at most 1000
        // queued entries.
        for (int round = 0; round < 10; round++) {
            ArrayList<QueueItem> items = db.getSyncQueue(MAX_PUSH_BATCH, (String) profile.lineRef);
            // An empty queue ends the loop at once, and ok_at is still recorded below.
            if (items.isEmpty()) break;

            JsonObject req = buildRequest(context, "sync_push", profile);
            JsonArray ops = new JsonArray();

            for (QueueItem op : items) {
                JsonObject o = new JsonObject();
                o.putString("kind", op.kind);
                o.putString("key", op.key);
                // A queued item with no payload is sent with an explicit JSON null under p.
                if (op.payload == null) {
                    o.putElement(JsonNull.INSTANCE, "p");
                }else{
                    o.putElement(op.payload.a(),"p");
                }
                o.putNumber("t", op.time);
                ops.g(o);
            }

            req.putElement(ops,"ops");
            // Set before the request, so requestSyncDelayed's window counts from this attempt even
            // if it fails.
            lastPushAt = SystemClock.elapsedRealtime();

            JsonObject pr = requestAppInfo(req);
            // On failure the batch stays queued for a later sync, and neither ok_at nor the
            // cleared err is written.
            if (!handleApiResponse(pr, sp)) return;

            if (pr.members.containsKey("on") && pr.get("on").b() != 1) {
                sp.edit().putString("err", "off").apply();
                return;
            }

            // Remove flushed items from queue
            removeFlushedQueue(db, (String) profile.lineRef, items);

            // A short batch means the queue is drained; a full one may have more, so the loop
            // continues.
            if (items.size() < MAX_PUSH_BATCH) break;
        }

        // Reached when the queue is empty or drained, or after 10 full rounds; it records success
        // and clears err.
        sp.edit().putLong("ok_at", System.currentTimeMillis())
                .putString("err", "")
                .apply();
    }

    private static void removeFlushedQueue(
            LocalDatabase db,
            String profileId,
            ArrayList<QueueItem> flushed) {
        if (flushed.isEmpty()) return;

        SQLiteDatabase d = db.database;
        db.ensureSyncTables();

        try {
            // All deletes run in one transaction. Each delete also matches t, so an entry
            // re-queued with a newer time after this batch was read stays queued.
            d.beginTransaction();
            try {
                // Batch delete flushed items
                for (QueueItem o : flushed) {
                    d.delete("z4_sync_queue",
                            "line_ref=? AND kind=? AND item_key=? AND t=?",
                            new String[]{
                                    profileId,
                                    o.kind,
                                    o.key,
                                    String.valueOf(o.time)
                            });
                }

                d.setTransactionSuccessful();
            } finally {
                d.endTransaction();
            }
        } catch (Exception ignored) {}
    }
}
