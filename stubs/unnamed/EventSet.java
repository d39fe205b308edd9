// Stand-in for the player's events of one round, with their times (analytics internals).
package unnamed;

public final class EventSet {
    public final EventFlags flags;
    public final Object eventTimes;

    public EventSet(EventFlags flags, Object eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
