// Stand-in for Room's empty set of changed tables.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyTableSet extends AbstractSet {
    public static final EmptyTableSet INSTANCE = new EmptyTableSet();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
