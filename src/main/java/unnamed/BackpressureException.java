/*
 * Unchecked, so it can be thrown from callbacks that declare no exceptions.
 */
package unnamed;

/** An item arrived that no queue or demand could take. */
public final class BackpressureException extends RuntimeException {
    public BackpressureException(String message) {
        super(message);
    }
}
