/*
 * One-shot broadcast receiver. On any broadcast it refreshes every registered AppInstance while
 * holding their shared lock, then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class StopReceiver extends BroadcastReceiver {

    public static final AtomicReference cancelRef;
    public final Context context;

    static {
        cancelRef = new AtomicReference();
    }

    public StopReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context receivedContext, Intent intent) {
        synchronized(AppInstance.LOCK) {
            for(Object object: AppInstance.INSTANCES.values()) {
                AppInstance instance = (AppInstance)object;
                instance.refresh();
            }
        }
        // Unregisters through the context given to the constructor, not the one delivered with the
        // broadcast.
        Context receiverContext = this.context;
        receiverContext.unregisterReceiver(this);
    }
}
