/*
 * Keeps in-app notifications from server syncs and locally added ones, decides for each whether it
 * is shown as a modal, toast or banner, kept in the inbox, deferred or hidden, and stores
 * everything as one JSON string under "state" in a SharedPreferences. Most synchronized entry
 * points call load() first, which reads the stored JSON once. Methods that change data then call
 * prune() to drop expired items and cap sizes, save() to write back, and notifyListeners() to run
 * the registered Runnables. Per-item display history is a ShowStats keyed by id and valid only for
 * the item's current rank. Events go once per item and rank into ackQueue as "id:code" until
 * acknowledge() removes them after a successful send.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NotificationCenter {
    /**
     * Allowed "p" style values; parseItem replaces any other value with "banner".
     */
    public static final HashSet DISPLAY_STYLES = new HashSet();
    /**
     * Allowed "lv" level values; parseItem falls back to "info".
     */
    public static final HashSet LEVELS = new HashSet();
    /**
     * Allowed action kinds under "act.k"; parseItem falls back to "none".
     */
    public static final HashSet ACTIONS = new HashSet();
    /**
     * Event codes recordEvent accepts; any other code is ignored without queuing.
     */
    public static final HashSet EVENT_CODES = new HashSet();
    /**
     * A letter followed by at most 63 letters, digits, dots, underscores or hyphens, so 64
     * characters at most, which matches the 64-character cut parseItem applies before matching.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("^[A-Za-z][A-Za-z0-9._-]{0,63}$");
    public static final Pattern URL_PATTERN = Pattern.compile("^https://[^\\s\"'<>]+$", 2);
    /**
     * Captures the tag from ids such as "t.app_update.x" (group "app_update"); isHidden looks up
     * the setting "notif_t_" plus that tag.
     */
    public static final Pattern TAG_PATTERN = Pattern.compile("^t\\.([a-z_]{1,24})\\.");
    /**
     * Matches ids "t.line_expiry.<anything>.<eight digits>"; group 1 is compared with formatDate
     * output in hasExpiryForDay.
     */
    public static final Pattern EXPIRY_PATTERN = Pattern.compile("^t\\.line_expiry\\..*\\.(\\d{8})$");
    /**
     * Quiet hours as "start-end" whole hours, such as "22-7"; the 0 to 23 range is checked later
     * in inQuietHours.
     */
    public static final Pattern QUIET_PATTERN = Pattern.compile("^(\\d{1,2})-(\\d{1,2})$");

    public static volatile NotificationCenter instance;

    /**
     * Its payload is cast to SharedPreferences by load and save.
     */
    public final TypedHolder storage;

    /**
     * Server items, replaced as a whole by applySync and capped by prune.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Local items; parseItem guarantees their ids start with "l.".
     */
    public final ArrayList localItems = new ArrayList();
    /**
     * ShowStats per item id; save writes them in this map's insertion order.
     */
    public final LinkedHashMap states = new LinkedHashMap();
    /**
     * Pending "id:code" events for the server, at most 300, oldest dropped first.
     */
    public final ArrayList ackQueue = new ArrayList();
    /**
     * "id:rank" keys read by buildContext to judge whether a pinned item was already seen.
     */
    public final HashSet shownKeys = new HashSet();
    /**
     * "id:rank" keys of pinned items shown as modal or toast; onModalClosed removes the key again.
     */
    public final HashSet poppedKeys = new HashSet();
    public final ArrayList listeners = new ArrayList();

    /**
     * Server cursor from the sync reply, sent back in poll parameters only when the app version
     * matches; "0" after a full sync without one.
     */
    public String token = "";
    /**
     * Local date as yyyyMMdd to which dayCount belongs; both reset when the date changes.
     */
    public String day = "";
    public String appVersion = "";
    /**
     * At most one modal is active; selectForDisplay defers other modals until onModalClosed clears
     * this.
     */
    public Notification2 activeModal = null;
    public Notification2 activeToast = null;
    public Notification2 activeBanner = null;

    public int dayCount = 0;
    /**
     * Set to 1 once importLegacy has run, so the legacy import happens only once.
     */
    public int migrated = 0;
    public boolean loaded = false;
    /**
     * True after a full sync that brought a real token (not "0") and at least one item.
     */
    public boolean serverFlag = false;
    public boolean inAppBlocked = false;
    public boolean syncPending = false;

    /**
     * Server seconds minus local seconds, clamped to about ±400 days and added to the local clock
     * when judging server items.
     */
    public long clockSkew = 0;
    /**
     * Milliseconds of the last prompt; 0 means none yet, which lets canShowInApp return true at
     * once.
     */
    public long lastPromptTime = 0;
    public long lastSyncTime = 0;
    /**
     * Millisecond time set five minutes ahead when the server reports "busy".
     */
    public long busyUntil = 0;

    static {
        DISPLAY_STYLES.addAll(java.util.Arrays.asList("banner", "toast", "modal", "silent"));
        LEVELS.addAll(java.util.Arrays.asList("info", "success", "warning", "critical"));
        ACTIONS.addAll(java.util.Arrays.asList("none", "url", "live", "movie", "series", "screen"));
        EVENT_CODES.addAll(java.util.Arrays.asList("d", "s", "c", "x", "p"));
    }

    public NotificationCenter(TypedHolder storage, ClientInfo clientInfo) {
        this.storage = storage;
    }

    /**
     * Returns null for null or any non-object element; getString2 and getLong treat a null object
     * as missing, so callers can chain without checks.
     */
    public static JsonObject asObject(JsonElement d) {
        return d != null && (d instanceof JsonObject) ? d.getAsJsonObject() : null;
    }

    /**
     * Non-object entries and entries parseItem rejects are skipped; the rest are appended to
     * target in array order.
     */
    public static void collectItems(JsonElement source, ArrayList target, boolean local) {
        if (source == null || !(source instanceof JsonArray)) {
            return;
        }
        Iterator it = ((JsonArray) source).v.iterator();
        while (it.hasNext()) {
            JsonElement e = (JsonElement) it.next();
            JsonObject h = asObject(e);
            // An entry is parsed as local when the caller says so or its own "loc" is 1; parseItem
            // then still demands the "l." id prefix that matches that choice.
            Notification2 parsed = h != null ? parseItem(h, local || getLong(h, "loc", 0L) == 1) : null;
            if (parsed != null) {
                target.add(parsed);
            }
        }
    }

    /**
     * Returns "" for a null object, a missing or JSON-null key, or any exception; primitives give
     * their string form, arrays and objects their JSON text, cut to maxLen when maxLen is positive
     * (a 150-character title with maxLen 120 keeps the first 120).
     */
    public static String getString2(JsonObject h, String key, int maxLen) {
        if (h == null) {
            return "";
        }
        try {
            JsonElement v = h.get(key);
            if (v == null || (v instanceof JsonNull)) {
                return "";
            }
            String text;
            if (v instanceof JsonPrimitive) {
                text = v.getAsString();
            } else {
                text = v.toString();
            }
            return (maxLen > 0 && text.length() > maxLen) ? text.substring(0, maxLen) : text;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Booleans become 1 or 0; other values go through their trimmed string form, and anything
     * unparsable, empty, non-primitive or NaN gives defaultValue.
     */
    public static long getLong(JsonObject h, String key, long defaultValue) {
        if (h == null) {
            return defaultValue;
        }
        try {
            JsonElement v = h.get(key);
            if (v == null || (v instanceof JsonNull)) {
                return defaultValue;
            }
            if (!(v instanceof JsonPrimitive)) {
                return defaultValue;
            }
            JsonPrimitive jp = (JsonPrimitive) v;
            if (jp.value instanceof Boolean) {
                return jp.getAsBoolean() ? 1 : 0;
            }
            String text = jp.getAsString().trim();
            if (text.isEmpty()) {
                return defaultValue;
            }
            // Up to 18 digits Long.parseLong cannot overflow; other text is parsed as a double and
            // truncated toward zero, so "2.9" gives 2 and "1e3" gives 1000.
            if (!text.matches("^-?\\d{1,18}$")) {
                double dv = Double.parseDouble(text);
                return Double.isNaN(dv) ? defaultValue : (long) dv;
            }
            return Long.parseLong(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Maps the short wire keys to a Notification2: t title, b body, r rank, img, act, p style, lv
     * level, cat, pin, s start, e end, q quiet, blk blocked. Returns null for a bad id, a wrong
     * "l." prefix, or when title and body are both empty.
     */
    public static Notification2 parseItem(JsonObject h, boolean local) {
        if (h == null) {
            return null;
        }
        String id = getString2(h, "id", 64);
        if (!ID_PATTERN.matcher(id).matches()) {
            return null;
        }
        // Local items must use the "l." prefix and server items must not, which keeps the two id
        // spaces apart.
        if (local != id.startsWith("l.")) {
            return null;
        }
        String title = getString2(h, "t", 120);
        String body = getString2(h, "b", 1000);
        if (title.isEmpty() && body.isEmpty()) {
            return null;
        }
        Notification2 item = new Notification2();
        item.id = id;
        // Rank defaults to 1; ShowStats.count must equal it for stored history to apply.
        item.rank = (int) getLong(h, "r", 1);
        item.title = title;
        item.message = body;
        String image = getString2(h, "img", 500);
        // The image is dropped unless it is a plain https URL.
        item.image = URL_PATTERN.matcher(image).matches() ? image : "";

        JsonObject act = asObject(h.get("act"));
        // The holder keeps action kind, target and label in first, second and third.
        LoginResultHandler action = new LoginResultHandler((byte) 12);
        // Without an "act" object the kind is "none"; getString2 on a null object gives "", so the
        // label is "" too.
        String kind = act != null ? getString2(act, "k", 8) : "none";
        if (!ACTIONS.contains(kind)) {
            kind = "none";
        }
        action.first = kind;
        // The target is only read for a kind other than "none".
        action.second = "none".equals(kind) ? "" : getString2(act, "a", 500);
        action.third = getString2(act, "l", 40);
        item.action = action;

        String style = getString2(h, "p", 8);
        item.style = DISPLAY_STYLES.contains(style) ? style : "banner";
        String level = getString2(h, "lv", 8);
        item.level = LEVELS.contains(level) ? level : "info";
        // Only an exact "promo" stays promo; every other value, including empty, becomes
        // "service".
        item.category = "promo".equals(getString2(h, "cat", 8)) ? "promo" : "service";
        item.pinned = getLong(h, "pin", 0) == 1;
        item.startTime = getLong(h, "s", 0);
        item.endTime = getLong(h, "e", 0);
        // Quiet-hours deferral defaults to on for local items and off for server items, unless "q"
        // says otherwise.
        item.quiet = getLong(h, "q", local ? 1 : 0) == 1;
        item.blocked = getLong(h, "blk", 0) == 1;

        // Local items are always "service", so the promo switch never hides them.
        if (local) {
            item.category = "service";
            item.local = true;
        }
        return item;
    }

    /** Critical items first, then newest start time, then by id. */
    public static int comparePriority(Notification2 a, Notification2 b) {
        // Only the critical level is ranked; info, success and warning tie here and fall through
        // to start time and id.
        int ap = "critical".equals(a.level) ? 0 : 1;
        int bp = "critical".equals(b.level) ? 0 : 1;
        if (ap != bp) {
            return ap - bp;
        }
        if (a.startTime != b.startTime) {
            if (a.startTime > b.startTime) {
                return -1;
            }
            return 1;
        }
        return a.id.compareTo(b.id);
    }

    /**
     * Local clock in seconds without clockSkew; callers add the skew themselves for server items.
     */
    public long nowSeconds() {
        return nowMillis() / 1000;
    }

    public final long nowMillis() {
        try {
            return System.currentTimeMillis();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Override value for key, or fallback when the lookup throws.
     */
    public final int getRemoteInt(int fallback, String key) {
        try {
            return NoticeManager.appPrefs.getOverrides().getInt(fallback, key);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Returns the override string, or the literal "default" when it is absent or the lookup fails;
     * callers compare only against "on" and "off", so "default" is neither.
     */
    public final String getSetting(String key) {
        try {
            RemoteOverrides remote = NoticeManager.appPrefs.getOverrides();
            String value = remote.getString(key, null);
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            // Ignore.
        }
        return "default";
    }

    public final boolean isInAppEnabled() {
        return !"off".equals(getSetting("notif_inapp"));
    }

    /**
     * The override boolean, falling back to the stored preference (default true), must be true and
     * the string setting must not be "off"; any exception gives true.
     */
    public final boolean isPromoEnabled() {
        try {
            SettingsSession settings = NoticeManager.appPrefs;
            boolean v = settings.getOverrides().getBoolean("notif_promo", ((SharedPreferences) settings.preferences).getBoolean("notif_promo", true));
            return v && !"off".equals(getSetting("notif_promo"));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Override first, then stored preference; a value not shaped like "h-h" becomes "". Hours
     * above 23 still pass here and are rejected by inQuietHours.
     */
    public final String getQuietHours() {
        try {
            SettingsSession settings = NoticeManager.appPrefs;
            String v = settings.getOverrides().getString("notif_quiet", ((SharedPreferences) settings.preferences).getString("notif_quiet", ""));
            return (v != null && QUIET_PATTERN.matcher(v).matches()) ? v : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Server items first, then local ones, in a new list so callers can sort it without reordering
     * the stored lists.
     */
    public final ArrayList allNotifications() {
        ArrayList all = new ArrayList(items);
        all.addAll(localItems);
        return all;
    }

    /**
     * Linear scan returning the first id match, searching the server list before the local one.
     */
    public final Notification2 findById(String id) {
        if (id == null) {
            return null;
        }
        ArrayList all = allNotifications();
        int n = all.size();
        int i = 0;
        while (i < n) {
            Object obj = all.get(i);
            i++;
            Notification2 item = (Notification2) obj;
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Stored history counts only for the item's current rank: a state with count 2 for an item now
     * at rank 3 gives null, so the item looks new and unread.
     */
    public final ShowStats findState(Notification2 item) {
        ShowStats state = (ShowStats) states.get(item.id);
        return (state != null && state.count == item.rank) ? state : null;
    }

    /**
     * Replaces history from another rank with a fresh state stamped now; this drops the read and
     * gone flags, which is how a rank increase makes an item show again.
     */
    public final ShowStats getOrCreateState(Notification2 item) {
        ShowStats state = (ShowStats) states.get(item.id);
        if (state == null || state.count != item.rank) {
            state = new ShowStats();
            state.count = item.rank;
            state.timestamp = nowSeconds();
            states.put(item.id, state);
        }
        return state;
    }

    /**
     * Server items are judged on the skewed clock. With an end time the item expires at that
     * second; without one it lives 60 days (5,184,000 s) from start, so start 1,000,000 expires at
     * 6,184,000; with neither it never expires.
     */
    public final boolean isExpired(Notification2 item, long now) {
        long effectiveNow = item.local ? now : now + clockSkew;
        if (item.endTime > 0) {
            return item.endTime <= effectiveNow;
        }
        return item.startTime > 0 && item.startTime + 86400L * 60L <= effectiveNow;
    }

    /**
     * Drops expired items, caps the two lists to 60 together with server items taking precedence,
     * then trims history for ids no longer listed.
     */
    public final void prune() {
        long now = nowSeconds();
        ArrayList server = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            if (!isExpired(item, now)) {
                server.add(item);
            }
        }
        ArrayList local = new ArrayList();
        it = localItems.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            if (!isExpired(item, now)) {
                local.add(item);
            }
        }
        // Local items are sorted before trimming so the cut keeps the first ones in comparator
        // order.
        Collections.sort(local, new NotificationComparator((byte) 11));

        int cap = 60;
        if (server.size() + local.size() > cap) {
            // Example: 50 server and 20 local items leave room for 10 local ones; with 70 server
            // items Math.max gives 0 instead of a negative size.
            int localCap = Math.max(0, cap - server.size());
            local = new ArrayList(local.subList(0, localCap));
        }
        // Server items are cut in their stored order, keeping the first 60.
        if (server.size() > cap) {
            server = new ArrayList(server.subList(0, cap));
        }

        items.clear();
        items.addAll(server);
        localItems.clear();
        localItems.addAll(local);

        HashSet liveIds = new HashSet();
        it = server.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            liveIds.add(item.id);
        }
        it = local.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            liveIds.add(item.id);
        }

        // States whose id is in neither list are stale; states of listed items are never removed
        // here.
        ArrayList staleIds = new ArrayList();
        Iterator keyIt = states.keySet().iterator();
        while (keyIt.hasNext()) {
            String key = (String) keyIt.next();
            if (!liveIds.contains(key)) {
                staleIds.add(key);
            }
        }
        // Up to 60 stale states are kept; beyond that the list is sorted with KeyComparator and
        // every entry after the first 60 is removed.
        if (staleIds.size() > cap) {
            Collections.sort(staleIds, new KeyComparator(this, (byte) 2));
            int idx = cap;
            while (idx < staleIds.size()) {
                states.remove(staleIds.get(idx));
                idx++;
            }
        }
    }

    /**
     * Hours become minutes since midnight; equal ends mean no quiet window and the end hour is
     * exclusive. "9-17" covers 540 to 1019. "22-7" wraps midnight: 1410 (23:30) and 419 (06:59)
     * are quiet, 420 (07:00) is not.
     */
    public static boolean inQuietHours(int minuteNow, String quietHours) {
        String q = quietHours != null ? quietHours : "";
        Matcher m = QUIET_PATTERN.matcher(q);
        if (!m.matches()) {
            return false;
        }
        int start = Integer.parseInt(m.group(1));
        int end = Integer.parseInt(m.group(2));
        if (start > 23 || end > 23) {
            return false;
        }
        int startMinutes = start * 60;
        int endMinutes = end * 60;
        if (startMinutes == endMinutes) {
            return false;
        }
        if (startMinutes < endMinutes) {
            return minuteNow >= startMinutes && minuteNow < endMinutes;
        }
        return minuteNow >= startMinutes || minuteNow < endMinutes;
    }

    /**
     * Builds yyyyMMdd from Calendar fields 1 (year), 2 (month, zero-based, hence +1) and 5 (day of
     * month), padding month and day to two digits, so the fifth of March gives month "03" and day
     * "05". A four-digit year gives the eight characters EXPIRY_PATTERN and the 8-character day
     * fields expect.
     */
    public static String formatDate(long millis, TimeZone zone) {
        TimeZone tz = zone != null ? zone : TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(tz, Locale.ROOT);
        calendar.setTimeInMillis(millis);
        return "" + calendar.get(1)
                + ((calendar.get(2) + 1) < 10 ? "0" : "") + (calendar.get(2) + 1)
                + (calendar.get(5) < 10 ? "0" : "") + calendar.get(5);
    }

    /**
     * Only ids beginning "t.<tag>." can be switched off, by setting "notif_t_<tag>" to "off"; null
     * items and other ids are never hidden here.
     */
    public final boolean isHidden(Notification2 item) {
        String tag = "";
        if (item != null) {
            Matcher m = TAG_PATTERN.matcher(item.id);
            if (m.find()) {
                tag = m.group(1);
            }
        }
        return !tag.isEmpty() && "off".equals(getSetting("notif_t_" + tag));
    }

    /**
     * True when the item was read or dismissed at its current rank.
     */
    public final synchronized boolean isRead(Notification2 item) {
        ShowStats state = item != null ? findState(item) : null;
        return state != null && (state.read || state.gone);
    }

    /**
     * Each code is recorded once per item and rank: label collects the codes seen, so after
     * delivery and a show it is "ds" and a second "s" queues nothing. A new rank brings a fresh
     * state, so its events are queued again.
     */
    public final void recordEvent(Notification2 item, String code) {
        if (item == null || !EVENT_CODES.contains(code)) {
            return;
        }
        ShowStats state = getOrCreateState(item);
        if (state.label.contains(code)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(state.label);
        sb.append(code);
        state.label = sb.toString();
        String entry = item.id + ":" + code;
        ackQueue.add(entry);
        while (ackQueue.size() > 300) {
            ackQueue.remove(0);
        }
    }

    /**
     * Counts the show toward the daily cap: modal and toast shows always count, while a banner
     * counts only the first time it is shown on a given day, so showing the same banner twice in a
     * day adds 1.
     */
    public final void markShown(Notification2 item, String style) {
        ShowStats state = getOrCreateState(item);
        String key = formatDate(nowMillis(), TimeZone.getDefault());
        if (!key.equals(day)) {
            day = key;
            dayCount = 0;
        }
        if (!"banner".equals(style) || !key.equals(state.shownDay)) {
            dayCount++;
        }
        state.shownDay = key;
        state.timestamp = nowSeconds();
        // Popped is what decide later uses to keep a non-pinned modal or toast from popping again;
        // pinned items are tracked through poppedKeys instead.
        if (!"banner".equals(style)) {
            state.popped = true;
            if (item.pinned) {
                poppedKeys.add(item.id + ":" + item.rank);
            }
        }
        recordEvent(item, "s");
    }

    /**
     * Collects the inputs decide needs; the daily counter is reset on a date change first, the
     * same way markShown does, so dayShown never carries over from yesterday.
     */
    public final DeliveryContext buildContext(Notification2 item, boolean modalBusy) {
        String key = formatDate(nowMillis(), TimeZone.getDefault());
        if (!key.equals(day)) {
            day = key;
            dayCount = 0;
        }

        DeliveryContext ctx = new DeliveryContext();
        // Server items use the server's clock so their start and end times compare in server time.
        ctx.now = item.local ? nowSeconds() : nowSeconds() + clockSkew;
        ctx.promoEnabled = isPromoEnabled();

        boolean dnd = false;
        try {
            SettingsSession settings = NoticeManager.appPrefs;
            dnd = settings.getOverrides().getBoolean("notif_dnd", ((SharedPreferences) settings.preferences).getBoolean("notif_dnd", false));
        } catch (Exception e) {
            // Ignore.
        }
        ctx.dnd = dnd;

        String quietHours = getQuietHours();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowMillis());
        // Calendar fields 11 and 12 are hour of day and minute, giving minute of day: 22:15
        // becomes 1335.
        int minuteNow = (calendar.get(11) * 60) + calendar.get(12);
        ctx.quietNow = inQuietHours(minuteNow, quietHours);

        boolean overPlayer = false;
        try {
            Activity w = (Activity) NoticeManager.currentActivity.get();
            overPlayer = w != null && NoticeManager.isPlayerActivity(w);
        } catch (Exception e2) {
            // Ignore.
        }
        ctx.overPlayer = overPlayer;

        ctx.overPlayerSetting = getSetting("notif_over_player");
        ctx.modalAllowed = !"off".equals(getSetting("notif_modal"));
        ctx.bannerAllowed = !"off".equals(getSetting("notif_banner"));
        ctx.toastAllowed = !"off".equals(getSetting("notif_toast"));

        int dailyCap = getRemoteInt(3, "notif_max_day");
        // Remote "notif_max_day" with default 3, capped at 20; a negative value gives 3, so 50
        // becomes 20 and 0 lets only critical items and same-day banner repeats through.
        ctx.maxPerDay = dailyCap >= 0 ? Math.min(20, dailyCap) : 3;
        ctx.dayShown = dayCount;
        ctx.dayKey = key;
        // Busy when the caller says so or a modal is already active.
        ctx.modalBusy = modalBusy || activeModal != null;
        ctx.stats = findState(item);
        ctx.shownBefore = shownKeys.contains(item.id + ":" + item.rank);
        ctx.poppedBefore = poppedKeys.contains(item.id + ":" + item.rank);
        return ctx;
    }

    /**
     * Returns "hidden", "defer", "inbox" or the style to show ("modal", "toast", "banner"); the
     * checks run in a fixed order and the first that applies wins. Example: a non-critical modal
     * with dayShown 3 and maxPerDay 3 gives "inbox"; the same item as critical while a modal is
     * busy gives "defer".
     */
    public static String decide(Notification2 item, DeliveryContext q) {
        ShowStats state = q.stats;
        long now = q.now;
        if ((item.endTime > 0 && item.endTime <= now) || (state != null && state.gone) || ("promo".equals(item.category) && !q.promoEnabled)) {
            return "hidden";
        }
        // Items starting more than 60 seconds ahead wait; the slack absorbs small clock
        // differences.
        if (item.startTime > 0 && item.startTime > now + 60) {
            return "defer";
        }
        if ("silent".equals(item.style)) {
            return "inbox";
        }
        // Pinned items count as seen only through the "id:rank" key sets; others when read,
        // clicked, or popped as a non-banner style, so a banner keeps showing until it is read.
        boolean alreadySeen = item.pinned
                ? (q.shownBefore || q.poppedBefore)
                : (state != null && (state.read || state.clicked || (state.popped && !"banner".equals(item.style))));
        if (alreadySeen || q.dnd) {
            return "inbox";
        }
        if (q.quietNow && item.quiet) {
            return "defer";
        }

        String style = item.style;
        // Over the player: setting "on" turns everything into a toast, "off" defers everything,
        // and any other value lets only critical items through, as toasts.
        if (q.overPlayer) {
            if ("on".equals(q.overPlayerSetting)) {
                style = "toast";
            } else if ("off".equals(q.overPlayerSetting) || !"critical".equals(item.level)) {
                return "defer";
            } else {
                style = "toast";
            }
        }

        // Disabled styles step down in sequence, so a modal with both modal and banner switched
        // off ends in the inbox.
        if ("modal".equals(style) && !q.modalAllowed) {
            style = "banner";
        }
        if ("banner".equals(style) && !q.bannerAllowed) {
            style = "inbox";
        }
        if ("toast".equals(style) && !q.toastAllowed) {
            style = "inbox";
        }
        if ("inbox".equals(style)) {
            return "inbox";
        }

        // A banner already shown today for this item is exempt from the daily cap, matching
        // markShown, which does not count such repeats.
        boolean todayBanner = state != null && q.dayKey.equals(state.shownDay) && "banner".equals(style);
        if (!"critical".equals(item.level) && !todayBanner && q.dayShown >= q.maxPerDay) {
            return "inbox";
        }
        if ("modal".equals(style) && q.modalBusy) {
            return "defer";
        }
        return style;
    }

    /**
     * Builds raw local-item JSON for addLocal or addAndShow; both arguments are epoch seconds. The
     * id carries the license date as yyyyMMdd, while the rank is today's yyyyMMdd as a number, so
     * each new day gives a new rank, fresh history and another chance to pop up.
     */
    public static JsonObject buildExpiryNotification(long licenseDay, long today, String title, String body) {
        JsonObject h = new JsonObject();
        h.putString("id", "l.exp." + formatDate(licenseDay * 1000L, TimeZone.getDefault()));
        h.putNumber("r", Long.parseLong(formatDate(today * 1000L, TimeZone.getDefault())));
        h.putString("t", title);
        h.putString("b", body);
        h.putString("p", "modal");
        // Critical once the license day is today or past, otherwise warning.
        h.putString("lv", licenseDay - today <= 0 ? "critical" : "warning");
        h.putNumber("s", today);
        h.putNumber("e", 0);
        h.putNumber("q", 1);
        return h;
    }

    /**
     * Clears syncPending on every reply; only on success are the sent entries removed, one
     * occurrence each, and entries queued meanwhile stay for the next send.
     */
    public final synchronized void acknowledge(ArrayList used, boolean ok) {
        syncPending = false;
        if (ok) {
            Iterator it = used.iterator();
            while (it.hasNext()) {
                String entry = (String) it.next();
                ackQueue.remove(entry);
            }
            save();
        }
    }

    /**
     * Looks only at server items with line-expiry ids and accepts either the local or the UTC date
     * of the timestamp, so a zone difference near midnight still matches.
     */
    public final synchronized boolean hasExpiryForDay(long timestamp) {
        load();
        long millis = timestamp * 1000L;
        String localDate = formatDate(millis, TimeZone.getDefault());
        String utcDate = formatDate(millis, TimeZone.getTimeZone("UTC"));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            Matcher m = EXPIRY_PATTERN.matcher(item.id);
            if (m.matches() && (m.group(1).equals(localDate) || m.group(1).equals(utcDate))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs once per instance; loaded is set before parsing, so a missing, corrupt or wrong-version
     * blob is not read again and the fields keep their defaults.
     */
    public final void load() {
        if (loaded) {
            return;
        }
        loaded = true;

        JsonObject h = null;
        try {
            String raw = ((SharedPreferences) storage.payload).getString("state", "");
            if (raw != null && !raw.isEmpty()) {
                h = asObject(JsonParser.parse(raw));
            }
        } catch (Exception e) {
            // Ignore.
        }

        // Only format version 1 is read; save always writes 1.
        if (h == null || getLong(h, "v", 0) != 1) {
            return;
        }

        token = getString2(h, "c", 16);
        collectItems(h.get("items"), items, false);
        collectItems(h.get("local"), localItems, true);

        // Stored state keys map to fields: r to count, pop to popped, dis to clicked, ak to label
        // and at to timestamp; non-object entries are skipped.
        JsonObject stateMap = asObject(h.get("st"));
        if (stateMap != null) {
            Iterator it = stateMap.members.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                JsonObject part = asObject((JsonElement) entry.getValue());
                if (part == null) {
                    continue;
                }
                ShowStats state = new ShowStats();
                state.count = (int) getLong(part, "r", 0);
                state.read = getLong(part, "read", 0) == 1;
                state.popped = getLong(part, "pop", 0) == 1;
                state.clicked = getLong(part, "dis", 0) == 1;
                state.gone = getLong(part, "gone", 0) == 1;
                state.shownDay = getString2(part, "shownDay", 8);
                state.label = getString2(part, "ak", 8);
                state.timestamp = getLong(part, "at", 0);
                states.put((String) entry.getKey(), state);
            }
        }

        day = getString2(h, "day", 8);
        dayCount = (int) getLong(h, "dayN", 0);

        // Only primitive entries are restored to the queue, as their string form.
        JsonElement queueElement = h.get("ackQ");
        if (queueElement != null && (queueElement instanceof JsonArray)) {
            Iterator it = ((JsonArray) queueElement).v.iterator();
            while (it.hasNext()) {
                JsonElement entry = (JsonElement) it.next();
                if (entry instanceof JsonPrimitive) {
                    ackQueue.add(entry.getAsString());
                }
            }
        }

        serverFlag = getLong(h, "srv", 0) == 1;
        clockSkew = getLong(h, "skew", 0);
        migrated = (int) getLong(h, "mig", 0);
        appVersion = getString2(h, "appv", 24);
    }

    /**
     * Writes every field load reads, under the same keys and with version 1; any exception is
     * swallowed, leaving the previously stored string in place.
     */
    public final void save() {
        try {
            JsonObject h = new JsonObject();
            h.putNumber("v", 1);
            h.putString("c", token);

            JsonArray active = new JsonArray();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Notification2 item = (Notification2) it.next();
                active.g(item.toJson());
            }
            h.putElement(active, "items");

            JsonArray localList = new JsonArray();
            it = localItems.iterator();
            while (it.hasNext()) {
                Notification2 item = (Notification2) it.next();
                localList.g(item.toJson());
            }
            h.putElement(localList, "local");

            JsonObject stMap = new JsonObject();
            Iterator keyIt = states.keySet().iterator();
            while (keyIt.hasNext()) {
                String key = (String) keyIt.next();
                ShowStats state = (ShowStats) states.get(key);
                // Each state's toEvent() text is parsed back into an element so it nests as an
                // object rather than a string.
                JsonElement stH = JsonParser.parse(state.toEvent().toString());
                stMap.putElement(stH, key);
            }
            h.putElement(stMap, "st");
            h.putString("day", day);
            h.putNumber("dayN", dayCount);

            JsonArray queue = new JsonArray();
            it = ackQueue.iterator();
            while (it.hasNext()) {
                String entry = (String) it.next();
                queue.v.add(entry == null ? JsonNull.INSTANCE : new JsonPrimitive(entry));
            }
            h.putElement(queue, "ackQ");
            h.putNumber("srv", serverFlag ? 1 : 0);
            h.putNumber("skew", clockSkew);
            h.putNumber("mig", migrated);
            h.putString("appv", appVersion);
            ((SharedPreferences) storage.payload).edit().putString("state", h.toString()).apply();
        } catch (Exception e) {
            // Ignore.
        }
    }

    /**
     * Turns a comma-separated list of "id:number" pairs into states keyed "a" plus the id, marked
     * read and clicked, with the number clamped to int range as the rank count. "12:3, 40:1" gives
     * "a12" with count 3 and "a40" with count 1; existing keys are kept and only the first 200
     * parts are examined.
     */
    public final synchronized void importLegacy(String legacy) {
        load();
        if (migrated == 1) {
            return;
        }
        long now = nowSeconds();
        if (legacy != null && !legacy.isEmpty()) {
            String[] parts = legacy.split(",");
            Pattern entryPattern = Pattern.compile("^(\\d{1,10}):(\\d{1,12})$");
            int i = 0;
            while (i < parts.length && i < 200) {
                Matcher m = entryPattern.matcher(parts[i].trim());
                if (m.matches() && !states.containsKey("a" + m.group(1))) {
                    ShowStats state = new ShowStats();
                    state.count = (int) Math.min(2147483647L, Long.parseLong(m.group(2)));
                    state.read = true;
                    state.clicked = true;
                    state.timestamp = now;
                    states.put("a" + m.group(1), state);
                }
                i++;
            }
        }
        // Set and saved even when the input was empty or invalid, so the import never runs twice.
        migrated = 1;
        save();
    }

    public final synchronized boolean isServerReady() {
        load();
        return isInAppEnabled() && serverFlag;
    }

    /**
     * Parameters keep insertion order. The app version is cut to 24 characters like the stored
     * one, and any language that is not two letters after lowercasing becomes "en": "FR" gives
     * "fr", "en-us" gives "en".
     */
    public final synchronized LinkedHashMap buildPollParams(PollRequest request) {
        load();
        LinkedHashMap params = new LinkedHashMap();
        params.put("helper_name", "notif_poll");
        params.put("application_id", request.appId != null ? request.appId : "");
        params.put("platform", "android");
        params.put("device_id", request.deviceId != null ? request.deviceId : "");
        String appv = request.appVersion;
        if (appv.length() > 24) {
            appv = appv.substring(0, 24);
        }
        params.put("appv", appv);

        String lang = request.language;
        if (lang == null) {
            lang = "en";
        } else {
            lang = lang.toLowerCase(Locale.ROOT);
        }
        if (!lang.matches("^[a-z]{2}$")) {
            lang = "en";
        }
        params.put("lang", lang);
        // The token is sent only when it was stored for this same app version; otherwise an empty
        // cursor is sent.
        params.put("c", request.appVersion.equals(appVersion) ? token : "");
        params.put("tz", String.valueOf(request.timezoneOffset));
        params.put("qh", getQuietHours());

        boolean dnd = false;
        try {
            SettingsSession settings = NoticeManager.appPrefs;
            dnd = settings.getOverrides().getBoolean("notif_dnd", ((SharedPreferences) settings.preferences).getBoolean("notif_dnd", false));
        } catch (Exception e) {
            // Ignore.
        }
        params.put("dnd", dnd ? "1" : "0");
        params.put("promo", isPromoEnabled() ? "1" : "0");
        params.put("push", request.push ? "1" : "0");

        int last = request.lastIndex;
        // Values below -1 are clamped to -1.
        params.put("lx", String.valueOf(last < -1 ? -1 : last));

        // Customer credentials go only with a non-empty customer id other than "0" and a non-empty
        // auth token.
        if (request.customerId != null && !request.customerId.isEmpty() && !"0".equals(request.customerId) && !request.authToken.isEmpty()) {
            params.put("customer_id", request.customerId);
            params.put("auth_token", request.authToken);
        }
        if (request.iptvId != null && !request.iptvId.isEmpty() && !"0".equals(request.iptvId)) {
            params.put("iptv_id", request.iptvId);
        }
        return params;
    }

    /**
     * Walks all items in comparator order and takes the first modal and first toast whose slot is
     * free; later candidates only set deferred. Shows marked in the loop raise dayCount, which
     * buildContext reads for the next items, so an earlier show counts against later ones in the
     * same pass.
     */
    public final synchronized PollResult selectForDisplay(boolean forcePoll, boolean modalBusy) {
        load();
        PollResult result = new PollResult((byte) 11);
        ArrayList list = allNotifications();
        Collections.sort(list, new NotificationComparator((byte) 10));
        boolean changed = false;
        Notification2 bannerCandidate = null;

        Iterator it = list.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            String action = isHidden(item) ? "hidden" : decide(item, buildContext(item, modalBusy));

            if ("defer".equals(action)) {
                result.deferred = true;
            } else if ("modal".equals(action)) {
                if (activeModal != null) {
                    result.deferred = true;
                } else {
                    activeModal = item;
                    markShown(item, "modal");
                    result.modal = item;
                    changed = true;
                }
            } else if ("toast".equals(action)) {
                if (activeToast != null) {
                    result.deferred = true;
                } else {
                    activeToast = item;
                    markShown(item, "toast");
                    result.toast = item;
                    changed = true;
                }
            } else if ("banner".equals(action) && bannerCandidate == null && forcePoll) {
                if (activeBanner == null || !activeBanner.id.equals(item.id) || activeBanner.rank != item.rank) {
                    markShown(item, "banner");
                    changed = true;
                }
                bannerCandidate = item;
            }
        }

        // Without forcePoll no banner is picked, so the active banner is cleared.
        activeBanner = bannerCandidate;
        result.banner = bannerCandidate;
        if (changed) {
            save();
        }
        return result;
    }

    /** Clears the active modal once it is closed, so it may pop up again while unread. */
    public final synchronized void onModalClosed(String id) {
        Notification2 modal = activeModal;
        if (modal != null && modal.id.equals(id)) {
            // An unread modal loses its popped flag so decide may pop it again; the pinned key is
            // removed either way.
            ShowStats state = findState(activeModal);
            if (state != null && !state.read) {
                state.popped = false;
            }
            poppedKeys.remove(activeModal.id + ":" + activeModal.rank);
            activeModal = null;
        }
    }

    /** Adds or replaces a server item, keeping whichever has the higher rank. */
    public final Notification2 mergeItem(Notification2 item, boolean markRead) {
        synchronized (this) {
            load();
            // Only server items are merged; a local item leaves everything untouched and null is
            // returned.
            if (!item.local) {
                Notification2 existing = findById(item.id);
                if (existing != null) {
                    // A stored copy with the same or higher rank is kept and returned instead of
                    // the argument.
                    if (existing.rank >= item.rank) {
                        item = existing;
                    } else {
                        items.remove(existing);
                        items.add(item);
                    }
                } else {
                    items.add(item);
                }
                // An item with no history at its rank gets a fresh state and a delivery event;
                // markRead then adds read and a "p" event.
                if (findState(item) == null) {
                    getOrCreateState(item);
                    recordEvent(item, "d");
                }
                if (markRead) {
                    getOrCreateState(item).read = true;
                    recordEvent(item, "p");
                }
                prune();
                save();
                notifyListeners();
                return item;
            }
        }
        return null;
    }

    /**
     * Sets read once per rank, recording "s"; an unknown id or an already read item changes
     * nothing and saves nothing.
     */
    public final synchronized void markRead(String id) {
        load();
        Notification2 item = findById(id);
        if (item == null) {
            return;
        }
        ShowStats state = getOrCreateState(item);
        if (!state.read) {
            state.read = true;
            recordEvent(item, "s");
            save();
            notifyListeners();
        }
    }

    /**
     * Dismissal sets gone, clicked and read and records "x". Local items are also removed from
     * their list; server items stay listed but gone keeps them out of decide and the inbox.
     */
    public final synchronized void markDismissed(String id) {
        load();
        Notification2 item = findById(id);
        if (item == null) {
            return;
        }
        ShowStats state = getOrCreateState(item);
        state.gone = true;
        state.clicked = true;
        state.read = true;
        recordEvent(item, "x");
        if (item.local) {
            localItems.remove(item);
        }
        save();
        notifyListeners();
    }

    /**
     * Adds the local item, then counts it as a modal show unless it already popped at this rank,
     * and marks it read either way; it does not set activeModal.
     */
    public final synchronized void addAndShow(JsonObject item) {
        if (!addLocal(item)) {
            return;
        }
        // The id is cut to 64 characters the same way parseItem cuts it, so the lookup finds the
        // stored item.
        Notification2 notification = findById(getString2(item, "id", 64));
        if (notification != null) {
            ShowStats state = getOrCreateState(notification);
            if (!state.popped) {
                markShown(notification, "modal");
            }
            state.read = true;
            save();
            notifyListeners();
        }
    }

    /**
     * Returns false when parsing fails. A missing start time becomes now, so the 60-day lifespan
     * in isExpired starts at insertion; an entry with the same id is replaced rather than
     * duplicated.
     */
    public final synchronized boolean addLocal(JsonObject raw) {
        load();
        Notification2 item = parseItem(raw, true);
        if (item == null) {
            return false;
        }
        if (item.startTime == 0) {
            item.startTime = nowSeconds();
        }
        int i = 0;
        while (i < localItems.size()) {
            if (((Notification2) localItems.get(i)).id.equals(item.id)) {
                localItems.remove(i);
                break;
            }
            i++;
        }
        localItems.add(item);
        if (findState(item) == null) {
            getOrCreateState(item);
            recordEvent(item, "d");
        }
        prune();
        save();
        notifyListeners();
        return true;
    }

    /**
     * Walks backwards so removing an entry does not skip the next; every match is removed and
     * nothing is saved when none matched.
     */
    public final synchronized void removeLocal(String id) {
        load();
        boolean removed = false;
        int i = localItems.size() - 1;
        while (i >= 0) {
            if (((Notification2) localItems.get(i)).id.equals(id)) {
                localItems.remove(i);
                removed = true;
            }
            i--;
        }
        if (removed) {
            save();
            notifyListeners();
        }
    }

    /**
     * Accepts the reply object alone or as the first element of an array. A reply without
     * "success" of "1" changes only the token or busyUntil; "same" of 1 keeps the current list;
     * otherwise the item list is replaced.
     */
    public final synchronized SyncResult applySync(JsonElement raw, String appVersion2) {
        load();
        SyncResult out = new SyncResult();
        out.extra = "";

        JsonObject r;
        if (raw != null && (raw instanceof JsonArray) && ((JsonArray) raw).v.size() > 0) {
            r = asObject((JsonElement) ((JsonArray) raw).v.get(0));
        } else {
            r = asObject(raw);
        }
        if (r == null) {
            return out;
        }
        if (!"1".equals(getString2(r, "success", 4))) {
            String error = getString2(r, "MSG", 40);
            if ("Invalid c".equals(error)) {
                token = "";
                save();
            } else if ("busy".equals(error)) {
                // 300000 ms is five minutes from now.
                busyUntil = nowMillis() + 300000;
            }
            return out;
        }

        out.success = true;
        out.extra = getString2(r, "ext", 64);
        long serverNow = getLong(r, "now", 0);
        if (serverNow > 0) {
            // Skew is server minus local seconds, clamped to ±34,560,000 s (400 days): a server
            // 1000 s ahead gives 1000.
            clockSkew = Math.max(-86400L * 400L, Math.min(86400L * 400L, serverNow - nowSeconds()));
        }

        if (getLong(r, "same", 0) == 1) {
            save();
            return out;
        }

        JsonElement payload = r.get("items");
        if (payload != null && (payload instanceof JsonArray)) {
            ArrayList serverItems = new ArrayList();
            HashSet ids = new HashSet();
            Iterator it = ((JsonArray) payload).v.iterator();
            while (it.hasNext()) {
                JsonElement e = (JsonElement) it.next();
                // At most 30 server items are taken from the reply.
                if (serverItems.size() >= 30) {
                    break;
                }
                Notification2 item = parseItem(asObject(e), false);
                // HashSet.add returns false for a repeated id, so the first occurrence wins.
                if (item != null && ids.add(item.id)) {
                    serverItems.add(item);
                }
            }
            String c = getString2(r, "c", 16);
            token = c.isEmpty() ? "0" : c;

            items.clear();
            items.addAll(serverItems);
            serverFlag = !"0".equals(token) && !serverItems.isEmpty();
            // Stored with the same 24-character cut used in buildPollParams, so the token is later
            // sent for this version.
            appVersion = appVersion2.length() > 24 ? appVersion2.substring(0, 24) : appVersion2;

            Iterator si = serverItems.iterator();
            while (si.hasNext()) {
                Notification2 item = (Notification2) si.next();
                if (findState(item) == null) {
                    getOrCreateState(item);
                    recordEvent(item, "d");
                }
            }
            prune();
            save();
            notifyListeners();
            return out;
        }

        // A successful reply with neither "same" nor an "items" array is reported as not
        // successful, with skew and extra already set.
        out.success = false;
        return out;
    }

    public final synchronized Notification2 pendingUpdate() {
        load();
        // Returns nothing unless the stored app version equals this exact string.
        if (!"android:76".equals(appVersion)) {
            return null;
        }
        long now = nowSeconds();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            // The first server item with the app-update prefix that is not expired, hidden or
            // dismissed at its rank is returned.
            if (item.id.startsWith("t.app_update.") && !isExpired(item, now) && !isHidden(item)) {
                ShowStats state = findState(item);
                if (state == null || !state.gone) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 3 for a pending blocked update, 2 for a pending update, 1 when no update item is pending but
     * canUpdate is set and versionCode is above 76, otherwise 0.
     */
    public final synchronized int getAppUpdateStatus(int versionCode, boolean canUpdate) {
        load();
        Notification2 update = pendingUpdate();
        if (update != null) {
            return update.blocked ? 3 : 2;
        }
        return canUpdate && versionCode > 76 ? 1 : 0;
    }

    /** Items for the inbox list: not dismissed, expired, hidden or scheduled for later. */
    public final synchronized ArrayList inboxItems() {
        load();
        ArrayList list = new ArrayList();
        long now = nowSeconds();
        boolean promoEnabled = isPromoEnabled();
        Iterator it = allNotifications().iterator();
        while (it.hasNext()) {
            Notification2 item = (Notification2) it.next();
            ShowStats state = findState(item);
            if ((state != null && state.gone) || isExpired(item, now) || isHidden(item) || ("promo".equals(item.category) && !promoEnabled)) {
                continue;
            }
            long start = item.startTime;
            // Same 60-second future window that makes decide return "defer"; unlike decide, read
            // items stay in this list.
            if (start > 0 && start > (item.local ? now : clockSkew + now) + 60) {
                continue;
            }
            list.add(item);
        }
        Collections.sort(list, new NotificationComparator((byte) 10));
        return list;
    }

    /**
     * Returns true until a prompt time is recorded; afterwards the gap is one minute with
     * attachPusher, else the remote "notif_inapp" minutes (default 15) clamped to 5..120, so 3
     * becomes five minutes (300000 ms) and 0 or below becomes 15.
     */
    public final synchronized boolean canShowInApp(boolean attachPusher) {
        load();
        if (!isInAppEnabled() || inAppBlocked) {
            return false;
        }
        long now = nowMillis();
        if (lastPromptTime == 0) {
            return true;
        }
        long interval = 60000L;
        if (!attachPusher) {
            int minutes = getRemoteInt(15, "notif_inapp");
            interval = 60000L * Math.max(5, Math.min(120, minutes > 0 ? minutes : 15));
        }
        return now - lastPromptTime >= interval;
    }

    /**
     * A listener already registered (by equals) is not added twice.
     */
    public final synchronized void addListener(Runnable listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Runs over a copy so a listener that registers another does not disturb the loop, and an
     * exception in one listener does not stop the rest.
     */
    public final void notifyListeners() {
        ArrayList copy = new ArrayList(listeners);
        Iterator it = copy.iterator();
        while (it.hasNext()) {
            Runnable listener = (Runnable) it.next();
            try {
                listener.run();
            } catch (Exception e) {
                // Ignore.
            }
        }
    }
}
