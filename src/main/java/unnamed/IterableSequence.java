/*
 * Adapts its source to Iterable by casting it on each iterator call. Each loop therefore gets a
 * fresh iterator, and a source that is not an Iterable fails there with ClassCastException.
 */
package unnamed;

import java.util.Iterator;

/** Kind 0: an Iterable viewed as a lazy sequence. */
public final class IterableSequence implements Iterable {
    public final Object source;
    public final byte kind;

    public IterableSequence(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) source).iterator();
    }
}
