/*
 * A v39 carrying one fixed tag byte in kind.
 */
package unnamed;

/** A v39 marker; kind tags it. */
public final class xn8 implements v39 {
    public final byte kind;

    public xn8(byte kind) {
        this.kind = kind;
    }
}
