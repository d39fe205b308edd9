/*
 * Single-method callback that takes any object and returns nothing.
 */
package unnamed;

/** Takes one object. */
public interface ObjectConsumer {
    void invoke(Object obj);
}
