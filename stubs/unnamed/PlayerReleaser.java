// Stand-in for media3-session's MediaSession (media3-session is not in this build): it holds the player's session until release().
package unnamed;

import android.content.Context;

public final class PlayerReleaser {
    public final Context context;
    public Dialog2 player;

    public PlayerReleaser(Context context, Dialog2 player) {
        this.context = context;
        this.player = player;
    }

    public void release() {
        // Only drops the player, whereas media3's MediaSession.release() also disconnects its
        // controllers; neither releases the player itself.
        player = null;
    }
}
