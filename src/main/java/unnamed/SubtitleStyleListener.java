/*
 * Handles a click on one of the five subtitle style rows of a settings dialog. Rows 0 to 3 step
 * size, color, background and position through their option lists, and row 4 or any higher index
 * toggles smart subtitles. A locked row shows a toast and changes nothing; otherwise the new value
 * is saved unless the settings session reports that key as remotely managed. The dialog is then
 * dismissed and reopened so it shows the new values.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingActivity;

public final class SubtitleStyleListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    /**
     * The lock flags are fixed at construction, one per row in the order size, color, background,
     * position, smart.
     */
    public final boolean subSizeLocked;
    public final boolean subColorLocked;
    public final boolean subBgLocked;
    public final boolean subPosLocked;
    public final boolean subSmartLocked;
    public final String[] subSizeOptions;
    public final String[] subColorOptions;
    public final String[] subBgOptions;
    public final String[] subPosOptions;

    public SubtitleStyleListener(
            SettingActivity activity,
            boolean subSizeLocked, boolean subColorLocked, boolean subBgLocked,
            boolean subPosLocked, boolean subSmartLocked,
            String[] subSizeOptions, String[] subColorOptions,
            String[] subBgOptions, String[] subPosOptions) {

        this.activity = activity;
        this.subSizeLocked = subSizeLocked;
        this.subColorLocked = subColorLocked;
        this.subBgLocked = subBgLocked;
        this.subPosLocked = subPosLocked;
        this.subSmartLocked = subSmartLocked;
        this.subSizeOptions = subSizeOptions;
        this.subColorOptions = subColorOptions;
        this.subBgOptions = subBgOptions;
        this.subPosOptions = subPosOptions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultIndex = SettingActivity.DEFAULT_INDEX;
        SettingActivity settingActivity = activity;

        // Locks are checked first, so a locked row never reaches the preference reads below.
        if ((which == 0 && subSizeLocked)
                || (which == 1 && subColorLocked)
                || (which == 2 && subBgLocked)
                || (which == 3 && subPosLocked)
                || (which == 4 && subSmartLocked)) {
            Toast.makeText(settingActivity, R.string.set_by_provider, Toast.LENGTH_SHORT).show();

        } else if (which == 0) {
            SettingsSession session = settingActivity.settings;
            int cur = ((SharedPreferences) session.preferences).getInt("sub_size", 1);
            // Steps to the next option and wraps around: with 4 size options, an index of 3
            // becomes (3 + 1) % 4 = 0.
            int next = (SettingActivity.clampIndex(cur, subSizeOptions.length) + 1) % subSizeOptions.length;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
            // A remotely managed key is left unchanged without any message, unlike the locked
            // case, which shows a toast.
            if (!session.isRemoteManaged("sub_size")) {
                editor.putInt("sub_size", next);
                editor.apply();
            }

        } else if (which == 1) {
            SettingsSession session = settingActivity.settings;
            int cur = ((SharedPreferences) session.preferences).getInt("sub_color", 0);
            int next = (SettingActivity.clampIndex(cur, subColorOptions.length) + 1) % subColorOptions.length;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
            if (!session.isRemoteManaged("sub_color")) {
                editor.putInt("sub_color", next);
                editor.apply();
            }

        } else if (which == 2) {
            SettingsSession session = settingActivity.settings;
            int cur = ((SharedPreferences) session.preferences).getInt("sub_bg", 0);
            int next = (SettingActivity.clampIndex(cur, subBgOptions.length) + 1) % subBgOptions.length;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
            if (!session.isRemoteManaged("sub_bg")) {
                editor.putInt("sub_bg", next);
                editor.apply();
            }

        } else if (which == 3) {
            SettingsSession session = settingActivity.settings;
            int cur = ((SharedPreferences) session.preferences).getInt("sub_pos", 1);
            // An out-of-range stored position falls back to 1; for example, a stored 5 becomes 1,
            // and with three options the next value is (1 + 1) % 3 = 2.
            if (cur < 0 || cur > 2) {
                cur = 1;
            }
            int next = (cur + 1) % subPosOptions.length;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
            if (!session.isRemoteManaged("sub_pos")) {
                editor.putInt("sub_pos", next);
                editor.apply();
            }

        } else {
            SettingsSession session = settingActivity.settings;
            // Defaults to true when the key is missing, so the first click stores false.
            boolean cur = ((SharedPreferences) session.preferences).getBoolean("sub_smart", true);
            boolean next = !cur;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
            if (!session.isRemoteManaged("sub_smart")) {
                editor.putBoolean("sub_smart", next);
                editor.apply();
            }
        }

        // Reopening rebuilds the dialog, so the row labels reflect the values just saved.
        dialog.dismiss();
        settingActivity.showSubtitleStyleDialog();
    }
}
