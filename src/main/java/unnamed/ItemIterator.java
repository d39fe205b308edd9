package unnamed;

import java.util.NoSuchElementException;

/** Walks the first size items of an array. */
public final class ItemIterator extends ListBase {
    public final Object[] array;
    public final int size;
    public int position;

    public ItemIterator(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (position >= size) throw new NoSuchElementException();
        return array[position++];
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (position <= 0) throw new NoSuchElementException();
        return array[--position];
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
