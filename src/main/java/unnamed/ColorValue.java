/*
 * Holds one packed color int, fixed at construction.
 */
package unnamed;

/** A colour found in an image's palette. */
public final class ColorValue {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }
}
