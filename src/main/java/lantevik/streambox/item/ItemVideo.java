/*
 * Immutable pair of a title and a path string, both returned exactly as given to the constructor.
 */
package lantevik.streambox.item;

public final class ItemVideo {

    private final String title;
    private final String path;

    public ItemVideo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
