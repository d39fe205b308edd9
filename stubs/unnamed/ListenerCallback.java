// Stand-in for the ad SDK's listener that passes a finished future's outcome to its callback.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Future;

public final class ListenerCallback implements Runnable {
    public final Future future;
    public final FutureCallback callback;

    public ListenerCallback(Future future, FutureCallback callback, byte kind) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(future.get());
        } catch (Exception e) {
            callback.onFailure(e.getCause() != null ? e.getCause() : e);
        }
    }
}
