/*
 * Receives an extractor's tracks by id and type. Ending tracks and seek maps do nothing by
 * default, and timestamp seeking throws UnsupportedOperationException unless an implementer
 * overrides it.
 */
package unnamed;

import java.io.IOException;

/** Where an extractor puts its tracks and seeking information. */
public interface ExtractorOutput2 {
    TrackSink track(int id, int type);

    default void endTracks() {
    }

    default void seekMap(Object seekMap) {
    }

    /** Searches the input window for the pack nearest the target time (program streams). */
    default SeekResult seekToTimestamp(PeekableInput input, long targetTimestamp) throws IOException {
        throw new UnsupportedOperationException();
    }
}
