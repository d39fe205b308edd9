/*
 * Declares the two calls an overlay makes back into the player screen.
 */
package unnamed;

/** What the player screen's overlays ask of it. */
public interface PlayerActionListener {
    void resumePlayer();

    /** True when the press was used, to pause playback. */
    boolean handleBackPress();
}
