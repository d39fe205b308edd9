/*
 * Array-backed gr7 list over the first size elements, with a shared empty instance z. It reports
 * its backing array through b with start 0 and end size, and k copies the elements into a target.
 */
package unnamed;

import java.util.Objects;

/** The immutable list over the first size elements of an array. */
public final class zr7 extends gr7 {
    public static final zr7 z = new zr7(new Object[0], 0);

    public final Object[] array;
    public final int size;

    public zr7(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        Objects.checkIndex(index, size);
        return array[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final Object[] b() {
        // Returns the backing array itself, not a copy.
        return array;
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final int e() {
        return size;
    }

    @Override
    public final int k(Object[] target, int offset) {
        // With size 3 and offset 5, the elements land in target[5] to target[7] and 8 is returned
        // as the next free index.
        System.arraycopy(array, 0, target, offset, size);
        return offset + size;
    }
}
