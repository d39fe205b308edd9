/*
 * Adds a mutable reference to the target player on top of RequestBody.
 */
package unnamed;

/** A request body that carries the player it was made for. */
public abstract class PlayerHost extends RequestBody {
    public PlayerContext player;
}
