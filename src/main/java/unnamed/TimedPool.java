/*
 * Stores only the clock and the capacity limit, both fixed at construction.
 */
package unnamed;

/** A pool that keeps at most capacity idle entries, aged by its clock. */
public final class TimedPool {
    public final PoolClock clock;
    public final int capacity;

    public TimedPool(PoolClock clock, int capacity) {
        this.clock = clock;
        this.capacity = capacity;
    }
}
