// Stand-in for Firebase datatransport's context of a transport: backend, priority and extras.
package unnamed;

public final class TransportContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public TransportContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
