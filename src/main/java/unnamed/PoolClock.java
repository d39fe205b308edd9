/*
 * Supplies pool time in nanoseconds; SYSTEM reads System.nanoTime.
 */
package unnamed;

/** The time source of a pool, in nanoseconds. */
public interface PoolClock {
    PoolClock SYSTEM = System::nanoTime;

    long now();
}
