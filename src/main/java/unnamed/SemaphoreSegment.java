package unnamed;

/** One segment of a semaphore's waiter list: its id, its predecessor. */
public final class SemaphoreSegment {
    public final long id;
    public volatile SemaphoreSegment prev;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
    }
}
