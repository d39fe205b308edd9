package unnamed;

/**
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
public final class DataException extends Exception {

    /**
     * @param message         A message explaining the reason for the failure.
     */
    public DataException(String message) {
        super(message);
    }

    /**
     * @param message         A message explaining the reason for the failure.
     * @param cause           The cause.
     */
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

}
