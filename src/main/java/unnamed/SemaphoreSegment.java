/*
 * Constructed with an id, its previous segment and a pointer count; it keeps no state.
 */
package unnamed;

/** One segment of a coroutine semaphore's waiter list. */
public final class SemaphoreSegment {
    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    }
}
