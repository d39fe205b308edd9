/*
 * A fixed list over an array. copyOf clones the array so the caller's later writes don't show
 * through, and returns the shared EMPTY for length zero; the public constructor uses the array as
 * given. AbstractList supplies the rest, and its mutators throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** An unmodifiable list over a copied array. */
public class ImmutableSeq extends AbstractList {
    public static final EmptySeq EMPTY = new EmptySeq();
    private final Object[] items;

    public ImmutableSeq(Object[] items) {
        this.items = items;
    }

    public static ImmutableSeq copyOf(Object[] items) {
        return items.length == 0 ? EMPTY : new ImmutableSeq(items.clone());
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }
}
