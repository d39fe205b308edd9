/*
 * The calls a player makes on one period of a source. prepare takes a callback that is told when
 * the period is ready. The other methods read its track groups, fill the streams array from track
 * selections, and seek or adjust seek positions.
 */
package unnamed;

/** One period of a media source: its tracks, the streams selected from them and seeking. */
public interface MediaPeriod extends SequenceableLoader {
    void c(long positionUs);

    long getAdjustedSeekUs(long positionUs, SeekParameters seekParameters);

    long f();

    TrackGroupArray getTrackGroups();

    void maybeThrowPrepareError();

    void prepare(MediaPeriodCallback callback, long positionUs);

    long seekToUs(long positionUs);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream2[] streams,
            boolean[] streamResetFlags, long positionUs);
}
