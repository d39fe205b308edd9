/*
 * Pairs a reentrant lock with a count of threads that want it.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A lock per key, with the number of threads that hold or wait for it. */
public final class HeldLock {
    public final Lock lock = new ReentrantLock();
    /**
     * A plain int, updated only by callers that coordinate access themselves.
     */
    public int interestedThreads;
}
