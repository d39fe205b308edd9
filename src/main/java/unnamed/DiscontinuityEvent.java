package unnamed;

/** Analytics event: a position discontinuity, its reason and the positions around it (delivered to no listener; see TrackTask). */
public final class DiscontinuityEvent implements ComponentFactory {
    public final ValueRecord eventTime;
    public final int reason;
    public final PlayerPosition oldPosition;
    public final PlayerPosition newPosition;

    public DiscontinuityEvent(ValueRecord eventTime, int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
    }
}
