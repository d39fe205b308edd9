/*
 * Immutable random-access list built on get and size, which it does not define itself. On those
 * two it builds contains, indexOf, iteration through er7 cursors, equality and hashing. The static
 * factories turn collections and arrays into zr7 lists and share the single empty list zr7.z for
 * length 0. Every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/** An immutable list. */
public abstract class gr7 extends zq7 implements List, RandomAccess {
    /** An iterator over the empty list. */
    public static final er7 w = new er7(new zr7(new Object[0], 0), 0);

    /** A list of the collection's elements; an immutable collection gives its own list view. */
    public static gr7 t(Collection elements) {
        if (elements instanceof zq7) {
            // An immutable collection supplies its own list through f(), and for a gr7 that is the
            // list itself.
            return ((zq7) elements).f();
        }
        Object[] array = elements.toArray();
        // By the Collection contract, toArray returns a fresh array, which the new list then takes
        // over.
        return u(array, array.length);
    }

    /** A list of the array's elements. */
    public static gr7 t(Object[] elements) {
        // Cloned, so later writes to the caller's array don't show in the list.
        return u(elements.clone(), elements.length);
    }

    /** The first length elements of the array, which the list takes over. */
    public static gr7 u(Object[] array, int length) {
        // The array is not copied here, so the caller must not change it afterwards. u(arr, 2) on
        // a five-slot array keeps only the first two elements, and length 0 returns the shared
        // empty list.
        return length == 0 ? zr7.z : new zr7(array, length);
    }

    @Override
    public final gr7 f() {
        // Already a list, so its list view is itself.
        return this;
    }

    @Override
    public final sv4 a() {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return a();
    }

    @Override
    public final er7 listIterator() {
        return listIterator(0);
    }

    @Override
    public final er7 listIterator(int index) {
        // The index may equal size, which gives an iterator at the end; on an empty list only 0 is
        // allowed, and anything outside 0..size throws IndexOutOfBoundsException.
        Objects.checkIndex(index, size() + 1);
        return new er7(this, index);
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public final int indexOf(Object o) {
        for (int i = 0; i < size(); i++) {
            // Objects.equals lets null be searched for and otherwise uses o's equals; the first
            // match wins, while lastIndexOf scans from the end.
            if (Objects.equals(o, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        for (int i = size() - 1; i >= 0; i--) {
            if (Objects.equals(o, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final List subList(int from, int to) {
        Objects.checkFromToIndex(from, to, size());
        // Copies the range into a new array, so the result holds its own elements; a zero-width
        // range gives the shared empty list.
        return u(Arrays.copyOfRange(toArray(), from, to), to - from);
    }

    @Override
    public final void add(int index, Object element) {
        // All four mutators throw, so the contents fixed at construction never change through this
        // list.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Follows the List contract: any List of the same size with equal elements in the same
        // order is equal, an ArrayList included.
        if (!(o instanceof List) || ((List) o).size() != size()) {
            return false;
        }
        Iterator other = ((List) o).iterator();
        for (int i = 0; i < size(); i++) {
            if (!Objects.equals(get(i), other.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            // The List hash: for [a, b] it is 31 * (31 + hash(a)) + hash(b), and null elements
            // hash to 0.
            hash = 31 * hash + Objects.hashCode(get(i));
        }
        return hash;
    }
}
