package unnamed;

import java.util.List;

/** Timed subtitle: event times and the cues shown from each. */
public interface Receiver {
    int nextEventIndex(long timeUs);

    int getVersion();

    long eventTime(int index);

    List listFrom(long timeUs);
}
