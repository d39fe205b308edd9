/*
 * Stores only its role byte, which is fixed at construction; QueueWrapper instances refer to it.
 */
package unnamed;

/** Holds a queue for the role its kind names. */
public final class QueueHolder {
    public final byte kind;

    public QueueHolder(byte kind) {
        this.kind = kind;
    }
}
