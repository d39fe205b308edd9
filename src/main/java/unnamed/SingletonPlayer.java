/*
 * releasePlayer releases and clears the static player under the class lock. Calling it again, or
 * when no player is set, does nothing.
 */
package unnamed;

/** The splash sound's player on the application context; outlives LauncherActivity. */
public final class SingletonPlayer {
    public static Dialog2 player;

    private SingletonPlayer() {
    }

    public static synchronized void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
