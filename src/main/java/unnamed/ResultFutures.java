/*
 * Static helper: a fresh DeferredResult gets setException before it is returned, so callers only
 * ever see it already failed.
 */
package unnamed;

public final class ResultFutures {
    /** A result that has already failed with the given error. */
    public static DeferredResult failed(Throwable error) {
        DeferredResult result = new DeferredResult();
        result.setException(error);
        return result;
    }
}
