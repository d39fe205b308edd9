/*
 * An iterable arithmetic progression of ints, compared and hashed by its three fields; each new
 * iterator starts again at first.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The ints first, first + step, ... up to last inclusive. */
public final class IndexRange implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int next = first;

            @Override
            public boolean hasNext() {
                // A positive step counts up while next <= last, and any other step counts down
                // while next >= last. So (1, 7, 3) yields 1, 4, 7, (5, 1, -2) yields 5, 3, 1, and
                // (7, 1, 3) yields nothing.
                return step > 0 ? next <= last : next >= last;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int value = next;
                next += step;
                // Boxed into an Integer, since the iterator is raw.
                return value;
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndexRange && first == ((IndexRange) o).first && last == ((IndexRange) o).last
                && step == ((IndexRange) o).step;
    }

    @Override
    public int hashCode() {
        // For example, (1, 7, 3) hashes to (31 + 7) * 31 + 3 = 1181.
        return (first * 31 + last) * 31 + step;
    }
}
