/*
 * Wraps a cause as a RuntimeException so it can pass through code that declares no checked
 * exceptions.
 */
package unnamed;

/** An exception passed on together with where it came from. */
public class ExceptionWrapper extends RuntimeException {
    public ExceptionWrapper(Exception cause, ErrorSource source) {
        super(cause);
    }
}
