/*
 * Iterable that wraps a source and a mapping function. Each iterator call builds a new
 * SequenceIterator from this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.Function;

/** Kind 1: a lazy sequence of the mapper applied to each element of the source. */
public final class MappingSequence implements Iterable {
    public final Iterable source;
    public final Function mapper;
    public final byte kind;

    public MappingSequence(Iterable source, Function mapper, byte kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator(this);
    }
}
