package unnamed;

/** A payload that could not be encoded. */
public final class PayloadException extends Exception {
    public PayloadException(String message) {
        super(message);
    }
}
