/*
 * Helper that always throws NoSuchElementException and never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IterationErrors {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
