/*
 * Compares two-element long arrays: element 0 decides and element 1 breaks ties. For example, {3,
 * 1} sorts after {3, 0} and before {4, 0}.
 */
package unnamed;

import java.util.Comparator;

/** Orders {position, index} pairs (kind 9): by position, then original order. */
public final class IndexedComparator implements Comparator<long[]> {
    public final byte kind;

    public IndexedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(long[] a, long[] b) {
        int byKey = Long.compare(a[0], b[0]);
        return byKey != 0 ? byKey : Long.compare(a[1], b[1]);
    }
}
