/*
 * A checked exception type with two constructors, one of which accepts a cause.
 */
package unnamed;

/** An exception with a message and an optional cause. */
public class ChainedException extends Exception {
    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
