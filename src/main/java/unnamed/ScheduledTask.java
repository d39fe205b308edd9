/*
 * Wraps an action so that cancelling can suppress it; the flag is volatile, so the running thread
 * sees a cancel made from another thread.
 */
package unnamed;

/** A delayed action that does nothing once cancelled. */
public final class ScheduledTask implements Runnable {
    public final Runnable action;
    public volatile boolean cancelled;

    public ScheduledTask(Runnable action) {
        this.action = action;
    }

    public void execute() {
        // Cancellation is checked only here; a run already past this check still completes.
        if (!cancelled) {
            action.run();
        }
    }

    @Override
    public void run() {
        execute();
    }
}
