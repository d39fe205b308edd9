// Stand-in for the audio focus manager of the Google Mobile Ads SDK's embedded player.
package unnamed;

public final class ve6 {
    /** The player it drives; null when released. */
    public sk8 c;
    /** 1 no focus, 2 focus, 3 lost for a while, 4 lost for a while but may play quietly. */
    public int state;

    public final void e(int state) {
        this.state = state;
    }

    /** Gives the focus up. */
    public final void d() {
        // Only the state changes here, whereas the player's focus manager also asks Android's
        // AudioManager to abandon focus.
        state = 1;
    }
}
