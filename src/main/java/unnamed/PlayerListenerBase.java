package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/** A YouTube player listener that ignores every event it does not override. */
public abstract class PlayerListenerBase extends AbstractYouTubePlayerListener {
}
