/*
 * Keeps a reference to a QueueHolder plus its own kind, which may differ from the holder's kind.
 */
package unnamed;

/** A view over a QueueHolder's queue; the kind names the role it was made for. */
public final class QueueWrapper {
    public final QueueHolder holder;
    public final byte kind;

    public QueueWrapper(QueueHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
