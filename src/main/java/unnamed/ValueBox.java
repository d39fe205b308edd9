/*
 * value starts null, and holders read or replace it directly.
 */
package unnamed;

/** A mutable reference to one value. */
public final class ValueBox {
    public Object value;
}
