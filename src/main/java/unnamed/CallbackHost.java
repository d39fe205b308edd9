/*
 * Implementers accept a ResultCallback together with a boolean whose meaning each implementation
 * defines.
 */
package unnamed;

/** Something that reports its outcome to registered callbacks. */
public interface CallbackHost {
    void addCallback(boolean immediate, ResultCallback callback);
}
