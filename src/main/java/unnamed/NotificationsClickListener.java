/*
 * Shared click handler for two screens. Kind 0 always finishes the activity; otherwise the
 * activity's class picks the screen and the kind picks the action within it. On the settings
 * screen the quiet-hours choice is written straight to the preferences and the summary is redrawn.
 * On the notifications screen each action except opening settings ends by rebuilding the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Arrays;

import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.SettingNotificationsActivity;

/**
 * On the notifications screen, kind 0: back; 1: marks everything read; 2: opens the notification
 * settings; 3: switches between all notifications and reminders. On the settings screen, kind 0:
 * back; 1: picks the quiet hours; 2: opens the system notification settings.
 */
public final class NotificationsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public NotificationsClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else if (activity instanceof SettingNotificationsActivity) {
            SettingNotificationsActivity a = (SettingNotificationsActivity) activity;
            if (kind == 2) {
                a.openNotificationSettings();
                return;
            }
            // A quiet-hours value the provider manages cannot be changed here.
            if (a.prefs.isRemoteManaged("notif_quiet")) return;
            // Any settings kind other than 0 and 2, not only 1, reaches this picker.
            String[] values = SettingNotificationsActivity.quietHours;
            CharSequence[] labels = new CharSequence[values.length];
            for (int i = 0; i < values.length; i++) labels[i] = a.getQuietLabel(values[i]);
            // The checked row is the stored value's index in quietHours; a value missing from the
            // array gives -1, so no row is checked.
            new AlertDialogBuilder(a).setSingleChoiceItems(labels, Arrays.asList(values).indexOf(a.prefs.getQuietHours()), (dialog, which) -> {
                ((SharedPreferences) a.prefs.preferences).edit().putString("notif_quiet", values[which]).apply();
                a.refreshQuietSummary();
                dialog.dismiss();
            }).show();
        } else {
            NotificationsActivity a = (NotificationsActivity) activity;
            if (kind == 1) {
                // A null center skips the marking, but the list is still rebuilt.
                NotificationCenter center = NotificationCenter.instance;
                if (center != null) {
                    // Each inbox item is cast to Notification2 and marked read one at a time.
                    for (Object item : center.inboxItems()) center.markRead(((Notification2) item).id);
                }
                a.refreshList();
            } else if (kind == 2) {
                a.startActivity(new Intent(a, SettingNotificationsActivity.class));
            } else {
                // Any kind other than 0, 1 and 2 toggles the filter; the filter controls are
                // updated first, then the list is rebuilt.
                a.showRemindersOnly = !a.showRemindersOnly;
                a.updateFilterUi();
                a.refreshList();
            }
        }
    }
}
