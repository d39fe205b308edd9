/*
 * A repeated-field list backed by an ArrayList with a mutability flag. Reads always pass straight
 * through, while add, set and remove first check the flag and throw UnsupportedOperationException
 * on a frozen list. copyWithCapacity is how a field gets a writable list: it copies the items into
 * a new mutable instance and leaves the original untouched.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** A repeated field's list; EMPTY is the shared immutable one that fields start with. */
public final class EmptyProtoList2 extends AbstractList implements ProtoList2 {
    /**
     * Created frozen, so writes through the shared empty list throw.
     */
    public static final EmptyProtoList2 EMPTY = new EmptyProtoList2(new ArrayList(0), false);
    public static final EmptyProtoList2 INSTANCE = EMPTY;

    public final ArrayList items;
    public boolean isMutable;

    public EmptyProtoList2(ArrayList items, boolean isMutable) {
        this.items = items;
        this.isMutable = isMutable;
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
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
        ensureMutable();
        items.add(index, element);
        // Bumping modCount makes iterators fail fast after a structural change; set leaves it
        // alone because it does not change the size.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public ProtoList2 copyWithCapacity(int capacity) {
        // Capacity never drops below the current size; e.g. asking for capacity 2 with 5 items
        // reserves 5.
        ArrayList copy = new ArrayList(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new EmptyProtoList2(copy, true);
    }
}
