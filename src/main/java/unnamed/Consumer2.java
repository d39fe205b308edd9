/*
 * The default accept throws UnsupportedOperationException, so only implementers that override it
 * accept values.
 */
package unnamed;

/** Takes a value; implementers accept the values their role receives. */
public interface Consumer2 {
    default void accept(Object value) {
        throw new UnsupportedOperationException();
    }
}
