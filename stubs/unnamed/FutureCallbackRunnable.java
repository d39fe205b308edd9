// Stand-in for a listener that, once future completes, passes its value or failure to callback.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackRunnable implements Runnable {
    public final Future future;
    public final Object target;
    public final byte kind;

    public FutureCallbackRunnable(Future future, Object target, byte kind) {
        this.future = future;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        FutureCallback callback = (FutureCallback) target;
        try {
            // A RuntimeException thrown by onSuccess reaches onFailure here, unlike Guava's
            // callback listener, which calls onSuccess outside its try.
            callback.onSuccess(future.get());
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
        } catch (InterruptedException | RuntimeException e) {
            callback.onFailure(e);
        }
    }
}
