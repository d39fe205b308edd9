/*
 * Holds a result under the object's lock; SUCCESS is completed with null when the class loads.
 */
package unnamed;

/** The outcome of a task: set once with its result; SUCCESS is a task already done. */
public final class TaskResult {
    public static final TaskResult SUCCESS = new TaskResult();

    static {
        SUCCESS.setResult(null);
    }

    public Object result;
    public boolean complete;

    public final synchronized void setResult(Object result) {
        // Later calls are ignored, so the first result stays.
        if (!complete) {
            this.result = result;
            this.complete = true;
        }
    }
}
