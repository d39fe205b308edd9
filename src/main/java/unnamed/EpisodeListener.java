/*
 * Keeps the player activity, fixed at construction, so episode clicks can be routed back to it.
 */
package unnamed;

import lantevik.streambox.activity.ExoPlayerActivity;

/** The player's episode list: a click plays that episode. */
public final class EpisodeListener {
    public final ExoPlayerActivity activity;

    public EpisodeListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }
}
