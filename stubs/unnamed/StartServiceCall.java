// Stand-in for Firebase Messaging's service start; kind 2 starts the messaging service.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

public final class StartServiceCall implements Callable<Integer> {
    public final Context context;
    public final Intent intent;
    public final byte kind;

    public StartServiceCall(Context context, Intent intent, byte kind) {
        this.context = context;
        this.intent = intent;
        this.kind = kind;
    }

    /** -1 when started, 404 when no service answers, 402 when a background start is refused. */
    @Override
    public final Integer call() {
        try {
            ComponentName name = context.startService(intent);
            return name == null ? 404 : -1;
        } catch (IllegalStateException e) {
            return 402;
        } catch (SecurityException e) {
            return 401;
        }
    }
}
