/*
 * A single constant giving the default flags value, zero.
 */
package unnamed;

/** Defaults of the media session helpers. */
public final class MediaDefaults {
    public static final int DEFAULT_FLAGS = 0;
}
