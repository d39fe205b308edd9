/*
 * An immutable width and height pair, fixed in the constructor.
 */
package unnamed;

/** The size of the video the player now renders. */
public final class VideoSizeInfo {
    public final int width;
    public final int height;

    public VideoSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
