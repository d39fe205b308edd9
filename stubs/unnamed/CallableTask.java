// Stand-in for the in-app messaging SDK's write of a message to its store (kind 4: write).
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final ProtoStorage storage;
    public final Object message;
    public final byte kind;

    public CallableTask(ProtoStorage storage, Object message, byte kind) {
        this.storage = storage;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object call() {
        storage.stored = message;
        return message;
    }
}
