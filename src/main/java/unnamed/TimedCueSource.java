package unnamed;

import java.util.ArrayList;

/** Timed subtitle cues: the event times at which they change, and the cues showing at a time. */
public interface TimedCueSource {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    ArrayList getCues(long timeUs);
}
