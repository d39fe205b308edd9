/*
 * Holds a single kind byte, fixed at construction, with no behaviour.
 */
package unnamed;

/** Client info of the kind given. */
public final class lg2 {
    public final byte kind;

    public lg2(byte kind) {
        this.kind = kind;
    }
}
