/*
 * One class serves two roles. With a delegate it is an ExecutorService whose lifecycle and execute
 * calls all go to that delegate, and AbstractExecutorService builds submit and invokeAll on top of
 * execute. With a kind instead, the delegate is null and the string fields carry the data.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An executor service that runs its tasks on a wrapped one. Built with a kind instead, it is a plain
 * record of strings: kind 22 holds an app's package (w), label (x) and version code (y).
 */
public final class Key extends AbstractExecutorService {
    public final ExecutorService delegate;
    public final byte kind;
    public String w;
    public String x;
    public String y;

    public Key(ExecutorService delegate) {
        this.delegate = delegate;
        this.kind = 0;
    }

    public Key(byte kind) {
        // The executor methods dereference delegate, so they are for instances from the other
        // constructor only.
        this.delegate = null;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }
}
