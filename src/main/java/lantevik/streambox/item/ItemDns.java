/*
 * Immutable pair of a display title and a base string, both returned exactly as given.
 */
package lantevik.streambox.item;

public final class ItemDns {

    private final String title;
    private final String base;

    public ItemDns(String title, String base) {
        this.title = title;
        this.base = base;
    }

    public String getTitle() {
        return title;
    }

    public String getBase() {
        return base;
    }
}
