/*
 * Reads the array's first size elements without copying it; sz1, vz1.p and vz1.t each hand in an
 * array no one else writes to.
 */
package unnamed;

import java.util.Objects;

/** The immutable list over the first size elements of an array. */
public final class tz1 extends vz1 {
    public final Object[] array;
    public final int size;

    public tz1(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // The bound is size, not array.length, so spare slots past size are never returned.
        Objects.checkIndex(index, size);
        return array[index];
    }

    @Override
    public final int size() {
        return size;
    }
}
