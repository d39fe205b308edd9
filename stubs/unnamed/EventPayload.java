// Stand-in for an event passed through SDK internals: a transport event, an in-app message shown
// with its campaign inputs, or a player analytics event.
package unnamed;

public final class EventPayload {
    public final Object[] parts;

    public EventPayload(Object... parts) {
        this.parts = parts;
    }
}
