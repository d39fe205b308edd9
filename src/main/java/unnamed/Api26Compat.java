/*
 * Thin wrappers that call platform APIs from Android 8.0 and later: notification channels and
 * builders, adaptive icons, scroll factors, file moves, menu item attributes, broadcast receiver
 * registration and foreground service start. Only createNotificationChannels checks the SDK level
 * itself; every other method calls the newer API directly. The channel IDs created here
 * ("z4_service", "z4_promo", "z4_reminders") are the values a caller passes as channelId to
 * newNotificationBuilder so that a notification lands in the matching channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import com.z4iptv.player.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import lantevik.streambox.activity.MyApplication;

/**
 * Helpers for APIs added in Android 8.0 (API level 26).
 */
public abstract class Api26Compat {

    /**
     * Creates the app's notification channels.
     */
    public static void createNotificationChannels(MyApplication application) {
        // Below API 26 the NotificationChannel class does not exist, so nothing is created and the
        // method returns quietly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Any exception from the service lookup, the string lookups or the channel creation is
            // swallowed. A failure on a later channel leaves the earlier channels registered.
            try {
                NotificationManager nm = (NotificationManager)application.getSystemService(Context.NOTIFICATION_SERVICE);
                // When getSystemService returns null, no channel is built or registered.
                if (nm != null) {
                    // Service channel
                    CharSequence serviceName = application.getString(R.string.notify_ch_service);
                    // The ID string, not the localized display name, identifies the channel to the
                    // system and to notifications that are posted to it.
                    NotificationChannel serviceChannel = new NotificationChannel("z4_service", serviceName, NotificationManager.IMPORTANCE_DEFAULT);
                    serviceChannel.setDescription(application.getString(R.string.notify_ch_service_desc));

                    // Promo channel
                    CharSequence promoName = application.getString(R.string.notify_ch_promo);
                    // IMPORTANCE_LOW means notifications in this channel make no sound.
                    NotificationChannel promoChannel = new NotificationChannel("z4_promo", promoName, NotificationManager.IMPORTANCE_LOW);
                    promoChannel.setDescription(application.getString(R.string.notify_ch_promo_desc));

                    // Reminder channel
                    CharSequence remindersName = application.getString(R.string.notify_ch_reminders);
                    // IMPORTANCE_HIGH lets notifications in this channel make sound and appear as
                    // heads-up.
                    NotificationChannel remindersChannel = new NotificationChannel("z4_reminders", remindersName, NotificationManager.IMPORTANCE_HIGH);
                    remindersChannel.setDescription(application.getString(R.string.notify_ch_reminders_desc));

                    // Assigns channels to notification manager
                    nm.createNotificationChannel(serviceChannel);
                    nm.createNotificationChannel(promoChannel);
                    nm.createNotificationChannel(remindersChannel);
                }
            } catch (Exception e) {
                // Failures while creating channels are ignored.
            }
        }
    }

    /**
     * Generates notification builder with specific channel ID.
     *
     * @param context   Used to construct the notification builder.
     * @param channelId Notification channel ID.
     *
     * @return Configured notification builder.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        // This two-argument constructor exists only from API 26, and the channelId should match
        // one of the IDs created above.
        return new Notification.Builder(context, channelId);
    }

    /**
     * Creates an adaptive bitmap icon from a notification bitmap.
     *
     * @param bitmap Bitmap used to create icon.
     *
     * @return Adaptive icon.
     */
    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Gets horizontal scroll factor.
     *
     * @param vc View configuration.
     *
     * @return Scroll factor for horizontal axis.
     */
    public static float getHorizontalScrollFactor(ViewConfiguration vc) {
        return vc.getScaledHorizontalScrollFactor();
    }

    /**
     * Gets vertical scroll factor.
     *
     * @param vc View configuration.
     *
     * @return Scroll factor for vertical axis.
     */
    public static float getVerticalScrollFactor(ViewConfiguration vc) {
        return vc.getScaledVerticalScrollFactor();
    }

    /**
     * Moves a file, replacing any existing destination file.
     *
     * @param source      Source file.
     * @param destination Destination file.
     *
     * @return true on success.
     */
    static public boolean moveFile(File source, File destination) {
        try {
            // REPLACE_EXISTING overwrites an existing destination; without it, Files.move would
            // throw FileAlreadyExistsException.
            Files.move(source.toPath(), destination.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            // Only IOException is turned into false, so a missing source or an unwritable target
            // gives false. Unchecked exceptions such as SecurityException still propagate.
            return false;
        }
    }

    public static void setMenuContentDescription(MenuItem menuItem, CharSequence contentDescription) {
        menuItem.setContentDescription(contentDescription);

    }

    public static void setMenuIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);

    }

    public static void setMenuIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);

    }

    public static void setMenuNumericShortcut(MenuItem menuItem, char numericChar, int numericModifiers) {
        menuItem.setNumericShortcut(numericChar, numericModifiers);

    }

    public static void setMenuTooltipText(MenuItem menuItem, CharSequence tooltipText) {
        menuItem.setTooltipText(tooltipText);

    }

    public static void setAlphabeticShortcutCompat(MenuItem menuItem, char alphaChar, int alphaModifiers) {
        menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);

    }

    /**
     * groupAlertBehavior is expected to be one of the Notification.GROUP_ALERT_* constants.
     */
    public static void setGroupAlertBehaviorCompat(Notification.Builder builder, int groupAlertBehavior) {
        builder.setGroupAlertBehavior(groupAlertBehavior);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int receiverFlags) {

        Intent intent;
        // If the flags include RECEIVER_NOT_EXPORTED, the receiver is registered with the
        // permission string from ResourceCompat.getDynamicReceiverPermission, so only senders
        // holding that permission reach it, and all other flag bits are dropped. The null
        // scheduler delivers broadcasts on the main thread.
        if ((receiverFlags & Context.RECEIVER_NOT_EXPORTED) != 0) {
            String permission = ResourceCompat.getDynamicReceiverPermission(context);
            intent = context.registerReceiver(receiver, filter, permission, null);
        } else {
            // Only the RECEIVER_VISIBLE_TO_INSTANT_APPS bit is passed on. For example,
            // RECEIVER_EXPORTED alone becomes 0, and RECEIVER_EXPORTED |
            // RECEIVER_VISIBLE_TO_INSTANT_APPS becomes just the visibility bit.
            intent = context.registerReceiver(receiver, filter, null, null, receiverFlags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        }
        return intent;
    }

    public static void setBadgeIconTypeDefault(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        // Passing null removes any shortcut ID that was set earlier on this builder.
        builder.setShortcutId(null);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        // Passing null removes any settings text that was set earlier on this builder.
        builder.setSettingsText(null);
    }

    public static void setTimeoutAfterCompat(Notification.Builder builder, long durationMs) {
        // The system cancels the posted notification after durationMs if it is still showing.
        builder.setTimeoutAfter(durationMs);
    }

    public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {

        // Unlike registerReceiverCompat, the flags go to the platform unchanged and no permission
        // is attached.
        return context.registerReceiver(receiver, filter, null, null, flags);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // The started service must call startForeground within the system's short time limit, or
        // the system stops it and reports an error.
        context.startForegroundService(intent);
    }
}
