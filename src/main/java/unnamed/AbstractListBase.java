/*
 * A list whose size is always groupCount2(); subclasses supply that and get().
 */
package unnamed;

import java.util.AbstractList;

/** A read-only list whose size comes from groupCount2(). */
public abstract class AbstractListBase extends AbstractList {
    // The argument is the list's starting modification count.
    public AbstractListBase(int modCount) {
        // Sets AbstractList's inherited modCount, which its iterators compare against to detect
        // changes.
        this.modCount = modCount;
    }

    public abstract int groupCount2();

    @Override
    public final int size() {
        return groupCount2();
    }
}
