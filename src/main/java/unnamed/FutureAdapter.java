/*
 * Presents a callback-delivered result as a cancelable future. The constructor registers this
 * object with the host, and onSuccess or onFailure completes the internal SettableFuture. The
 * other future methods pass through to that delegate.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureAdapter implements CancelableFuture, ResultCallback {

    public final SettableFuture delegate = new SettableFuture();

    public FutureAdapter(CallbackHost host) {
        host.addCallback(true, this);
    }

    @Override
    public void onSuccess(Object result) {
        delegate.set(result);
    }

    @Override
    public void onFailure(Exception exception) {
        delegate.setException(exception);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is read from the delegate's stored value being a CancelledState, rather
        // than from a method on the delegate.
        return delegate.value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }
}
