/*
 * Abstract compare-and-set operations over a queue's head, tail, value and waiter links, leaving
 * the atomic mechanism to subclasses; each cas method returns whether its update took place. The
 * static reply test does not use them.
 */
package unnamed;

/** Atomic updates of a future's waiter queue; also holds the FTP reply-code test. */
public abstract class AtomicNodeBase {
    public abstract boolean casHead(QueueState queue, WaiterNode expect, WaiterNode update);

    public abstract boolean casTail(QueueState queue, TailNode expect, TailNode update);

    public abstract WaiterNode clearHead(QueueState queue);

    public abstract TailNode clearTail(QueueState queue);

    public abstract boolean casValue(QueueState queue, Object expect, Object update);

    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract void setNext(WaiterNode node, WaiterNode next);

    /** FTP replies 200 to 299 are positive completions. */
    public static boolean isPositiveCompletion(int reply) {
        // A half-open range: 200 and 299 pass, 300 does not.
        return reply >= 200 && reply < 300;
    }
}
