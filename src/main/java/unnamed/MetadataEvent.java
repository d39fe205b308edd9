/*
 * Pairs an event time with metadata; invoke ignores the listener, so dispatching this event has no
 * effect.
 */
package unnamed;

/** Analytics event: the metadata read from the stream at an event time (delivered to no listener; see TrackTask). */
public final class MetadataEvent implements ComponentFactory {
    public final ValueRecord eventTime;
    public final Metadata metadata;

    public MetadataEvent(ValueRecord eventTime, Metadata metadata) {
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object listener) {
    }
}
