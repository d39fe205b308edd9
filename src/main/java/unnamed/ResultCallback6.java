/*
 * Relays a result to its owner under its tag, but only when mode is 2, the tag is non-empty and
 * the result is non-null; otherwise the result is dropped, and onMessage ignores its input.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

public final class ResultCallback6 {

    public final int mode;
    public final ResultOwner owner;
    public final String tag;

    public ResultCallback6(ResultOwner owner, int mode, String tag) {
        this.owner = owner;
        this.mode = mode;
        this.tag = tag;
    }

    public void onMessage(String message) {}

    public void onResult(ResultPayload result) {
        if (result != null && this.mode == 2 && !TextUtils.isEmpty(this.tag)) {
            // The lambda captures owner, tag and result so the call can run later on an executor
            // thread.
            Runnable dispatch = () -> owner.onResult(tag, result);
            // Off the main thread the dispatch runs inline, otherwise it goes to the executor
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Constants.executor.execute(dispatch);
            } else {
                dispatch.run();
            }
        }
    }
}
