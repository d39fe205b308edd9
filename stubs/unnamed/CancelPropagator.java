// Stand-in for the ad SDK's listener that cancels a submitted task once its result future is cancelled.
package unnamed;

import java.util.concurrent.Future;

public final class CancelPropagator implements Runnable {
    public final Future source;
    public final Future task;

    public CancelPropagator(byte kind, Future source, Future task, boolean unused) {
        this.source = source;
        this.task = task;
    }

    @Override
    public void run() {
        if (source.isCancelled()) {
            task.cancel(false);
        }
    }
}
