/*
 * Carries one first-frame event as immutable fields and, through invoke, replays it to each
 * listener the caller hands in.
 */
package unnamed;

/** The first-frame event for the analytics listeners: which output showed it, and when. */
public final class RecordUpdate implements ComponentFactory {

    /** An analytics listener told of first frames. */
    public interface Listener {
        void onRenderedFirstFrame(ValueRecord eventTime, Object output, long renderTimeMs);
    }

    public final ValueRecord eventTime;
    public final Object output;
    public final long renderTimeMs;

    public RecordUpdate(ValueRecord eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void invoke(Object listener) {
        // Listeners that do not implement Listener are skipped without error, so one event can be
        // sent to a mixed set of listeners.
        if (listener instanceof Listener) ((Listener) listener).onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
