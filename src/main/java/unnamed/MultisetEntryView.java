/*
 * Read-only view over a PrimitiveIntList-backed multiset, in one of two forms chosen by kind. Kind
 * 0 views the entries with their counts, and any other kind views the distinct elements. The entry
 * view gets its size from the element view, which it creates once and caches in the multiset's
 * asList field. Iteration and toArray both go through asList().
 */
package unnamed;

import java.util.Iterator;

public final class MultisetEntryView extends ForwardingCollectionBase {

    public final byte kind;
    public final MultisetDelegate delegate;

    public MultisetEntryView(MultisetDelegate multiset, byte kind) {
        super();
        this.kind = kind;
        delegate = multiset;
    }

    @Override
    public final int toArray(Object[] dest, int index) {
        return asList().toArray(dest, index);
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            default:
                // For the element view, membership is the multiset's own contains.
                return ((PrimitiveIntList) delegate).contains(o);
            case 0:
                if (o instanceof MultisetEntry) {
                    MultisetEntry entry = (MultisetEntry) o;
                    // An entry matches only if its count is positive and equals the count stored
                    // for its element, so a zero-count entry is never contained.
                    if (entry.getCount() > 0) {
                        return ((PrimitiveIntList) delegate).values.get(entry.element) == entry.getCount();
                    }
                }

                return false;
        }
    }

    @Override
    public final boolean isPartialView() {
        switch (kind) {
            default:
                // The element view is partial; the entry view is not.
                return true;
            case 0:
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            default:
                return super.hashCode();
            case 0:
                // The entry view hashes the same as the multiset itself.
                return delegate.hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final ListBase unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createElementView() {
        return new ElementView(this);
    }

    @Override
    public final int size() {
        switch (kind) {
            default:
                return ((PrimitiveIntList) delegate).values.size;
            case 0:
                PrimitiveIntList multiset = (PrimitiveIntList) delegate;
                MultisetEntryView elementSet = multiset.asList;
                // Lazy cache: later calls reuse the same element view, whose size is values.size.
                if (elementSet == null) {
                    elementSet = new MultisetEntryView(multiset, (byte) 1);
                    multiset.asList = elementSet;
                }
                return elementSet.size();
        }
    }
}
