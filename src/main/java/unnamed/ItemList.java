/*
 * Read-only list view over the leading size slots of an array, which it holds as given.
 */
package unnamed;

import java.util.Objects;

/** An ImmutableList over the first size elements of an array. */
public final class ItemList extends ImmutableList {
    public static final ItemList EMPTY = new ItemList(new Object[0], 0);

    public final Object[] array;
    public final int size;

    public ItemList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Throws IndexOutOfBoundsException for an index below 0 or at least size, so array slots
        // past size stay hidden.
        Objects.checkIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
