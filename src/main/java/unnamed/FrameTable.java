/*
 * Holds only its kind, which is fixed at construction.
 */
package unnamed;

/** An HTTP/2 header table (kind 15: the static table). */
public final class FrameTable {
    public final byte kind;

    public FrameTable(byte kind) {
        this.kind = kind;
    }
}
