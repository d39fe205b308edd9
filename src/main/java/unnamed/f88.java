/*
 * Abstract immutable list over the slots of the array c() from e() up to f(); subList hands a
 * checked range to an ImmutableSubList.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over array slots c()[e()] to c()[f() - 1]; kind 2 is a sublist. */
public abstract class f88 extends AbstractList {
    public final byte kind;

    public f88(byte kind) {
        this.kind = kind;
    }

    public abstract Object[] c();

    public abstract int e();

    public abstract int f();

    @Override
    public f88 subList(int from, int to) {
        // Example on a list of size 5: subList(1, 4) passes offset 1 and length 3, while
        // subList(3, 2) or subList(0, 6) throws.
        if (from < 0 || to > size() || from > to) {
            throw new IndexOutOfBoundsException("from " + from + ", to " + to + ", size " + size());
        }
        return new ImmutableSubList(this, from, to - from);
    }
}
