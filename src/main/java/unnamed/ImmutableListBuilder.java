/*
 * Appends elements to a growable array and hands out a trimmed copy in f, so the builder can keep
 * adding without changing lists it has already returned.
 */
package unnamed;

import java.util.Arrays;

/** Collects elements in order for a vz1. */
public final class ImmutableListBuilder {

    public Object[] items;
    public int size;

    public ImmutableListBuilder(int capacity) {
        items = new Object[capacity];
    }

    /** Adds every element of elements. */
    public ImmutableListBuilder b(Iterable elements) {
        for (Object element : elements) {
            // Grows to twice the size, but to at least 4: a capacity-0 builder goes to 4, then 8,
            // then 16.
            if (size == items.length) items = Arrays.copyOf(items, Math.max(4, size * 2));
            items[size++] = element;
        }
        return this;
    }

    public vz1 f() {
        // An empty builder returns the shared vz1.w instead of a new list.
        return size == 0 ? vz1.w : new tz1(Arrays.copyOf(items, size), size);
    }
}
