/*
 * Holds no state; the shared primary instance is used as the key for the main colour.
 */
package unnamed;

/** A swatch looked up in an image's palette; primary is its main colour. */
public final class PaletteTarget {
    public static final PaletteTarget primary = new PaletteTarget();
}
