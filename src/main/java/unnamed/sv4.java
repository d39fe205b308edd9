/*
 * Subclasses supply hasNext and next, while remove is final and always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class sv4 implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
