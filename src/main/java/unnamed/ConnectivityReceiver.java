/*
 * Receives connectivity broadcasts and hands each one, with its context, to the owning
 * NetworkMonitor's executor as a TaskDispatcher2 of kind 10.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Kind 6: on each connectivity change, works out the network type for its monitor. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final NetworkMonitor owner;
    public final byte kind;

    public ConnectivityReceiver(NetworkMonitor owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posting to the executor keeps the broadcast callback short; the work runs later, outside
        // onReceive.
        owner.executor.execute(new TaskDispatcher2(this, context, (byte) 10));
    }
}
