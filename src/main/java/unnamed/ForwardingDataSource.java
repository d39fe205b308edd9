/*
 * Adapts a FutureResult to WrappedDataSource by forwarding listener registration, cancellation and
 * state queries unchanged. Only get differs: a failure of the delegate is rethrown as an unchecked
 * CompletionException carrying the original cause, instead of a checked ExecutionException.
 */
package unnamed;

import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A WrappedDataSource that forwards every call to the future it wraps. */
public final class ForwardingDataSource extends WrappedDataSource {
    public final FutureResult delegate;

    public ForwardingDataSource(FutureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException {
        try {
            return delegate.get();
        } catch (ExecutionException e) {
            // If the delegate failed with an IOException, get throws a CompletionException whose
            // cause is that IOException; interruption and timeouts still pass through as declared.
            throw new CompletionException(e.getCause());
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        try {
            return delegate.get(timeout, unit);
        } catch (ExecutionException e) {
            throw new CompletionException(e.getCause());
        }
    }
}
