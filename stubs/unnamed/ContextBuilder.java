// Stand-in for Firebase datatransport's builder of a transport context.
package unnamed;

public final class ContextBuilder {
    public String backendName;
    public EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    /**
     * A null backendName passes here, while the datatransport builder throws IllegalStateException
     * for a missing backendName.
     */
    public TransportContext build() {
        return new TransportContext(backendName, priority, extras);
    }
}
