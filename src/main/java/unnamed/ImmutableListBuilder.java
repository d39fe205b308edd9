package unnamed;

import java.util.Arrays;

/** Collects elements in order for an ImmutableObjectArray2. */
public final class ImmutableListBuilder {

    public Object[] items;
    public int size;

    public ImmutableListBuilder(int capacity) {
        items = new Object[capacity];
    }

    /** Adds every element of elements. */
    public ImmutableListBuilder b(Iterable elements) {
        for (Object element : elements) {
            if (size == items.length) items = Arrays.copyOf(items, Math.max(4, size * 2));
            items[size++] = element;
        }
        return this;
    }

    public ImmutableObjectArray2 f() {
        return size == 0 ? ImmutableObjectArray2.EMPTY : new ImmutableObjectArray2(Arrays.copyOf(items, size), size);
    }
}
