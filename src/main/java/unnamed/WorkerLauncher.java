/*
 * Starts a login worker for the named API and returns its TaskResult.
 */
package unnamed;

/** Starts a background worker for an API. */
public interface WorkerLauncher {
    TaskResult startLogin(String api);
}
