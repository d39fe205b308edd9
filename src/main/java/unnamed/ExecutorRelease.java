/*
 * A Consumer that shuts down each ExecutorService it is given, so queued tasks still finish but
 * new ones are refused; any other object fails the cast.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/** Releases an executor by shutting it down. */
public final class ExecutorRelease implements Consumer {
    public ExecutorRelease(byte kind) {
    }

    @Override
    public void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }
}
