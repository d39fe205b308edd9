/*
 * Carries an event time and a reason.
 */
package unnamed;

/** Analytics event: why playback is suppressed at an event time (delivered to no listener; see TrackTask). */
public final class SuppressionReasonEvent implements ComponentFactory {
    public final ValueRecord eventTime;
    public final int reason;

    public SuppressionReasonEvent(ValueRecord eventTime, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object listener) {
    }
}
