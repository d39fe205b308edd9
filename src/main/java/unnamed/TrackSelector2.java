/*
 * Callback taking one selection object through accept2.
 */
package unnamed;

public interface TrackSelector2 {
    void accept2(Object selection);
}
