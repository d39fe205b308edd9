/*
 * Holds a kind byte, but apply returns its argument unchanged whatever the kind, so apply(x) is x.
 */
package unnamed;

/** Key functions for the orderings; kind 2 keys a value by itself. */
public final class ComparatorSource {

    public final byte kind;

    public ComparatorSource(byte kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        return value;
    }
}
