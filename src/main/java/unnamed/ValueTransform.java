/*
 * A one-method function mapping one object to another; the interface fixes no types.
 */
package unnamed;

/** Turns a value into the text appended for it. */
public interface ValueTransform {
    Object invoke(Object value);
}
