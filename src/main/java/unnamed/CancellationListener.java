/*
 * A callback that is handed a Cancellable, through which it can cancel the work later.
 */
package unnamed;

/** Receives the handle that cancels the work it subscribed to. */
public interface CancellationListener {
    void g(Cancellable cancellable);
}
