/*
 * An immutable holder; the consumer is typed Object, so callers must cast it.
 */
package unnamed;

/** Holds the consumer that sees each value before it goes downstream. */
public final class ConsumerHolder {
    public final Object consumer;

    public ConsumerHolder(Object consumer) {
        this.consumer = consumer;
    }
}
