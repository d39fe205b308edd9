/*
 * Checked exception with an optional cause; the no-argument form carries no message.
 */
package unnamed;

/** A read past the end of the data. */
public final class DataUnderflowException extends Exception {
    public DataUnderflowException() {
    }

    public DataUnderflowException(Throwable cause) {
        super(cause);
    }
}
