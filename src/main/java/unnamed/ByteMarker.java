/*
 * Holds one immutable byte, kind, and no other state.
 */
package unnamed;

/** A kind marker held by a few static fields. */
public final class ByteMarker {
    public final byte kind;

    public ByteMarker(byte kind) {
        this.kind = kind;
    }
}
