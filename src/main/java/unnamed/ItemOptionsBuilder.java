/*
 * Fields are set directly, and start is 0 until assigned.
 */
package unnamed;

/** Clipping of a media item: start and end in ms (end unset at Long.MIN_VALUE). */
public final class ItemOptionsBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
