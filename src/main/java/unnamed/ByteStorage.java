/*
 * byteAt reads slice.data directly. subSlice checks its range, then copies it into a new Slice
 * that shares nothing with the source.
 */
package unnamed;

import java.util.Arrays;

/** Reads bytes of a Slice: one at an index, or a copy of a range. */
public class ByteStorage {
    public byte byteAt(Slice slice, int index) {
        return slice.data[index];
    }

    public Slice subSlice(Slice slice, int start, int end) {
        // Allows an empty range such as start equal to end, which gives an empty Slice.
        if (start < 0 || end > slice.data.length || start > end) {
            throw new IndexOutOfBoundsException();
        }
        return new Slice(Arrays.copyOfRange(slice.data, start, end));
    }
}
