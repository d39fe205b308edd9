/*
 * Implements the read-only List operations once, on top of the subclass's size and get. Iteration,
 * search, sub-lists, equality and hashing all walk indices 0 to size() - 1, and every mutator
 * throws UnsupportedOperationException. The static factories build ItemLists from collections,
 * copying the elements into a new array unless the input already is an ItemList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/** A read-only list; the lists built here are ItemLists. */
public abstract class ImmutableList extends ForwardingCollectionBase implements List, RandomAccess {
    public static final ListDefaults DEFAULTS = new ListDefaults();

    public static ItemList copyOf(Collection items) {
        // An ItemList is returned as it is, with no copy; any other collection is copied through
        // toArray, so later changes to it don't reach the result.
        return items instanceof ItemList ? (ItemList) items : new ItemList(items.toArray(), items.size());
    }

    public static ItemList sortedCopyOf(Comparator comparator, Collection items) {
        // toArray gives a fresh array, so sorting it leaves items untouched. Arrays.sort is
        // stable, so equal elements keep their input order, and a null comparator sorts by natural
        // order.
        Object[] array = items.toArray();
        java.util.Arrays.sort(array, comparator);
        return new ItemList(array, array.length);
    }

    @Override
    public int toArray(Object[] dest, int index) {
        // Writes the elements into dest from index on and returns the index after the last one
        // written. For example, a 3-element list written at 2 returns 5; dest must have room for
        // size() more slots.
        for (int i = 0, n = size(); i < n; i++) dest[index++] = get(i);
        return index;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public ListBase unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList createElementView() {
        return this;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListBase listIterator() {
        return listIterator(0);
    }

    @Override
    public ListBase listIterator(int start) {
        // The iterator keeps its own cursor i: next returns get(i) and then moves right, while
        // previous moves left first. So a call to next followed by previous returns the same
        // element twice.
        return new ListBase() {
            int i = start;

            public boolean hasNext() { return i < size(); }
            public Object next() { if (!hasNext()) throw new NoSuchElementException(); return get(i++); }
            public boolean hasPrevious() { return i > 0; }
            public Object previous() { if (!hasPrevious()) throw new NoSuchElementException(); return get(--i); }
            public int nextIndex() { return i; }
            public int previousIndex() { return i - 1; }
        };
    }

    @Override
    public int indexOf(Object o) {
        // Uses Objects.equals, so null can be searched for and matches a null element.
        for (int i = 0, n = size(); i < n; i++) if (Objects.equals(o, get(i))) return i;
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = size() - 1; i >= 0; i--) if (Objects.equals(o, get(i))) return i;
        return -1;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public List subList(int from, int to) {
        // Throws IndexOutOfBoundsException unless 0 <= from <= to <= size().
        Objects.checkFromToIndex(from, to, size());
        // The result is a separate copy of the range, not a view, built as a new ItemList of to -
        // from elements.
        ArrayList copy = new ArrayList(to - from);
        for (int i = from; i < to; i++) copy.add(get(i));
        return copyOf(copy);
    }

    @Override
    public Object set(int index, Object e) { throw new UnsupportedOperationException(); }

    @Override
    public void add(int index, Object e) { throw new UnsupportedOperationException(); }

    @Override
    public Object remove(int index) { throw new UnsupportedOperationException(); }

    @Override
    public boolean addAll(int index, Collection c) { throw new UnsupportedOperationException(); }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any List with the same size and the same elements in the same order is equal, whatever
        // its class.
        if (!(o instanceof List) || ((List) o).size() != size()) return false;
        Iterator it = ((List) o).iterator();
        for (int i = 0, n = size(); i < n; i++) if (!Objects.equals(get(i), it.next())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The List.hashCode formula, so equal lists of other classes hash alike; for example [1,
        // 2] gives 31 * (31 * 1 + 1) + 2 = 994.
        int h = 1;
        for (int i = 0, n = size(); i < n; i++) h = 31 * h + Objects.hashCode(get(i));
        return h;
    }
}
