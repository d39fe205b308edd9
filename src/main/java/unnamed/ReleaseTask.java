/*
 * Each run calls onReleased once, on whichever thread runs the task.
 */
package unnamed;

/** Tells a release listener that its loader has released. */
public final class ReleaseTask implements Runnable {
    public final ReleaseListener listener;

    public ReleaseTask(ReleaseListener listener, byte kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onReleased();
    }
}
