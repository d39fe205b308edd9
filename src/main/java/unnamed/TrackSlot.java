/*
 * Immutable pairing of a TrackQueue with its position, as stored in TrackHolder.queues.
 */
package unnamed;

/** One track's queue and its index among the tracks. */
public final class TrackSlot {
    public final TrackQueue queue;
    public final int index;

    public TrackSlot(TrackQueue queue, int index) {
        this.queue = queue;
        this.index = index;
    }
}
