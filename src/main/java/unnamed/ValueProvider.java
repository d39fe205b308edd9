/*
 * The default get always throws UnsupportedOperationException, so an implementer must override it.
 */
package unnamed;

/** Hands out a value each time it is asked. */
public interface ValueProvider {
    default Object get() {
        throw new UnsupportedOperationException();
    }
}
