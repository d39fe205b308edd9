/*
 * Collects items in order; add returns the builder for chaining, and build copies the items into a
 * new FailureList each time it is called.
 */
package unnamed;

import java.util.ArrayList;

/** Collects items for a FailureList. */
public final class SeqBuilder {
    private final ArrayList items;

    public SeqBuilder(int expectedSize) {
        items = new ArrayList(expectedSize);
    }

    public SeqBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FailureList build() {
        return new FailureList(items.toArray());
    }
}
