package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** A YouTube player. */
public interface PlayerHandle extends YouTubePlayer {
}
