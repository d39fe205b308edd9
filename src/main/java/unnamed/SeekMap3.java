/*
 * Adds end time, end position, position-to-time lookup and a segment count, and narrows
 * getSeekPoints to return SeekPoints2.
 */
package unnamed;

/** A seek map over segments that also maps byte positions back to times. */
public interface SeekMap3 extends SeekMap {
    long getEndTimeUs();

    long getEndPosition();

    long getTimeUsForPosition(long position);

    int getSegmentCount();

    @Override
    SeekPoints2 getSeekPoints(long timeUs);
}
