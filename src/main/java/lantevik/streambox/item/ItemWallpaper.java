/*
 * Immutable wallpaper entry: pixel height and width as ints plus a file path. The constructor
 * takes height first, then width, so argument order matters.
 */
package lantevik.streambox.item;

public final class ItemWallpaper {

    private final int height;
    private final int width;
    private final String filePath;

    public ItemWallpaper(int height, int width, String filePath) {
        this.height = height;
        this.width = width;
        this.filePath = filePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getFilePath() {
        return filePath;
    }
}
