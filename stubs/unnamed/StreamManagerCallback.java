// Stand-in for the in-app messaging SDK's fetch callback that caches the response (kind 0).
package unnamed;

public final class StreamManagerCallback {
    public final MessageStreamCoordinator manager;
    public final byte kind;

    public StreamManagerCallback(MessageStreamCoordinator manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
