/*
 * An immutable value set once in the constructor; EventRunnable kind 1 casts its arg to this type
 * before calling onVideoSizeChanged.
 */
package unnamed;

/** A video size: width and height in pixels and the pixel aspect ratio. */
public final class EventData {
    public final int width;
    public final int height;
    public final float pixelRatio;

    public EventData(int width, int height, float pixelRatio) {
        this.width = width;
        this.height = height;
        this.pixelRatio = pixelRatio;
    }
}
