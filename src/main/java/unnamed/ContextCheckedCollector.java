/*
 * Pairs a ValueCollector with the coroutine context it was collected in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A collector bound to the coroutine context it was collected in; released when the collecting block ends. */
public final class ContextCheckedCollector {
    /**
     * Not final because releaseIntercepted sets it to null; code that reads it after that sees
     * null.
     */
    public ValueCollector collector;
    public final CoroutineContext collectContext;

    public ContextCheckedCollector(ValueCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    /** Drops the downstream collector, so nothing reaches it after the block ended. */
    public void releaseIntercepted() {
        collector = null;
    }
}
