/*
 * Receives the ValueProvider to read from, not the value itself.
 */
package unnamed;

/** Takes a value once its supplier can give it. */
public interface DeferredHandler {
    void setValue(ValueProvider supplier);
}
