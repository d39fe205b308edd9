/*
 * Unchecked exception for a value that cannot be encoded; both constructors hand the message and
 * cause to RuntimeException.
 */
package unnamed;

/** A value that cannot be encoded. */
public final class SerializationException extends RuntimeException {
    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SerializationException(String message, Throwable cause, byte kind) {
        super(message, cause);
    }
}
