/*
 * One callback per timeline change, carrying the child's id, the source and its new timeline.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

/** Receives the timeline changes of the child sources it owns, with the id each was added under. */
public interface EventOwner {
    void dispatch(Object id, MediaSource source, Timestamp timeline);
}
