/*
 * Holds one colour as an int in a final field, set at construction.
 */
package unnamed;

/** A colour swatch of an image's palette. */
public final class PaletteSwatch {
    public final int rgb;

    public PaletteSwatch(int rgb) {
        this.rgb = rgb;
    }
}
