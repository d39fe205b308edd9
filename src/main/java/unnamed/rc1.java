/*
 * Pairs a fixed weight (c) and italic flag (d) with a uri and resultCode that stay public and
 * mutable, starting as null and 0.
 */
package unnamed;

/** One font of a family: weight and italic. */
public final class rc1 {
    public final int c;
    public final boolean d;
    public android.net.Uri uri;
    public int resultCode;

    public rc1(int weight, boolean italic) {
        this.c = weight;
        this.d = italic;
    }
}
