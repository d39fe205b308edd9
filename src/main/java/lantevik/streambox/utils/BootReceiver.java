/*
 * Reacts to boot, quick-boot, locked-boot and package-replaced broadcasts in two stages: it may
 * first start ReminderTask on a background thread, then, for boots only, open LauncherActivity.
 * The launch needs the autostart setting to be on and DeviceUtils to report a TV box, and every
 * failure in that stage is swallowed so onReceive never throws.
 */
package lantevik.streambox.utils;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.nemosofts.utils.DeviceUtils;

import lantevik.streambox.activity.LauncherActivity;

import unnamed.ReminderTask;
import unnamed.ResourceCompat;
import unnamed.SettingsSession;

public class BootReceiver extends BroadcastReceiver {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null)
            return;

        // On boot or app update, run the reminder task off the main thread.
        final String action = intent.getAction();
        // Any action ending in ".QUICKBOOT_POWERON" qualifies here, while the launch check below
        // matches only the two exact quick-boot names; a locked boot starts no reminder.
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)
                || Intent.ACTION_BOOT_COMPLETED.equals(action)
                || action.endsWith(".QUICKBOOT_POWERON")) {
            // goAsync keeps the broadcast active after onReceive returns so the thread can do its
            // work, and the application context outlives this receiver's context.
            final PendingResult pendingResult = goAsync();
            final Context appCtx = context.getApplicationContext();
            new Thread(new ReminderTask(appCtx, pendingResult, (byte) 0), "z4-reminder-boot").start();
        }

        boolean boot = false;
        if (action.equals(Intent.ACTION_BOOT_COMPLETED))
            boot = true;
        else if (action.equals("com.htc.intent.action.QUICKBOOT_POWERON") || action.equals("android.intent.action.QUICKBOOT_POWERON"))
            boot = true;

        // A locked (direct boot) start only counts when the boot permission is granted
        boolean directReboot = false;
        if (action.equals(Intent.ACTION_LOCKED_BOOT_COMPLETED)) {
            try {
                directReboot = ResourceCompat.checkNotificationPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED") == PackageManager.PERMISSION_GRANTED;
            } catch (Exception ignored) {
            }
        }

        // Package-replaced events stop here, so an update runs the reminder but never opens the
        // launcher.
        if (!boot && !directReboot)
            return;

        try {
            SettingsSession settingsManager = new SettingsSession(context, (byte) 1);
            // "autostart_boot" wins when present; otherwise "auto_start" decides, defaulting to
            // true, so autostart is on until a setting turns it off.
            if(!settingsManager.getSettings().getBoolean("autostart_boot", ((SharedPreferences) settingsManager.preferences).getBoolean("auto_start", true))){
                return;
            }
            if(!DeviceUtils.isTvBox(context)){
                return;
            }
            try {
                Intent intent1 = createLauncherIntent(context);
                context.startActivity(intent1);
            } catch (SecurityException | ActivityNotFoundException ignored) {
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    public static Intent createLauncherIntent(Context context){
        Intent intent = new Intent(context, LauncherActivity.class);
        final int intentFlags =
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
        intent.addFlags(intentFlags);
        // NEW_TASK is required to start an activity from a receiver's context; from Android 10 the
        // task is also cleared, and from Android 12 the activity opens as a new document.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
        }
        return intent;
    }
}
