/*
 * Holds the player and the track id it controls; state starts at 0 and is a plain mutable field.
 */
package unnamed;

/** Plays or pauses one track of a player; state 1 once its web view host is gone. */
public final class Controller {
    public final Player player;
    public final int trackId;
    public int state;

    public Controller(Player player, int trackId) {
        this.player = player;
        this.trackId = trackId;
    }

    public interface Player {
        void setPlayWhenReady(int trackId, boolean playWhenReady);
    }
}
