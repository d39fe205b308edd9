package unnamed;

/** Constants of the coroutine semaphore's segment list. */
public final class SemaphoreKt {
    /** Slots per segment: the system property kotlinx.coroutines.semaphore.segmentSize, 16 by default. */
    public static final int a = Integer.getInteger("kotlinx.coroutines.semaphore.segmentSize", 16);
}
