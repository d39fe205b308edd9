/*
 * Appends into an array that doubles when full, and on build hands tz1 a copy trimmed to size, or
 * the shared empty list when nothing was added.
 */
package unnamed;

import java.util.Arrays;

/** Collects elements in order for an immutable list. */
public final class sz1 {
    private Object[] contents = new Object[4];
    private int size;

    public final sz1 add(Object element) {
        if (size == contents.length) {
            // From 4 slots the array grows to 8, 16, 32, so adding n elements copies only about
            // log n times.
            contents = Arrays.copyOf(contents, size * 2);
        }
        contents[size++] = element;
        return this;
    }

    public final sz1 c(Object element) {
        return add(element);
    }

    public final tz1 build() {
        // Copying keeps later add calls from writing into a list that was already built.
        return size == 0 ? vz1.w : new tz1(Arrays.copyOf(contents, size), size);
    }

    public final vz1 g() {
        return build();
    }
}
