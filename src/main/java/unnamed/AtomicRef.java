/*
 * A concrete AtomicReference of Object that takes its starting value at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRef extends AtomicReference<Object> {
    public AtomicRef(Object initial) {
        super(initial);
    }
}
