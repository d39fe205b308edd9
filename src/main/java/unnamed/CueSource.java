/*
 * Event times are read by index, from 0 to size() - 1, beside the cues active at a microsecond.
 */
package unnamed;

import java.util.List;

/** Timed cues: the sorted event times and the cues active at a time. */
public interface CueSource {
    List getCuesAtTime(long timeUs);

    long getLongAt(int index);

    int size();
}
