/*
 * Declares a single callback that receives a finished pending task.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(PendingTask task);
}
