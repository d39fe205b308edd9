/*
 * Keeps one mutable timeline field, which is null until first set.
 */
package unnamed;

/** One playlist item of the player and the timeline it last reported. */
public final class MediaSourceHolder {
    public Timestamp timeline;
}
