/*
 * Presents a multiset's backing arrays as a read-only list indexed over its stored keys.
 */
package unnamed;

/** The list view of a multiset's entry set (kind 0) or element set (kind 1). */
public final class ElementView extends ImmutableList {
    public final MultisetEntryView view;

    public ElementView(MultisetEntryView view) {
        this.view = view;
    }

    @Override
    public Object get(int index) {
        // The view's delegate must be a PrimitiveIntList, whose values supply the key array and
        // the live size.
        CompactMultiset values = ((PrimitiveIntList) view.delegate).values;
        if (index < 0 || index >= values.size) {
            throw new IndexOutOfBoundsException("index: " + index);
        }
        // Kind 0 wraps the slot in a MultisetEntry; any other kind returns the raw key at that
        // index.
        return view.kind == 0 ? new MultisetEntry(values, index) : values.keys[index];
    }

    @Override
    public int size() {
        return view.size();
    }
}
