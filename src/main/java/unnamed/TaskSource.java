/*
 * Lets code complete an AsyncResult it owns; both setters forward straight to that same task
 * instance.
 */
package unnamed;

/** The producer side of an AsyncResult. */
public final class TaskSource {
    public final AsyncResult task = new AsyncResult();

    public AsyncResult getTask() {
        return task;
    }

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception failure) {
        task.setException(failure);
    }
}
