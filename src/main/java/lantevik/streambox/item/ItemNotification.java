/*
 * Immutable notification with a title, message text and date, each a string stored as given and
 * returned unchanged by its getter.
 */
package lantevik.streambox.item;

public final class ItemNotification {

    private final String title;
    private final String msg;
    private final String date;

    public ItemNotification(String title, String msg, String date) {
        this.title = title;
        this.msg = msg;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getDate() {
        return date;
    }
}
