/*
 * Mutable record of one notice whose defaults make a fresh one an info banner in the service
 * category with action kind none. toJson writes each field under a short key and nests the action
 * as its own object.
 */
package unnamed;

/**
 * One notice of the notification center, as parseItem reads it, or an inbox row. action holds the action kind
 * (first), its argument (second) and the button label (third).
 */
public final class Notification2 {
    public String id = "";
    public int rank = 1;
    public String title = "";
    public String message = "";
    public String image = "";
    /**
     * The three action slots are set to strings in the constructor; toJson casts each back to
     * String, so a value of another type there throws ClassCastException.
     */
    public LoginResultHandler action = new LoginResultHandler((byte) 12);
    public String style = "banner";
    public String level = "info";
    public String category = "service";
    public boolean pinned;
    public long startTime;
    public long endTime;
    public boolean quiet;
    public boolean blocked;
    public boolean local;
    /** Inbox rows: where the row comes from (keys the row id), whether it is an EPG reminder, and its target. */
    public String source = "notice";
    public boolean reminder;
    public Object target;

    public Notification2() {
        action.first = "none";
        action.second = "";
        action.third = "";
    }

    /** The keys parseItem reads back. */
    public JsonObject toJson() {
        // source, reminder and target are not written, so inbox-only data does not survive this
        // conversion.
        JsonObject h = new JsonObject();
        h.putString("id", id);
        h.putNumber("r", rank);
        h.putString("t", title);
        h.putString("b", message);
        h.putString("img", image);
        JsonObject act = new JsonObject();
        act.putString("k", (String) action.first);
        act.putString("a", (String) action.second);
        act.putString("l", (String) action.third);
        h.putElement(act, "act");
        h.putString("p", style);
        h.putString("lv", level);
        h.putString("cat", category);
        // Booleans go out as the numbers 1 and 0, not as JSON booleans.
        h.putNumber("pin", pinned ? 1 : 0);
        h.putNumber("s", startTime);
        h.putNumber("e", endTime);
        h.putNumber("q", quiet ? 1 : 0);
        h.putNumber("blk", blocked ? 1 : 0);
        h.putNumber("loc", local ? 1 : 0);
        return h;
    }
}
