/*
 * Collection base whose final size() always delegates to getSize(), leaving subclasses to supply
 * getSize and iterator.
 */
package unnamed;

import java.util.AbstractCollection;

/** A read-only collection whose size comes from getSize(). */
public abstract class BaseList extends AbstractCollection {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
