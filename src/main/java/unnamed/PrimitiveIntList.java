/*
 * Multiset view over a CompactMultiset: count is looked up in the backing store, and size is the
 * sum of all stored counts, computed once in the constructor.
 */
package unnamed;

public final class PrimitiveIntList extends MultisetDelegate {
    public final transient CompactMultiset values;
    public final transient int totalSize;
    /**
     * Shared empty instance wrapping a new CompactMultiset after init(3), with no elements added.
     */
    public static final PrimitiveIntList EMPTY;

    public transient MultisetEntryView asList;

    static {
        CompactMultiset builder = new CompactMultiset();
        builder.init(3);
        EMPTY = new PrimitiveIntList(builder);
    }

    public PrimitiveIntList(CompactMultiset values) {
        super();
        this.values = values;
        // Total of all stored counts, clamped to the int range.
        long sum = 0L;
        int i = 0;
        while (i < values.size) {
            Validation.checkElementIndex(i, values.size);
            int n = values.counts[i];
            sum += n;
            ++i;
        }
        // For example, counts summing to 3,000,000,000 give a size of Integer.MAX_VALUE rather
        // than a wrapped negative number.
        this.totalSize = NumberUtils.saturatedCast(sum);
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    @Override
    public final int count(Object element) {
        return values.get(element);
    }

    @Override
    public final boolean isPartialView() {
        throw null;
    }
}
