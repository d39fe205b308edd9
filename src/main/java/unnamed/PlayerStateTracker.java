/*
 * Keeps the most recent state a YouTube player reported, overwriting it on every state change.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/** Remembers the player's last state. */
public final class PlayerStateTracker extends AbstractYouTubePlayerListener {
    /**
     * Null until the first state change arrives.
     */
    public PlayerConstants.PlayerState state;

    @Override
    public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
        this.state = state;
    }
}
