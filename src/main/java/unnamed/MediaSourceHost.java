/*
 * Creates periods of a media source from an allocator and a start position, and reports source
 * errors by throwing them.
 */
package unnamed;

public interface MediaSourceHost {
    MediaPeriod createPeriod(MediaSourceId id, Allocator allocator, long startPositionUs);

    void maybeThrowSourceError();
}
