// Stand-in for the ad SDK's signals computed on an executor from one value (kinds 2, 4, 5).
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorSignal implements Signal {
    public ExecutorSignal(Executor executor, Object value, byte kind) {
    }
}
