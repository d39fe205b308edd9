/*
 * Marks a queued request finished once its response is delivered, then runs an optional follow-up
 * task.
 */
package unnamed;

/** Delivers a parsed response on the handler thread, then runs the post-delivery task. */
public final class DeliveryRunnable implements Runnable {
    private final QueuedRequest request;
    private final ParsedResponse response;
    private final PostDeliveryTask callback;

    public DeliveryRunnable(QueuedRequest request, ParsedResponse response, PostDeliveryTask callback, int kind) {
        this.request = request;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The marker reads "error" when the response carries an error, and "done" otherwise.
        request.addMarker(response.error == null ? "done" : "error");
        // A null callback means nothing runs after the marker.
        if (callback != null) callback.run();
    }
}
