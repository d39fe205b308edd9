/*
 * Receives one value at a time and returns nothing to its caller.
 */
package unnamed;

/** Takes one item. */
public interface ItemConsumer {
    void accept(Object value);
}
