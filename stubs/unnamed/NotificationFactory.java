// Stand-in for the push SDK's notification builder: title, body and icon from the message, posted under its
// tag or a unique one.
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public final class NotificationFactory {
    public static EventRecord create(Context context, MessageData message) {
        // No content intent, sound, colour or localised text is set here, unlike FCM's builder.
        NotificationBuilder builder = new NotificationBuilder(context, "fcm_fallback_notification_channel");
        builder.setContentTitle(message.getString("gcm.n.title"));
        builder.setContentText(message.getString("gcm.n.body"));
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setAutoCancel(true);
        String tag = message.getString("gcm.n.tag");
        EventRecord record = new EventRecord();
        record.builder = builder;
        record.tag = tag != null ? tag : "FCM-Notification:" + SystemClock.uptimeMillis();
        return record;
    }
}
