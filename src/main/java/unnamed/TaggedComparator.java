/*
 * Sorts ColorBox objects by descending volume, casting both arguments.
 */
package unnamed;

import java.util.Comparator;

/** Kind 4: palette boxes, largest volume first (the quantizer splits the largest box next). */
public final class TaggedComparator implements Comparator<Object> {
    public final byte kind;

    public TaggedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Computes b minus a: volumes of 10 and 30 give 20, which puts the box with volume 30
        // first.
        return ((ColorBox) b).volume() - ((ColorBox) a).volume();
    }
}
