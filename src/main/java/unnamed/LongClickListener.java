/*
 * Routes a long press to whichever player activity it was built for, chosen by kind.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;

/** A long press on the media-info button toggles the stats overlay (kind 0 VOD player, 1 live player). */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object activity;
    public final byte kind;

    public LongClickListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        // For kind 0, activity must be an ExoPlayerActivity. Any other kind casts to
        // ExoPlayerLiveActivity, so a mismatched object throws ClassCastException.
        if (kind == 0) {
            ((ExoPlayerActivity) activity).toggleStats();
        } else {
            ((ExoPlayerLiveActivity) activity).toggleStatsOverlay();
        }
        // Always consumed, so no click follows the long press.
        return true;
    }
}
