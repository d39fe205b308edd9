package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

    /**
     * A sentinel segment to indicate that the corresponding slot in {@link #SEGMENT_POOL} is currently being updated.
     */
    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false);

    /**
     * Number of shared {@code AtomicReference<Segment>} instances
     * in {@link #SEGMENT_POOL}.
     *
     * <p>Always a power of two, so that the current thread id can be masked to pick a slot.
     */
    public static final int POOL_SIZE;

    /**
     * A byte array segment pool that feeds {@link #collect()} and is filled by
     * {@link #recycle(Segment)}.
     *
     * <p>A slot is either null (indicating that nothing has been pooled in that slot), {@link
     * #EMPTY_SEGMENT} (indicating that the slot is currently being read or written), or the head of
     * a linked list of pooled segments, whose limit holds the number of pooled bytes.
     */
    public static final AtomicReference[] SEGMENT_POOL;

    static {
        // Rounds 2 × cores − 1 down to a power of two. For example, 4 cores give 7 and then 4
        // slots, 6 cores give 11 and then 8, and one core gives one slot.
        POOL_SIZE = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        AtomicReference[] atomicReferencesArray = new AtomicReference[POOL_SIZE];
        for (int i = 0; i < POOL_SIZE; i += 1) {
            atomicReferencesArray[i] = (AtomicReference) new AtomicReference();
        }
        SEGMENT_POOL = atomicReferencesArray;
    }

    /**
     * Only unlinked, unshared segments are pooled. If another thread holds the slot, this segment
     * is dropped rather than waited for.
     */
    public static final void recycle(Segment segment) {
        if (!((segment.next == null) && (segment.prev == null))) {
            Logger2.failRequirement("Failed requirement.");
            return;
        }
        if (!segment.shared) {
            int asAtyData = (int) (Thread.currentThread().getId() & (POOL_SIZE - 1));
            AtomicReference atomicReference = SEGMENT_POOL[asAtyData];
            Segment segment2 = EMPTY_SEGMENT;
            Segment it = (Segment) atomicReference.getAndSet(segment2);
            if (it != segment2) {
                int asSopData = it != null ? it.limit : 0;
                // At most 64 KiB are pooled per slot.
                if (asSopData >= 65536) {
                    atomicReference.set(it);
                } else {
                    segment.next = it;
                    segment.pos = 0;
                    // The head's limit carries the slot's running byte total. Each pooled segment
                    // adds 8192, so a slot holds at most 8 segments (57344 + 8192 = 65536).
                    segment.limit = asSopData + 8192;
                    atomicReference.set(segment);
                }
            }
        }
    }

    /**
     * A busy or empty slot yields a fresh segment. A pooled head is popped, and its limit, which
     * held the byte total, is reset to 0.
     */
    public static final Segment collect() {
        int asAtyData = (int) (Thread.currentThread().getId() & (POOL_SIZE - 1));
        AtomicReference atomicReference = SEGMENT_POOL[asAtyData];
        Segment segment = (Segment) atomicReference.getAndSet(EMPTY_SEGMENT);
        if (segment == EMPTY_SEGMENT) {
            return new Segment();
        } else if (segment == null) {
            atomicReference.set(null);
            return new Segment();
        } else {
            atomicReference.set(segment.next);
            segment.next = null;
            segment.limit = 0;
            return segment;
        }
    }
}
