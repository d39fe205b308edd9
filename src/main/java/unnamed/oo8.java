/*
 * List over an ArrayList that refuses changes unless it was built mutable. K copies into a new
 * mutable list, so z, which everyone shares, stays empty.
 */
package unnamed;

import java.util.ArrayList;

/** A repeated field's list over an ArrayList; z is the shared empty one, which cannot be changed. */
public final class oo8 extends ak8 {

    public static final oo8 z = new oo8(new ArrayList(0), false);

    public final ArrayList items;

    public oo8(ArrayList items, boolean mutable) {
        this.items = items;
        this.v = mutable;
    }

    @Override
    public wm8 K(int capacity) {
        // The copy is sized for the larger of capacity and current size and then filled, so it
        // starts with every element.
        ArrayList copy = new ArrayList(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new oo8(copy, true);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        // Each mutator checks mutability first, so an immutable list throws before its contents
        // change.
        checkMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        // set leaves modCount alone because the size does not change.
        checkMutable();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        checkMutable();
        modCount++;
        return items.remove(index);
    }

    private void checkMutable() {
        if (!v) throw new UnsupportedOperationException();
    }
}
