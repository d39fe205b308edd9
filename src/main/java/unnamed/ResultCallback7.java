/*
 * One-method consumer: accept2 takes any value and returns nothing.
 */
package unnamed;

/** Hands a value to a callback. */
public interface ResultCallback7 {
    void accept2(Object value);
}
