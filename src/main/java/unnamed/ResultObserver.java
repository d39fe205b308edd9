/*
 * A callback contract: one success or one error delivery, plus an explicit flush.
 */
package unnamed;

/** Receives a single result or error; flushPending delivers what is still queued. */
public interface ResultObserver {
    void onSuccess(Object value);

    void onError(Throwable error);

    void flushPending();
}
