/*
 * Only getCuesAt must be implemented. The index lookups throw UnsupportedOperationException by
 * default, so callers may use them only on implementers that override them.
 */
package unnamed;

import java.util.List;

/** A decoded subtitle: the cues showing at a time and its event times; merged implementers support the parts their role has. */
public interface CueTimeline {
    List getCuesAt(long timeUs);

    default int findSegmentIndex(long timeUs) {
        throw new UnsupportedOperationException();
    }

    default long getTimeAt(int index) {
        throw new UnsupportedOperationException();
    }

    default int size() {
        throw new UnsupportedOperationException();
    }
}
