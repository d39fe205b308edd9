/*
 * The default method throws UnsupportedOperationException unless an implementer overrides it.
 */
package unnamed;

/** Takes the result of a successful load; merged implementers support it in their own roles only. */
public interface SuccessCallback {
    default void replaceWithPlaceholder(Object result) {
        throw new UnsupportedOperationException();
    }
}
