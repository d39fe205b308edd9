/*
 * One callback that receives the completed TaskResult.
 */
package unnamed;

/** Told when a task has completed. */
public interface TaskResultListener {
    void onResult(TaskResult task);
}
