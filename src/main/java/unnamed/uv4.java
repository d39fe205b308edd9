/*
 * Wraps the key-set iterator of the params map taken at construction, which reads the map live
 * rather than a copy; remove always throws, so the map cannot be changed through it.
 */
package unnamed;

import java.util.Iterator;

/** Iterates the names of an event's parameters. */
public final class uv4 implements Iterator {
    public final Iterator keys;

    public uv4(PurchaseEventParams params) {
        this.keys = params.params.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
