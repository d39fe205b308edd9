/*
 * Checked exception with an optional cause; no message constructor is offered.
 */
package unnamed;

/** An HTTP request that failed; the subclasses say whether it is worth retrying. */
public class RequestFailure extends Exception {
    public RequestFailure() {
    }

    public RequestFailure(Throwable cause) {
        super(cause);
    }
}
