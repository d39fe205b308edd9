package unnamed;

/** Hands a listener the flags of the events just finished. */
public interface EventsFinishedCallback {
    void writeWithContext(Object listener, EventFlags flags);
}
