package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.z4iptv.player.R;

/**
 * Controls overlay for YouTube playback: a play/pause button, plus taps on the
 * overlay that are handed to a {@link ControlsFadeHelper} registered with the player.
 */
public final class YouTubeControlsOverlay extends PlayerListenerBase {

    public final PlayerHandle playerManager;
    public final PlayerStateTracker stateTracker;

    /**
     * @param root            The root view of the controls overlay layout.
     * @param playerManager   The YouTube player manager.
     * @param liveYouTubeView The YouTube player view, resized to fill its parent.
     */
    public YouTubeControlsOverlay(View root, PlayerHandle playerManager, YouTubePlayerView liveYouTubeView) {
        this.playerManager = playerManager;

        // Create state holder with UNKNOWN initial state.
        final PlayerStateTracker state = new PlayerStateTracker();
        state.state = PlayerConstants.PlayerState.UNKNOWN;
        stateTracker = state;

        // Register the holder with the manager so it receives state updates.
        WebPlayerHandle manager = (WebPlayerHandle) playerManager;
        manager.addListener(stateTracker);

        final View controls = root.findViewById(R.id.container);

        final RelativeLayout rootLayout = (RelativeLayout) root.findViewById(R.id.root);

        final ImageView pausePlay = (ImageView) root.findViewById(R.id.pausePlay);
        pausePlay.setOnClickListener(
                new OverlayClickListener(this, pausePlay, (byte) 0)
        );

        // Make the player view fill its parent.
        ViewGroup.LayoutParams ytParams = liveYouTubeView.getLayoutParams();
        ytParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ytParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        liveYouTubeView.setLayoutParams(ytParams);

        final ControlsFadeHelper playerGestures = new ControlsFadeHelper(controls);
        manager.addListener(playerGestures);

        rootLayout.setOnClickListener(
                new FadeToggleClickListener(playerGestures, (byte) 0)
        );
        controls.setOnClickListener(
                new FadeToggleClickListener(playerGestures, (byte) 1)
        );
    }
}
