/*
 * Toggles playback on click by reading the overlay's tracked player state, then swaps the button
 * icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.z4iptv.player.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/** The play/pause button: pauses a playing video, otherwise plays, and shows the other action's icon. */
public final class OverlayClickListener implements View.OnClickListener {
    /**
     * The overlay supplies both the state tracker that is read and the player manager that is
     * driven.
     */
    public final YouTubeControlsOverlay overlay;
    public final ImageView button;
    public final byte kind;

    public OverlayClickListener(YouTubeControlsOverlay overlay, ImageView button, byte kind) {
        this.overlay = overlay;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only the PLAYING state pauses. Any other state, such as paused, buffering or ended,
        // calls play.
        if (overlay.stateTracker.state == PlayerConstants.PlayerState.PLAYING) {
            overlay.playerManager.pause();
            button.setImageResource(R.drawable.ic_play);
        } else {
            overlay.playerManager.play();
            button.setImageResource(R.drawable.ic_pause);
        }
    }
}
