/*
 * call may throw any exception; whatever it returns is discarded by its callers.
 */
package unnamed;

/** Work run for its effect; its result is ignored. */
public interface CallableAction {
    Object call() throws Exception;
}
