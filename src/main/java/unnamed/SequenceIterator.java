/*
 * Maps a MappingSequence lazily: the source iterator is taken once at construction, and the mapper
 * runs on an element only when next reaches it.
 */
package unnamed;

import java.util.Iterator;

/** Iterates a MappingSequence, mapping each element of its source as it is reached. */
public final class SequenceIterator implements Iterator {
    public final MappingSequence sequence;
    public final Iterator source;

    public SequenceIterator(MappingSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return sequence.mapper.apply(source.next());
    }
}
