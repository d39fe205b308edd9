/*
 * Pairs a request with a cancelled flag; ImageLoader.cancelRequest removes the task from
 * deferredTasks and calls cancel, which only sets the flag.
 */
package unnamed;

/** A load waiting for its target (for example its view's size); cancel drops it. */
public final class ImageTask {
    public final ImageRequest request;
    public boolean cancelled;

    public ImageTask(ImageRequest request) {
        this.request = request;
    }

    public void cancel() {
        cancelled = true;
    }
}
