/*
 * A Throwable that carries a message and a kind tag, and never a cause.
 */
package unnamed;

/** A failure of a future; kind 1 is the shared marker failure, made without a stack trace. */
public final class FutureException extends Throwable {

    public final byte kind;

    public FutureException(String message, byte kind) {
        // Suppression is always on; the stack trace is writable for every kind except 1.
        super(message, null, true, kind != 1);
        this.kind = kind;
    }
}
