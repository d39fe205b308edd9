/*
 * ListIterator over a gr7 whose cursor sits between elements, starting at the given index. next
 * reads and then advances, while previous steps back and then reads. set and add throw, since the
 * list cannot change.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Walks an immutable list in both directions from a start index. */
public final class er7 extends sv4 implements ListIterator {
    private final gr7 list;
    private int position;

    public er7(gr7 list, int start) {
        this.list = list;
        // start is not checked here; gr7.listIterator checks it against 0..size before calling
        // this.
        this.position = start;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example over [x, y] starting at 1: next gives y and moves to 2, then previous gives y
        // again and moves back to 1.
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        // nextIndex is the cursor and previousIndex is the slot before it, so at the start they
        // are 0 and -1.
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
