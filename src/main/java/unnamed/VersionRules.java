/*
 * Keeps the rating prompt's schedule in its own preferences file, where next_at is the earliest
 * time to ask and asked, once true, stops every prompt; the other helpers open the store listing
 * or check notification permission.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.z4iptv.player.R;

/**
 * Rules that hang on the app's version and the system: the rating prompt (first asked 14 days
 * after install, then every 14 days until answered), the store page, whether the system lets the
 * app notify, and a notice id a notification tap left for the next UI screen.
 */
public final class VersionRules {
    public static String pendingNoticeId;

    public static void check(Context context) {
        SharedPreferences sp = context.getSharedPreferences("z4_rate", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long nextAt = sp.getLong("next_at", 0L);
        // The first call only schedules: next_at becomes now plus 1209600000 ms, which is 14 days,
        // and no dialog shows.
        if (nextAt == 0L) {
            sp.edit().putLong("next_at", now + 1209600000L).apply();
            return;
        }
        // A non-Activity context cannot host the dialog, so the schedule stays untouched until an
        // Activity calls.
        if (!(context instanceof Activity) || sp.getBoolean("asked", false) || now < nextAt) {
            return;
        }
        Activity activity = (Activity) context;
        // The next prompt is pushed 14 days out before the dialog shows, so dismissing it still
        // waits a full period.
        sp.edit().putLong("next_at", now + 1209600000L).apply();
        new AlertDialogBuilder(activity, R.style.ThemeDialog)
                .setTitle(R.string.rate_app)
                .setPositiveButton(R.string.rate_now, new DialogClickListener2(activity, sp, (byte) 11))
                .setNegativeButton(R.string.rate_later, new DismissClickListener((byte) 11))
                .show();
    }

    public static void openStorePage(Activity activity) {
        UpdateChecker.openStoreListing(activity);
    }

    public static boolean areNotificationsAllowed(Context context) {
        // Below API 33 there is no runtime notification permission, so only the app-level switch
        // decides.
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
