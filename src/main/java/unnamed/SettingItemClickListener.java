/*
 * Routes three kinds of callback through one class, and owner and items mean different things for
 * each kind. For the settings hub, onItemSelected reads the tapped row's title and checks, in
 * order: the unlock and renew rows, the ACTION_ROWS table (whose index becomes the
 * SettingActionListener code), the rows that open an activity, and a few rows with their own
 * handling. A title matching none of them does nothing. onUnlocked treats items as a Runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingNotificationsActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.item.ItemSetting;
import lantevik.streambox.item.ItemUnlock;

/**
 * Kind 7: the adult password was accepted, so the guarded action (a Runnable) runs. Kind 13: the
 * login options of SelectPlayerActivity (ClickDispatcher reads owner and items). Kind 14: a row of
 * the settings hub, matched by its title, opens its screen or dialog.
 */
public final class SettingItemClickListener implements UnlockCallback {
    /** Titles of the rows that SettingActionListener handles, at the index of its action code. */
    private static final int[] ACTION_ROWS = {R.string.external_player, R.string.subtitle_style,
            R.string.default_aspect, R.string.default_speed, R.string.unlock_enter_code, R.string.pref_audio_lang,
            R.string.pref_sub_lang, R.string.download_setting, R.string.feedback, R.string.general_setting,
            R.string.ui, R.string.list_style, R.string.menu_items, R.string.privacy_policy,
            R.string.terms_and_conditions, R.string.upgrade_subscription, R.string.about, R.string.update_check_row,
            R.string.export_favorites, R.string.import_favorites, R.string.clear_cache, R.string.reset_all_settings,
            R.string.help_remote, R.string.support_title, R.string.epg_guide_layout, R.string.epg_remind_lead_row,
            R.string.wifi_setting, R.string.crash_report_row, R.string.misc_show_ch_num, R.string.misc_idle_dim};

    public final Activity owner;
    /**
     * A Runnable for kind 7 and an ArrayList of ItemSetting rows for the hub; the casts below
     * throw ClassCastException when the object does not fit the kind.
     */
    public final Object items;
    public final byte kind;

    public SettingItemClickListener(Activity owner, Object items, byte kind) {
        this.owner = owner;
        this.items = items;
        this.kind = kind;
    }

    /**
     * The position is ignored; every accepted unlock just runs the stored action.
     */
    @Override
    public final void onUnlocked(int position) {
        ((Runnable) items).run();
    }

    /** A tap on settings row {@code position}. */
    public final void onItemSelected(int position) {
        // The cast needs owner to be a SettingActivity; any other owner throws ClassCastException
        // here.
        SettingActivity a = (SettingActivity) owner;
        ArrayList list = (ArrayList) items;
        // Positions out of range and rows with a null title are ignored.
        if (position < 0 || position >= list.size()) return;
        String name = ((ItemSetting) list.get(position)).getName();
        if (name == null) return;
        // unlockStatus is a string known only at run time, so it cannot sit in ACTION_ROWS. It
        // maps to code 4, the index of unlock_enter_code, and the renew row maps to 15, the index
        // of upgrade_subscription.
        if (name.equals(a.unlockStatus) || name.equals(a.getString(R.string.upgrade_extend_renew))) {
            new SettingActionListener(a, (byte) (name.equals(a.unlockStatus) ? 4 : 15)).run();
            return;
        }
        // The index is the action code, so reordering or inserting titles in ACTION_ROWS changes
        // which action each row runs. Example: the feedback title matches index 8 and runs
        // SettingActionListener code 8. Titles are compared with the current locale's strings, and
        // the first match wins.
        for (int i = 0; i < ACTION_ROWS.length; i++) {
            if (name.equals(a.getString(ACTION_ROWS[i]))) {
                new SettingActionListener(a, (byte) i).run();
                return;
            }
        }
        // Activity rows are checked only after ACTION_ROWS, so a title found in both runs the
        // action.
        Class<?> screen = null;
        if (name.equals(a.getString(R.string.vpn))) screen = OpenVPNActivity.class;
        else if (name.equals(a.getString(R.string.stream_format))) screen = SettingFormatActivity.class;
        else if (name.equals(a.getString(R.string.multiple_screen))) screen = SettingMultiScreenActivity.class;
        else if (name.equals(a.getString(R.string.clear_data))) screen = SettingClearDataActivity.class;
        else if (name.equals(a.getString(R.string.automation))) screen = SettingAutomationActivity.class;
        else if (name.equals(a.getString(R.string.player_setting))) screen = SettingPlayerActivity.class;
        else if (name.equals(a.getString(R.string.time_format))) screen = SettingTimeFormatActivity.class;
        else if (name.equals(a.getString(R.string.notify_settings_title))) screen = SettingNotificationsActivity.class;
        else if (name.equals(a.getString(R.string.notifications))) screen = NotificationsActivity.class;
        else if (name.equals(a.getString(R.string.profile))) screen = ProfileActivity.class;
        else if (name.equals(a.getString(R.string.speed_test))) screen = NetworkSpeedActivity.class;
        if (screen != null) {
            a.startActivity(new Intent(a, screen));
        } else if (name.equals(a.getString(R.string.parental_control))) {
            new MediaFeatureController(a, (byte) 13);
        } else if (name.equals(a.getString(R.string.misc_sync_row))) {
            // The listener is called directly, with a null dialog and choice 0.
            new SaveChoiceListener(a, (byte) 7).onClick(null, 0);
        } else if (name.equals(a.getString(R.string.post_notification))) {
            // Opens the system notification settings page for this app's package.
            a.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, a.getPackageName()));
        } else if (name.equals(a.getString(R.string.unlock_buy_code))) {
            String url = ItemUnlock.current().getBuyUrl();
            // Without a non-empty buy URL the tap does nothing.
            if (url != null && !url.isEmpty()) a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (name.equals(a.getString(R.string.misc_epg_offset_row))) {
            showEpgShiftDialog(a);
        }
    }

    /** Half-hour steps from -12:00 to +12:00, opened on the stored shift of this user. */
    private static void showEpgShiftDialog(SettingActivity a) {
        // Returns without a dialog when the provider has locked the epg_shift setting.
        if (a.blockIfProviderLocked("epg_shift")) return;
        // 49 entries: 24 negative steps, the zero step at index 24, and 24 positive steps.
        String[] steps = new String[49];
        for (int i = 0; i < steps.length; i++) {
            // Index i stands for i*30-720 minutes. Example: i=0 gives 720, "-12:00"; i=24 gives 0,
            // "+0:00"; i=25 gives 30, "+0:30".
            int minutes = Math.abs(i * 30 - 720);
            steps[i] = (i < 24 ? "-" : "+") + minutes / 60 + (minutes % 60 == 0 ? ":00" : ":30");
        }
        // The shift is stored per user, in minutes, and defaults to 0.
        int stored = ((SharedPreferences) a.settings.preferences).getInt("epg_shift_min_u" + a.settings.getUserId(), 0);
        AlertDialogBuilder b = new AlertDialogBuilder(a);
        b.setTitle(R.string.misc_epg_offset_row);
        // Example: a stored 90 gives (90+720)/30 = 27, the "+1:30" row. clampIndex receives the
        // list length to keep the checked row within the list.
        b.setSingleChoiceItems(steps, SettingActivity.clampIndex((stored + 720) / 30, steps.length), null);
        // Save hands the choice to SaveChoiceListener code 3; cancel uses a DismissClickListener.
        b.setPositiveButton(R.string.save, new SaveChoiceListener(a, (byte) 3))
                .setNegativeButton(R.string.cancel, new DismissClickListener((byte) 29)).show();
    }
}
