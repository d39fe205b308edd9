/*
 * Handles the three switches of the notification settings screen, chosen by kind: 0 for
 * do-not-disturb, 1 for promotional notices and any other value for push. Each switch stores the
 * new state in preferences unless that key is remotely managed, but the follow-up steps run either
 * way. The first two refresh the notification bell on the current activity and show any notice for
 * it. Push may ask for notification permission or open system settings, then recreates
 * notification channels and refreshes the screen's push state.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import lantevik.streambox.activity.MyApplication;
import lantevik.streambox.activity.SettingNotificationsActivity;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingNotificationsActivity activity;
    public final byte kind;

    public SettingSwitchListener(SettingNotificationsActivity settingNotificationsActivity, byte kind) {
        this.kind = kind;
        this.activity = settingNotificationsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        byte kind = this.kind;
        SettingNotificationsActivity settingNotificationsActivity = this.activity;
        switch (kind) {
            case 0: {
                SettingsSession session = settingNotificationsActivity.prefs;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
                // A remotely managed key keeps its value, so the switch change is not saved; apply
                // writes asynchronously.
                if (!session.isRemoteManaged("notif_dnd")) {
                    editor.putBoolean("notif_dnd", isChecked);
                    editor.apply();
                }
                // The current activity may be gone, in which case only the notice step runs.
                Activity currentActivity = (Activity) NoticeManager.currentActivity.get();
                if (currentActivity != null) {
                    ActivityUtils.refreshNotificationBell(currentActivity);
                }
                NoticeManager.showNoticeForCurrentActivity();
                return;
            }
            case 1: {
                SettingsSession session = settingNotificationsActivity.prefs;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
                if (!session.isRemoteManaged("notif_promo")) {
                    editor.putBoolean("notif_promo", isChecked);
                    editor.apply();
                }
                Activity currentActivity = (Activity) NoticeManager.currentActivity.get();
                if (currentActivity != null) {
                    ActivityUtils.refreshNotificationBell(currentActivity);
                }
                NoticeManager.showNoticeForCurrentActivity();
                return;
            }
            default: {
                SettingsSession session = settingNotificationsActivity.prefs;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
                if (!session.isRemoteManaged("notif_push")) {
                    editor.putBoolean("notif_push", isChecked);
                    editor.apply();
                }
                // A prompt appears only when the switch is turned on while notifications are
                // disabled at system level. API 33 and later ask for the runtime permission, and
                // earlier versions open the settings page.
                if (isChecked && !NotificationManagerCompat.from(settingNotificationsActivity).areNotificationsEnabled()) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        PermissionPrompt.requestNotifications(settingNotificationsActivity);
                    } else {
                        settingNotificationsActivity.openNotificationSettings();
                    }
                }
                // Channels are created and the state refreshed on every change, including when the
                // switch is turned off.
                Api26Compat.createNotificationChannels((MyApplication) settingNotificationsActivity.getApplication());
                settingNotificationsActivity.refreshPushState();
                return;
            }
        }
    }
}
