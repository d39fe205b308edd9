/*
 * Accumulates non-null items in insertion order, in a list presized to the expected count.
 */
package unnamed;

import java.util.ArrayList;

/** Collects items in order. */
public abstract class CollectionBuilder {
    public final ArrayList items;

    protected CollectionBuilder(int expectedSize) {
        items = new ArrayList(expectedSize);
    }

    public final CollectionBuilder add(Object item) {
        // A null item throws NullPointerException before anything is added. Returning this allows
        // chained adds.
        items.add(java.util.Objects.requireNonNull(item));
        return this;
    }
}
