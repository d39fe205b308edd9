/*
 * The default accept throws, so an implementer must override it for any event it takes.
 */
package unnamed;

/** Takes events (message batches, players) one at a time. */
public interface EventConsumer {
    default void accept(Object event) {
        throw new UnsupportedOperationException();
    }
}
