/*
 * An immutable holder of one byte; nothing overrides equals, so equality stays by identity.
 */
package unnamed;

/** A marker constant; kind tells the constants apart. */
public final class ErrorCode {
    public final byte kind;

    public ErrorCode(byte kind) {
        this.kind = kind;
    }
}
