/*
 * Subclasses supply only traversal, because remove, set and add are final and always throw, so a
 * list cannot be changed through these iterators.
 */
package unnamed;

import java.util.ListIterator;

/** A list iterator that cannot change its list. */
public abstract class u0 implements ListIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
