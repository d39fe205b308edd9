/*
 * List view of one regex match's groups: index 0 is the whole match, so the size is groupCount + 1
 * and the list is never empty. group(i) wraps a group's text and range, and iteration maps indices
 * 0 to size-1 through a StoreTask built on this list.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroups extends BaseList {
    public final HttpClientCache match;

    public MatchGroups(HttpClientCache match) {
        this.match = match;
    }

    @Override
    public final int getSize() {
        return ((Matcher) this.match.matcher).groupCount() + 1;
    }

    public final CapturedGroup group(int i) {
        Matcher matcher = (Matcher) this.match.matcher;
        // Matcher gives start -1 for a group that took no part. A negative range start returns
        // null rather than a group.
        IndexRange b = ChangeBuilder.rangeUntil(matcher.start(i), matcher.end(i));
        if (b.first < 0) {
            return null;
        }
        String str = matcher.group(i);
        Objects.requireNonNull(str);
        return new CapturedGroup(str, b);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null && !(obj instanceof CapturedGroup)) {
            return false;
        }
        // A null argument gets past the type check and is passed to the superclass.
        return super.contains((CapturedGroup) obj);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Inclusive range from 0 to size()-1 with step 1.
        IndexRange range = new IndexRange(0, size() - 1, 1);
        IterableSequence sequence = new IterableSequence(range, (byte) 0);
        StoreTask mapper = new StoreTask(this, (byte) 4);
        MappingSequence mapped = new MappingSequence(sequence, mapper, (byte) 1);
        return new SequenceIterator(mapped);
    }
}
