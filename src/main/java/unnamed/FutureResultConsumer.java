/*
 * One-method callback; FutureCompletionListener calls it with the finished future.
 */
package unnamed;

/** Takes a finished future's result. */
public interface FutureResultConsumer {
    void accept(Object future);
}
