/*
 * The cue-timing queries all default to throwing UnsupportedOperationException, so only a class
 * that overrides them can serve as a subtitle source; calling them on any other implementer fails
 * at run time.
 */
package unnamed;

import java.util.List;

/**
 * Timed subtitle: event times and the cues shown from each. Several merged classes implement
 * it for other roles only, so the methods default to unsupported.
 */
public interface Receiver {
    default int nextEventIndex(long timeUs) {
        throw new UnsupportedOperationException();
    }

    default int getVersion() {
        throw new UnsupportedOperationException();
    }

    default long eventTime(int index) {
        throw new UnsupportedOperationException();
    }

    default List listFrom(long timeUs) {
        throw new UnsupportedOperationException();
    }
}
