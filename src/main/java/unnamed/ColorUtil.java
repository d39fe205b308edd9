/*
 * Keeps a packed color's low 24 bits and puts alpha in the top byte; for example, 0xFF336699 with
 * alpha 128 gives 0x80336699.
 */
package unnamed;

public final class ColorUtil {
    private ColorUtil() {}

    /** The color with its alpha replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
