// Stand-in for the binder callback a Play services call answers through; it completes the task.
package unnamed;

import android.os.Binder;

public final class ResultCallbackStub extends Binder {
    public final ResultListener listener;
    public final TaskResult result;

    public ResultCallbackStub(ResultListener listener, TaskResult result) {
        this.listener = listener;
        this.result = result;
    }
}
