/*
 * The default hideView throws UnsupportedOperationException, so only implementers that override it
 * accept a failure.
 */
package unnamed;

/** Takes the failure of a load; merged implementers support it in their own roles only. */
public interface FailureCallback {
    default void hideView(Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
