/*
 * Contract for grouped notifications: creating pending intents for a group, building summary and
 * group-less summary notifications, updating a summary, and building the single notification shown
 * before a summary builder.
 */
package unnamed;

import android.app.Notification;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface NotificationSummaryHelper {
    void createGenericPendingIntentsForGroup(NotificationBuilder builder, NotificationOptions options, JSONObject json, String group, int id);

    /**
     * Methods that take a Continuation and return Object follow Kotlin's suspend-function calling
     * convention, so Kotlin callers can invoke them as suspend functions.
     */
    Object createGrouplessSummaryNotification(NotificationGroup group, NotificationOptions options, int count, int flags, Continuation continuation);

    Notification createSingleNotificationBeforeSummaryBuilder(NotificationGroup group, NotificationBuilder builder);

    Object createSummaryNotification(NotificationGroup group, NotificationGenerator.SummaryConfig summaryConfig, int flags, Continuation continuation);

    Object updateSummaryNotification(NotificationGroup group, Continuation continuation);
}
