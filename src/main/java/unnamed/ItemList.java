package unnamed;

import java.util.Objects;

/** An ImmutableList over the first size elements of an array. */
public final class ItemList extends ImmutableList {
    public static final ItemList EMPTY = new ItemList(new Object[0], 0);

    public final Object[] array;
    public final int count;

    public ItemList(Object[] array, int size) {
        this.array = array;
        this.count = size;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, count);
        return array[index];
    }

    @Override
    public int size() {
        return count;
    }
}
