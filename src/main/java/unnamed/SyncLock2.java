/*
 * Holds only the kind byte fixed at construction.
 */
package unnamed;

/** The monitor that sync state changes are made under (kind 6). */
public final class SyncLock2 {
    public final byte kind;

    public SyncLock2(byte kind) {
        this.kind = kind;
    }
}
