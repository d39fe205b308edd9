/*
 * Callback interface that receives the completed PendingTask.
 */
package unnamed;

/** Called once a PendingTask completes. */
public interface FutureListener {
    void onComplete(PendingTask task);
}
