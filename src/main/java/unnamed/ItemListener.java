/*
 * Every event defaults to an empty body, so a listener that skips one silently ignores it; no
 * event returns a value.
 */
package unnamed;

import androidx.media3.common.Tracks;

/** Player events a subtitle or cue consumer follows; implementers override the ones they need. */
public interface ItemListener {
    default void onMediaItemTransition(MediaItemBuilder mediaItem, int reason) {
    }

    default void onTracksChanged(Cursor2 cues) {
    }

    default void onTrackSelectionsChanged(Tracks tracks) {
    }

    default void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }
}
