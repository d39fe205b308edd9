/*
 * Defines how video renderer events are sent. Subclasses build event info either for the current
 * moment or for a given source id, then dispatch it with a flag and the event to apply.
 * mediaTracker holds the source being read.
 */
package unnamed;

/** Sends the video renderer's analytics events, each with the time and period it concerns. */
public abstract class PlayerEventDispatcher {

    /** The period the player now reads. */
    public static final class Tracker {
        public Object currentSourceId;
    }

    public final Tracker mediaTracker = new Tracker();

    public abstract ValueRecord currentEventInfo();

    public abstract ValueRecord eventInfoFor(MediaSourceId id);

    public abstract void dispatch(ValueRecord eventInfo, int eventFlag, ComponentFactory event);
}
