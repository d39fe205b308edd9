/*
 * Base of the immutable lists, where AbstractList builds the read methods from get and size and
 * its mutators throw UnsupportedOperationException. The factories all produce tz1 and share the
 * empty list w: o passes an existing vz1 through, p clones the array, and t wraps one element.
 * listIterator returns a u0 that moves a cursor over get, so the list cannot change through it
 * either.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** An immutable list: built once through sz1 or the static factories, never changed after. */
public abstract class vz1 extends AbstractList implements RandomAccess {
    /** The empty list. */
    public static final tz1 w = new tz1(new Object[0], 0);

    public static sz1 builder() {
        return new sz1();
    }

    public static sz1 n() {
        return new sz1();
    }

    /** A list of the collection's elements in its iteration order; an immutable list is returned as is. */
    public static vz1 o(Collection elements) {
        // Returns a vz1 as is, since it can never change.
        if (elements instanceof vz1) {
            return (vz1) elements;
        }
        // toArray gives the elements in the collection's iteration order, and p then clones that
        // array once more.
        return p(elements.toArray());
    }

    public static vz1 p(Object[] elements) {
        // The clone keeps a caller's later writes to elements out of the list, and an empty array
        // maps to the shared w.
        return elements.length == 0 ? w : new tz1(elements.clone(), elements.length);
    }

    public static vz1 t(Object element) {
        return new tz1(new Object[] {element}, 1);
    }

    @Override
    public final u0 listIterator(int start) {
        // A start equal to size is allowed: the iterator begins at the end, hasNext is false, and
        // previous returns the last element.
        if (start < 0 || start > size()) {
            throw new IndexOutOfBoundsException("index " + start + ", size " + size());
        }
        return new u0() {
            // position is the index next returns; previous decrements it first, so after next
            // returns element 0, previous returns element 0 again.
            private int position = start;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public Object previous() {
                if (!hasPrevious()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }
}
