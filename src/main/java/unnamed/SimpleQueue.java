/*
 * Declares the four queue operations: offer, poll, clear and isEmpty.
 */
package unnamed;

/** Minimal queue. */
public interface SimpleQueue {
    boolean offer(Object item);
    Object poll();
    void clear();
    boolean isEmpty();
}
