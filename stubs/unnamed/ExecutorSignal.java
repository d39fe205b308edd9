// Stand-in for the ad SDK's signals computed on an executor from one value (kinds 2, 4, 5).
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSignal implements Signal {
    public final Executor executor;
    public final Object value;
    public final byte kind;

    public ExecutorSignal(Executor executor, Object value, byte kind) {
        this.executor = executor;
        this.value = value;
        this.kind = kind;
    }
}
