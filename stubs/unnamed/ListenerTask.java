// Stand-in for SDK listener tasks run on an executor: an ad-load listener call (by kind), or a gRPC
// listener's headers or messages (with the holder); the SDK callbacks are not modelled.
package unnamed;

public final class ListenerTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final byte kind;

    public ListenerTask(Object target, byte kind) {
        this.target = target;
        this.payload = null;
        this.kind = kind;
    }

    public ListenerTask(VariantHolder target, Object payload) {
        this.target = target;
        this.payload = payload;
        this.kind = 0;
    }

    @Override
    public void run() {
    }
}
