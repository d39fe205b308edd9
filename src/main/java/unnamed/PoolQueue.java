/*
 * Lets the watchdog take the next expired entry from PooledObject's shared timeout heap, waiting
 * on PooledObject.lockCondition until one is due. The caller is expected to loop: null means wait
 * again, a node means that entry timed out, and PooledObject.instance signals an idle heap.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** The watchdog's wait on the heap of pending timeouts, soonest first. */
public final class PoolQueue {
    /**
     * Takes the first object whose timeout has passed off the heap and marks it timed out (state 2).
     * Returns null after a wait in which none passed, and PooledObject.instance when the heap stayed
     * empty for the whole idle timeout. Call with PooledObject.lock held.
     */
    public static PooledObject awaitNext() throws InterruptedException {
        StreamDataHandler heap = PooledObject.heap;
        // Index 1 of the heap array is read as the soonest entry, and code 0 means the heap is
        // empty.
        PooledObject node = heap.code == 0 ? null : ((PooledObject[]) heap.payload)[1];
        if (node == null) {
            long start = System.nanoTime();
            PooledObject.lockCondition.await(PooledObject.timeoutMillis, TimeUnit.MILLISECONDS);
            // An early wake, such as an entry being added, or a heap that is no longer empty gives
            // null, so the caller checks again.
            return heap.code == 0 && System.nanoTime() - start >= PooledObject.timeoutNanos ? PooledObject.instance : null;
        }
        // sortKey is compared with System.nanoTime, so it holds an absolute deadline in
        // nanoseconds. A node due in 5,000,000 ns causes a 5 ms wait and a null result, and the
        // next call removes it.
        long waitNanos = node.sortKey - System.nanoTime();
        if (waitNanos > 0) {
            PooledObject.lockCondition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // The node is taken off the heap before being marked 2, so no marked node stays on the
        // heap.
        heap.removeFromHeap(node);
        node.state = 2;
        return node;
    }
}
