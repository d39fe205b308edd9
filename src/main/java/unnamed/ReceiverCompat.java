/*
 * Every runtime receiver registration goes through the three-argument registerReceiver with
 * RECEIVER_NOT_EXPORTED, so other apps cannot send to these receivers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** API 34+ requires an exported flag on runtime receivers; system broadcasts need no export. */
public final class ReceiverCompat {
    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // A plain alias that picks no flag of its own.
        registerNotExported(context, receiver, filter);
    }
}
