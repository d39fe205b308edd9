/*
 * Each iterator() call passes this object to a new LazyIterator, so every iterator shares the one
 * cache list and the one source iterator, which is consumed once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Iterates a one-shot source any number of times, keeping what it has read so far. */
public final class CachingIterable implements Iterable {
    public final ArrayList cache = new ArrayList();
    public final Iterator iterator;

    public CachingIterable(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return new LazyIterator(this);
    }
}
