/*
 * An immutable pair of a key and a persistence flag. getKey returns the same key that the public
 * field holds.
 */
package unnamed;

/**
 * An announcement shown to the user. A persistent one comes back in the next session even after
 * it was dismissed.
 */
public final class AnnouncementItem {
    public final String key;
    public final boolean persistent;

    public AnnouncementItem(String key, boolean persistent) {
        this.key = key;
        this.persistent = persistent;
    }

    public String getKey() {
        return key;
    }
}
