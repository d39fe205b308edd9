// Stand-in for Firebase Messaging's service connection; no messaging service is bound here.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceBinder {
    public final Context context;

    public ServiceBinder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final PendingTask send(Intent intent) {
        return TaskUtil.completed(null);
    }
}
