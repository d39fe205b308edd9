/*
 * Maps one quality level to the quality level to use instead.
 */
package unnamed;

/** Maps a quality level to the one to use. */
public interface Filter2 {
    int filter(int quality);
}
