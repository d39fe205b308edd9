/*
 * Two parallel arrays: offsets[i] belongs to entries[i], and both are kept as given.
 */
package unnamed;

/** Entries with their start offsets, sorted ascending. */
public final class OffsetTable {
    public final int[] offsets;
    public final Object[] entries;

    public OffsetTable(int[] offsets, Object[] entries) {
        this.offsets = offsets;
        this.entries = entries;
    }
}
