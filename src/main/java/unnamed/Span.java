/*
 * Bounds are inclusive, and currentIndex starts one before fromIndex, so checkInBounds throws
 * until the index has been moved forward once. With bounds 5 to 7, the index starts at 4 and
 * fails; 5, 6 and 7 pass, and 8 fails again.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Walks the segments fromIndex to toIndex; currentIndex starts one before the first. */
public abstract class Span {
    public final long fromIndex;
    public final long toIndex;
    public long currentIndex;

    public Span(long fromIndex, long toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.currentIndex = fromIndex - 1;
    }

    public final void checkInBounds() {
        if (currentIndex < fromIndex || currentIndex > toIndex) {
            throw new NoSuchElementException();
        }
    }

    public abstract long getStart();

    public abstract long getEnd();
}
