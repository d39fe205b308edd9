/*
 * A plain mutable record: fromJson reads the short keys that saveReminders writes, and getId and
 * expiresAt derive values for ReminderManager.
 */
package unnamed;

/**
 * A programme reminder of one playlist (key): the channel, the programme's title and times in
 * epoch seconds, when it was set, and its state (0 set, 1 due, 2 done).
 */
public final class ReminderRecord {
    /**
     * The string fields default to empty, so a freshly built record never holds null text.
     */
    public String key = "";
    public String streamId = "";
    public String channelName = "";
    public String catId = "";
    public String title = "";
    public long start;
    public long end;
    public int createdAt;
    public int state;
    /** What the reminder's inbox row points at (copied to Notification2.target). */
    public Object target;

    /** "l.epg.<stream id>.<start>", as ReminderManager.buildReminderId makes it. */
    public String getId() {
        // The id depends only on stream id and start, so the same programme under two playlist
        // keys gets one id, which is why removal also takes key.
        return ReminderManager.buildReminderId(streamId, start);
    }

    /** The programme's end; a missing or inverted end counts as start plus 30 minutes. */
    public long expiresAt() {
        // Example: start 1000 with end 0 gives 2800.
        return end > start ? end : start + 30 * 60;
    }

    /** Reads what ReminderManager.saveReminders wrote; null without a stream id or start. */
    public static ReminderRecord fromJson(JsonObject json) {
        ReminderRecord r = new ReminderRecord();
        r.key = ReminderManager.getJsonString(json, "k");
        r.streamId = ReminderManager.getJsonString(json, "sid");
        r.channelName = ReminderManager.getJsonString(json, "ch");
        r.catId = ReminderManager.getJsonString(json, "cat");
        r.title = ReminderManager.getJsonString(json, "t");
        r.start = ReminderManager.getJsonLong(json, "s");
        r.end = ReminderManager.getJsonLong(json, "e");
        // The casts keep only the low 32 bits of the stored long.
        r.createdAt = (int) ReminderManager.getJsonLong(json, "r");
        r.state = (int) ReminderManager.getJsonLong(json, "st");
        // fromJson never reads target, so it stays null.
        return r.streamId.isEmpty() || r.start <= 0 ? null : r;
    }
}
