/*
 * An immutable pair of integers, width and height, set once at construction.
 */
package unnamed;

public final class SizePair {
    public final int width;
    public final int height;

    public SizePair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
