// Stand-in for Firebase Messaging's fallback from starting the service to binding it.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class BindContinuation {
    public final Context context;
    public final Intent intent;
    public final boolean wakeful;

    public BindContinuation(Context context, Intent intent, boolean wakeful) {
        this.context = context;
        this.intent = intent;
        this.wakeful = wakeful;
    }

    /** 402 (start refused in the background) falls back to binding, reported as 403. */
    public final PendingTask then(PendingTask task) {
        if (!GeneralUtils.isAtLeastOreo() || !Integer.valueOf(402).equals(task.getResult())) {
            return task;
        }
        return TaskHolder.bindService(context, intent, wakeful).thenApply(InlineExecutor.INSTANCE, r -> 403);
    }
}
