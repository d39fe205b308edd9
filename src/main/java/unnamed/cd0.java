/*
 * Provider that always returns the object it was built with, null included.
 */
package unnamed;

/** Provides the one instance it was made with. */
public final class cd0 implements qm3 {
    public final Object b;

    public cd0(Object b) {
        this.b = b;
    }

    @Override
    public Object get() {
        return b;
    }
}
