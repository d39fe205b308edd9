/*
 * Pairs an int array with a count of valid leading entries, which can be smaller than the array's
 * length.
 */
package unnamed;

/** The first size ints of values (compatible brands). */
public final class BrandIntList {
    public static final BrandIntList EMPTY = new BrandIntList(new int[0], 0);
    public final int[] values;
    public final int size;

    public BrandIntList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }
}
