/*
 * Gives every result kind no-op defaults, so a callback overrides only what it serves: the colour
 * and swatch lookups answer null and the outcome hooks do nothing.
 */
package unnamed;

/**
 * A result handed to a callback. Palette results answer the colour lookups; other results hold
 * none and answer null.
 */
public interface ResultHandler {
    default ColorValue a(BannerKey key) {
        return null;
    }

    default PaletteSwatch getSwatch(PaletteTarget target) {
        return null;
    }

    /** Future-callback results: the outcome of the call it was added to. */
    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable error) {
    }
}
