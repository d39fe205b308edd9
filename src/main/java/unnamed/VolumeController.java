/*
 * A plain holder pairing a session object with the Player that VolumeChange acts on; it has no
 * logic of its own.
 */
package unnamed;

import androidx.media3.common.Player;

/** Routes a media session's remote volume requests to the player's device volume. */
public final class VolumeController {

    public final Object session;
    public final Player player;

    public VolumeController(Object session, Player player) {
        this.session = session;
        this.player = player;
    }
}
