/*
 * Produces piece iterators for a sequence; iterate ignores its splitter argument and calls
 * iterator with null.
 */
package unnamed;

import java.util.Iterator;

/** Yields the pieces of a sequence for a splitter. */
public interface SplitStrategy {
    Iterator iterator(ClickPolicy splitter, CharSequence sequence);

    default Iterator iterate(Object splitter, CharSequence sequence) {
        return iterator(null, sequence);
    }
}
