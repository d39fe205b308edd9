/*
 * Saves the choice made in a settings dialog of SettingActivity, picked by an action code fixed at
 * construction. Most actions read the checked position of the dialog list, write one preference
 * through the session editor unless that setting is remotely managed, and dismiss the dialog.
 * Others clear the EPG cache, open a description dialog or start a cloud sync. Any action code
 * outside 0 to 7 resets the stored settings, re-applies remote features when some are loaded, and
 * marks the activity for recreation.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.callback.Callback;

/**
 * Click handler for the settings dialogs of {@link SettingActivity}; {@link #action} selects
 * which setting the dialog saves. Any other action value resets all settings.
 */
public final class SaveChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Action codes 0 to 7; a listener built with any other code performs the full reset.
     */
    static final byte DEFAULT_ASPECT = 0;
    static final byte NAMES_ONLY = 1;
    static final byte CLEAR_CACHE = 2;
    static final byte EPG_SHIFT = 3;
    static final byte EXTERNAL_PLAYER = 4;
    static final byte CRASH_REPORT = 5;
    static final byte CRASH_REPORT_DESC = 6;
    static final byte SYNC_CLOUD = 7;

    public final byte action;
    public final SettingActivity activity;

    public SaveChoiceListener(SettingActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingActivity d = activity;
        switch (action) {
            case DEFAULT_ASPECT: {
                // The checked list position is the choice; -1 means nothing is checked and is
                // stored as 0.
                int sel = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition();
                SettingsSession settings = d.settings;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                // A locked setting is left unchanged
                if (!settings.isRemoteManaged("aspect_default")) {
                    editor.putInt("default_aspect", sel >= 0 ? sel : 0);
                    editor.apply();
                }
                dialog.dismiss();
                break;
            }
            case NAMES_ONLY: {
                // The first entry means names only; any other position, including none, stores
                // false.
                boolean selectedNames = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition() == 0;
                SettingsSession settings = d.settings;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                if (!settings.isRemoteManaged("names_only")) {
                    editor.putBoolean("ui_names_only", selectedNames);
                    editor.apply();
                }
                // The recreate flag is set even when the setting is locked and nothing was
                // written.
                Callback.setIsRecreate(true);
                dialog.dismiss();
                break;
            }
            case CLEAR_CACHE: {
                d.clearEpgCache();
                dialog.dismiss();
                break;
            }
            case EPG_SHIFT: {
                int selected = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition();
                // With no entry checked nothing is saved and the EPG cache is kept.
                if (selected >= 0) {
                    SettingsSession settings = d.settings;
                    // Each list entry is a 30 minute step, starting at -12 hours
                    int minutes = (selected * 30) - 720;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                    if (!settings.isRemoteManaged("epg_shift")) {
                        // The minutes are saved per user after DialogHelper.clampRotation, e.g.
                        // entry 0 gives -720, entry 24 gives 0 and entry 26 gives 60.
                        editor.putInt("epg_shift_min_u" + settings.getUserId(), DialogHelper.clampRotation(minutes));
                        editor.apply();
                    }
                    // The cache is cleared even when the shift is locked.
                    d.clearEpgCache();
                }
                dialog.dismiss();
                break;
            }
            case EXTERNAL_PLAYER: {
                // The second entry selects the external player; any other position, including
                // none, stores false.
                boolean selectedExternal = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition() == 1;
                SettingsSession settings = d.settings;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                if (!settings.isRemoteManaged("external_player")) {
                    editor.putBoolean("is_external_player", selectedExternal);
                    editor.apply();
                }
                dialog.dismiss();
                break;
            }
            case CRASH_REPORT: {
                // Only the second entry enables crash reports.
                boolean enabled = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition() == 1;
                SettingsSession settings = d.settings;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
                if (!settings.isRemoteManaged("crash_report")) {
                    editor.putBoolean("crash_report", enabled);
                    editor.apply();
                }
                dialog.dismiss();
                break;
            }
            case CRASH_REPORT_DESC: {
                // Opens an information dialog with a close button and leaves the clicked dialog
                // open.
                AlertDialogBuilder builder = new AlertDialogBuilder(d);
                builder.setTitle(R.string.crash_report_row);
                DialogParams params = builder.params;
                params.message = params.context.getText(R.string.crash_report_desc);
                builder.setPositiveButton(R.string.support_close, new DialogClickListener((byte) 9)).show();
                break;
            }
            case SYNC_CLOUD: {
                // When sync parameters can be built, lastPullAt is reset to 0 before requestSync
                // is called with true; otherwise the toast tells whether sync must be switched on
                // or the user must log in first. Neither path dismisses the dialog.
                if (SyncManager.createSyncParams(new SettingsSession(d, (byte) 1)) != null) {
                    SyncManager.appContext = d.getApplicationContext();
                    SyncManager.lastPullAt = 0L;
                    SyncManager.requestSync(SyncManager.appContext, true);
                    Toast.makeText(d, R.string.misc_sync_started, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(d, d.settings.isLogged()
                                    ? R.string.misc_sync_switch_on : R.string.misc_sync_need_login,
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                SettingsSession settings = d.settings;
                SharedPreferences.Editor e = (SharedPreferences.Editor) settings.editor;
                try {
                    String[] keys = SettingsSession.settingKeys;
                    // Removes the first 64 entries of settingKeys; any exception in this block,
                    // including a key array shorter than 64, skips the rest of the block while the
                    // steps after the catch still run.
                    for (int i = 0; i < 64; i++) e.remove(keys[i]);
                    e.apply();
                    MediaFeatureController features = settings.getFeatures().features;
                    SettingsSession mediaSettings = (SettingsSession) ((TypedCallbackAdapter) features.target).target;
                    // Features are re-applied only when loadFeatures returns something, and the
                    // applied marker is reset to {} first.
                    if (features.loadFeatures() != null) {
                        ((SharedPreferences.Editor) mediaSettings.editor).putString("z4_features_applied", "{}");
                        ((SharedPreferences.Editor) mediaSettings.editor).apply();
                        features.applyFeatures();
                    }
                } catch (Exception ignored) {}
                // After the reset, the TV box flag is recomputed for the device, category ordering
                // is turned off and the activity is marked for recreation.
                SettingsSession.isTvBox = DeviceUtils.isTvBox(d);
                new CachePolicy(d).putBoolean("is_categories_order", false);
                Callback.setIsRecreate(true);
                Toast.makeText(d, R.string.reset_all_settings_done, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
        }
    }
}
