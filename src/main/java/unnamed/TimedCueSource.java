/*
 * Lets a renderer look up an event index for a time, step through event times by index, and fetch
 * the cues active at a time.
 */
package unnamed;

import java.util.ArrayList;

/** Timed subtitle cues: the event times at which they change, and the cues showing at a time. */
public interface TimedCueSource {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    int getEventCount();

    long getEventTime(int index);

    long getEventTimeAt(int index);

    ArrayList getCues(long timeUs);
}
