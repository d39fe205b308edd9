/*
 * Binary search over sorted long arrays that also settles where a run of equal values begins or
 * ends.
 */
package unnamed;

import java.util.Arrays;

public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * The index of the first element >= value (the first > value unless inclusive), or the length
     * when there is none. array must be sorted ascending.
     */
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        // A miss returns -(insertion point) - 1, so ~index is the index of the first larger
        // element.
        if (index < 0) return ~index;
        // binarySearch may land anywhere in a run of equal values, so inclusive walks left to the
        // run's first element and otherwise walks right and returns the slot after its last; e.g.
        // {1, 3, 3, 5} with 3 gives 1, or 3 when not inclusive.
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) index--;
            return index;
        }
        while (index < array.length - 1 && array[index + 1] == value) index++;
        return index + 1;
    }
}
