/*
 * Single-method callback that applies something to a given object.
 */
package unnamed;

/** Applies a setting to the object it is given. */
public interface l77 {
    void b(Object obj);
}
