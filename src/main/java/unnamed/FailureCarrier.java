/*
 * A Throwable that records no stack trace, which makes it cheap to create and to share; kind is
 * only stored.
 */
package unnamed;

/** A throwable without a stack trace, used as a shared marker failure (kind 1). */
public final class FailureCarrier extends Throwable {
    public final byte kind;

    public FailureCarrier(String message, byte kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
