// Stand-in for the ad SDK's immutable list (its shaded Guava ImmutableList).
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public final class FrozenList extends AbstractList {
    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    /**
     * Null elements are kept here, while Guava's ImmutableList.copyOf throws NullPointerException
     * on any null element.
     */
    public static FrozenList copyOf(Collection items) {
        return new FrozenList(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Iterator frozenIterator() {
        return iterator();
    }
}
