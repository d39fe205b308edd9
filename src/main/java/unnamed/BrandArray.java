/*
 * Wraps an int array with its length cached as size; EMPTY is one shared zero-length instance.
 */
package unnamed;

/** An immutable list of ints (compatible brands). */
public final class BrandArray {
    public static final BrandArray EMPTY = new BrandArray(new int[0]);
    public final int[] values;
    public final int size;

    public BrandArray(int[] values) {
        this.values = values;
        this.size = values.length;
    }
}
