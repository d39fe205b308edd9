/*
 * Array-backed list that is read-only unless it was built mutable. A copies into a new mutable
 * list, so the shared empty z is never changed.
 */
package unnamed;

import java.util.Arrays;

/** A protobuf list field backed by an array. z is the shared empty list, which never changes. */
public final class oc8 extends aa8 {
    public static final oc8 z = new oc8(new Object[0], 0, false);

    public Object[] items;
    public int size;

    public oc8(Object[] items, int size, boolean mutable) {
        this.items = items;
        this.size = size;
        this.v = mutable;
    }

    @Override
    public final rb8 A(int capacity) {
        // Capacity never drops below size, so the copy holds every element. For example, size 5
        // with A(2) gives a 5-slot array.
        return new oc8(Arrays.copyOf(items, Math.max(capacity, size)), size, true);
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final void add(int index, Object element) {
        // v is the mutability flag set by the constructor; z was built with false.
        if (!v) throw new UnsupportedOperationException();
        if (index < 0 || index > size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        // The array grows by half plus one, with at least 10 slots. For example, 10 full slots
        // become 16.
        if (size == items.length) items = Arrays.copyOf(items, Math.max(10, size * 3 / 2 + 1));
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = element;
        size++;
        // Raising modCount lets iterators detect the structural change.
        modCount++;
    }
}
