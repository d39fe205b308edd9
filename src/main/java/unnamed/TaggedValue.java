/*
 * A final kind paired with a mutable value that starts null.
 */
package unnamed;

/** A value with the kind it was made for. */
public final class TaggedValue {
    public final byte kind;
    public Object value;

    public TaggedValue(byte kind) {
        this.kind = kind;
    }
}
