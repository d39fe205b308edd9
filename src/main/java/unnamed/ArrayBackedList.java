package unnamed;

import java.util.AbstractList;

/** An immutable list over an array. */
public final class ArrayBackedList extends AbstractList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] items;

    public ArrayBackedList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
