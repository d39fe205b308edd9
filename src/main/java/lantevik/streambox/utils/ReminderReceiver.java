/*
 * Runs ReminderTask on its own thread when the app's Z4_REMINDER action arrives, holding the
 * broadcast open through goAsync so the work can outlive onReceive.
 */
package lantevik.streambox.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ReminderTask;

/**
 * Handles the reminder action: goes async and runs ReminderTask off the main thread.
 */
public class ReminderReceiver extends BroadcastReceiver {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) return;
        // Any other action is ignored, so only this exact action string triggers a run.
        if (!"lantevik.streambox.action.Z4_REMINDER".equals(intent.getAction())) return;
        final PendingResult pendingResult = goAsync();
        final Context appCtx = context.getApplicationContext();
        // Passes 1 where BootReceiver passes 0.
        new Thread(new ReminderTask(appCtx, pendingResult, (byte) 1), "z4-reminder").start();
    }

}
