/*
 * Runnable that carries out one settings-screen action, chosen by the action byte given at
 * construction, against a SettingActivity. Many cases either open a sub-screen or web page through
 * an Intent, or build a single-choice dialog whose checked row is read from the activity's
 * SharedPreferences and whose Save listener receives the option array. Provider-controlled options
 * first call blockIfProviderLocked with their key and return early if it reports true. Favorites
 * export and import hand off to the system document picker with request codes 1001 and 1002, so
 * their results come back through the activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.z4iptv.player.R;

import java.lang.ref.WeakReference;

import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.HelpActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingDownloadActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.activity.WebActivity;

public final class SettingActionListener implements Runnable {
    public final byte action;
    public final SettingActivity activity;

    public SettingActionListener(SettingActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        String str;
        SettingActivity settingActivity;
        int i = SettingActivity.DEFAULT_INDEX;
        // Actions 0 to 28 each have their own case; any other byte, including a negative one,
        // falls through to the idle-dim toggle in default.
        switch (this.action) {
            case 0:
                settingActivity = this.activity;
                // When blockIfProviderLocked reports true for this key, no dialog is shown; the
                // same guard comes before cases 2, 3, 11, 24, 25 and 27.
                if (settingActivity.blockIfProviderLocked("external_player")) {
                    return;
                }
                String[] strArr0 = {settingActivity.getString(R.string.internal_player), settingActivity.getString(R.string.external_player)};
                // Row 0 is the internal player and row 1 the external one, so the stored boolean
                // maps straight to the checked index; a missing key checks the internal player.
                int iChecked0 = ((SharedPreferences) settingActivity.settings.preferences).getBoolean("is_external_player", false) ? 1 : 0;
                AlertDialogBuilder alertDialogBuilderP0 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP0.setTitle(R.string.external_player);
                alertDialogBuilderP0.setSingleChoiceItems(strArr0, iChecked0, null);
                alertDialogBuilderP0.setPositiveButton(R.string.save, new SaveChoiceListener(settingActivity, (byte) 4)).setNegativeButton(R.string.cancel, new CancelClickListener((byte) 1)).show();
                return;
            case 1:
                this.activity.showSubtitleStyleDialog();
                return;
            case 2:
                settingActivity = this.activity;
                if (settingActivity.blockIfProviderLocked("aspect_default")) {
                    return;
                }
                String[] strArr = {"Fit", "Fill", "Zoom"};
                // The stored aspect index, 0 when unset, goes through clampIndex with the option
                // count 3 before it becomes the checked row among Fit, Fill and Zoom.
                int iClampIndex = SettingActivity.clampIndex(((SharedPreferences) settingActivity.settings.preferences).getInt("default_aspect", 0), 3);
                AlertDialogBuilder alertDialogBuilderP = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP.setTitle(R.string.default_aspect);
                alertDialogBuilderP.setSingleChoiceItems(strArr, iClampIndex, null);
                alertDialogBuilderP.setPositiveButton(R.string.save, new SaveChoiceListener(settingActivity, (byte) 0)).setNegativeButton(R.string.cancel, new DismissClickListener((byte) 25)).show();
                return;
            case 3:
                settingActivity = this.activity;
                if (settingActivity.blockIfProviderLocked("speed_default")) {
                    return;
                }
                String[] strArr3 = {"0.5x", "0.75x", "Normal (1x)", "1.25x", "1.5x", "1.75x", "2x"};
                // fArr must stay index-aligned with strArr3: the labels are what the user sees,
                // and this same array goes to the Save listener.
                float[] fArr = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
                float f = ((SharedPreferences) settingActivity.settings.preferences).getFloat("default_speed", 1.0f);
                // Row 2, "Normal (1x)", is checked when no stored speed matches an option.
                int i2 = 2;
                for (int i3 = 0; i3 < 7; i3++) {
                    // Speeds are compared with a 0.01 tolerance rather than ==; for example, a
                    // stored 1.2499 still checks 1.25x at index 3, while 1.3 matches nothing and
                    // leaves index 2.
                    if (Math.abs(fArr[i3] - f) < 0.01f) {
                        i2 = i3;
                        break;
                    }
                }
                AlertDialogBuilder alertDialogBuilderP3 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP3.setTitle(R.string.default_speed);
                alertDialogBuilderP3.setSingleChoiceItems(strArr3, i2, null);
                alertDialogBuilderP3.setPositiveButton(R.string.save, new DialogClickListener2(settingActivity, fArr, (byte) 13)).setNegativeButton(R.string.cancel, new DismissClickListener((byte) 27)).show();
                return;
            case 4:
                // Each callback argument gets its own UpdateCallback of mode 13, so the same
                // handler runs whichever one showUnlockDialog calls; null and true are passed for
                // its second and third parameters.
                UnlockDialog.showUnlockDialog(this.activity, null, true, new UpdateCallback(this.activity, (byte) 13), new UpdateCallback(this.activity, (byte) 13));
                return;
            case 5:
                // Cases 5 and 6 share showLanguageDialog; the flag is false for the audio-language
                // preference and true for subtitles.
                this.activity.showLanguageDialog(R.string.pref_audio_lang, false);
                return;
            case 6:
                this.activity.showLanguageDialog(R.string.pref_sub_lang, true);
                return;
            case 7:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingDownloadActivity.class));
                return;
            case 8:
                // Feedback goes through a new AdLoaderFactory built on this activity, with the
                // localized feedback string as its argument.
                new AdLoaderFactory(this.activity).sendFeedback(this.activity.getString(R.string.feedback));
                return;
            case 9:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingGeneralActivity.class));
                return;
            case 10:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingUIActivity.class));
                return;
            case 11:
                settingActivity = this.activity;
                if (settingActivity.blockIfProviderLocked("names_only")) {
                    return;
                }
                String[] strArr6 = {settingActivity.getString(R.string.names_only_on), settingActivity.getString(R.string.names_only_off)};
                // The checked index is inverted: row 0 means names only on, so a stored true (also
                // the default when unset) checks 0 and false checks 1.
                int iChecked3 = !((SharedPreferences) settingActivity.settings.preferences).getBoolean("ui_names_only", true) ? 1 : 0;
                AlertDialogBuilder alertDialogBuilderP6 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP6.setTitle(R.string.list_style);
                alertDialogBuilderP6.setSingleChoiceItems(strArr6, iChecked3, null);
                alertDialogBuilderP6.setPositiveButton(R.string.save, new SaveChoiceListener(settingActivity, (byte) 1)).setNegativeButton(R.string.cancel, new DismissClickListener((byte) 26)).show();
                return;
            case 12:
                settingActivity = this.activity;
                // This suffix is appended to a menu label to mark it as provider-set.
                String strM = "  \u00b7 " + settingActivity.getString(R.string.set_by_provider);
                boolean zIsEnabled = settingActivity.settings.isRemoteManaged("menu_radio");
                String[] strArr7 = new String[4];
                StringBuilder sb = new StringBuilder();
                sb.append(settingActivity.getString(R.string.radio));
                // The radio row gets the suffix when isRemoteManaged("menu_radio") is true; each
                // of the other three rows gets it when its override isEnabled check is false.
                if (zIsEnabled) {
                    str = strM;
                } else {
                    str = "";
                }
                sb.append(str);
                strArr7[0] = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(settingActivity.getString(R.string.catch_up_home));
                sb2.append(settingActivity.settings.getOverrides().isEnabled("catchup") ? "" : strM);
                strArr7[1] = sb2.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append(settingActivity.getString(R.string.live_with_epg_home));
                sb3.append(settingActivity.settings.getOverrides().isEnabled("epg_guide") ? "" : strM);
                strArr7[2] = sb3.toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append(settingActivity.getString(R.string.multiple_screen));
                if (settingActivity.settings.getOverrides().isEnabled("multiscreen")) {
                    str = "";
                } else {
                    str = strM;
                }
                sb4.append(str);
                strArr7[3] = sb4.toString();
                String[] strArr8 = strArr7;
                SettingsSession settingsSession = settingActivity.settings;
                // The checked states follow the row order. Only radio consults the overrides: when
                // it is remote managed, overrideBoolean receives the local "menu_show_radio" value
                // (default false) as its second argument. The other three rows read only their
                // local keys, which default to true.
                boolean[] zArr = {zIsEnabled ? settingsSession.getOverrides().overrideBoolean("menu_radio", ((SharedPreferences) settingsSession.preferences).getBoolean("menu_show_radio", false)) : ((SharedPreferences) settingsSession.preferences).getBoolean("menu_show_radio", false), ((SharedPreferences) settingActivity.settings.preferences).getBoolean("menu_show_catchup", true), ((SharedPreferences) settingActivity.settings.preferences).getBoolean("menu_show_epg", true), ((SharedPreferences) settingActivity.settings.preferences).getBoolean("menu_show_multiscreen", true)};
                AlertDialogBuilder alertDialogBuilderP7 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP7.setTitle(R.string.menu_items);
                // The same zArr instance goes to the checkbox listener, to the dialog's
                // checkedItems and to the Save listener, so all three share one array of states.
                CheckedChangeListener checkedChangeListener = new CheckedChangeListener(zArr);
                // Multi-choice list: items, listener and checked states go straight into the dialog params
                DialogParams params = alertDialogBuilderP7.params;
                params.items = strArr8;
                params.onCheckboxClickListener = checkedChangeListener;
                params.checkedItems = zArr;
                params.isMultiChoice = true;
                alertDialogBuilderP7.setPositiveButton(R.string.save, new DialogClickListener2(settingActivity, zArr, (byte) 15)).setNegativeButton(R.string.cancel, new CancelClickListener((byte) 3)).show();
                return;
            case 13:
                // Cases 13 and 14 open the legal pages in the in-app WebActivity, passing a URL
                // and a localized page title as extras.
                Intent intent = new Intent(this.activity, (Class<?>) WebActivity.class);
                intent.putExtra("web_url", "https://streamapp.example/privacy-policy");
                intent.putExtra("page_title", this.activity.getResources().getString(R.string.privacy_policy));
                this.activity.startActivity(intent);
                return;
            case 14:
                Intent intent2 = new Intent(this.activity, (Class<?>) WebActivity.class);
                intent2.putExtra("web_url", "https://streamapp.example/terms");
                intent2.putExtra("page_title", this.activity.getResources().getString(R.string.terms_and_conditions));
                this.activity.startActivity(intent2);
                return;
            case 15:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) UpgradeActivity.class));
                return;
            case 16:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) AboutUsActivity.class));
                return;
            case 17:
                Toast.makeText(this.activity, R.string.update_checking, Toast.LENGTH_SHORT).show();
                // The update check runs on a new thread named "update-check"; it gets the
                // application context, and the activity only through a WeakReference.
                new Thread(new TaskDispatcher2(this.activity.getApplicationContext(), new WeakReference(this.activity), (byte) 28), "update-check").start();
                return;
            case 18:
                settingActivity = this.activity;
                LocalDatabase localDatabase = new LocalDatabase(settingActivity);
                String strExportFavorites = localDatabase.exportFavorites();

                // Export stops with a toast when exportFavorites returns null or "{}", or JSON
                // whose live, movie and series favorite arrays are all empty; emptiness is checked
                // by substring matching.
                if (strExportFavorites == null || strExportFavorites.equals("{}") ||
                   (strExportFavorites.contains("\"live_favorites\":[]") && strExportFavorites.contains("\"movie_favorites\":[]") && strExportFavorites.contains("\"series_favorites\":[]"))) {
                    Toast.makeText(settingActivity, R.string.no_favorites, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The favorites string built above is not attached to this intent; only request
                // code 1001 identifies the picker's result.
                Intent intent4 = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent4.addCategory(Intent.CATEGORY_OPENABLE);
                intent4.setType("application/json");
                intent4.putExtra(Intent.EXTRA_TITLE, "streamapp_favorites.json");
                // startActivityForResult throws ActivityNotFoundException when no app handles the
                // intent; the catch turns that, or any other exception, into an export-failed
                // toast.
                try {
                    settingActivity.startActivityForResult(intent4, 1001);
                } catch (Exception e) {
                    Toast.makeText(settingActivity, R.string.export_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            case 19:
                settingActivity = this.activity;
                Intent intent5 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent5.addCategory(Intent.CATEGORY_OPENABLE);
                intent5.setType("application/json");
                try {
                    // Import uses the same pattern: request code 1002, with any launch failure
                    // shown as an import-failed toast.
                    settingActivity.startActivityForResult(intent5, 1002);
                } catch (Exception e) {
                    Toast.makeText(settingActivity, R.string.import_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            case 20:
                settingActivity = this.activity;
                // Clears every key in the private "cache_manager" SharedPreferences file; apply()
                // writes asynchronously, so the toast can appear before the write finishes.
                android.content.SharedPreferences prefs = settingActivity.getApplicationContext().getSharedPreferences("cache_manager", android.content.Context.MODE_PRIVATE);
                prefs.edit().clear().apply();
                Toast.makeText(settingActivity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
                return;
            case 21:
                settingActivity = this.activity;
                AlertDialogBuilder alertDialogBuilderP8 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP8.setTitle(R.string.reset_all_settings);
                DialogParams params2 = alertDialogBuilderP8.params;
                // Nothing is reset here; only the confirm button runs SaveChoiceListener mode 8.
                params2.message = params2.context.getText(R.string.reset_all_settings_msg);
                alertDialogBuilderP8.setPositiveButton(R.string.reset_all_settings_btn, new SaveChoiceListener(settingActivity, (byte) 8)).setNegativeButton(R.string.cancel, new CancelClickListener((byte) 7)).show();
                return;
            case 22:
                this.activity.startActivity(new Intent(this.activity, (Class<?>) HelpActivity.class));
                return;
            case 23:
                Intent intent3 = new Intent(this.activity, (Class<?>) HelpActivity.class);
                intent3.putExtra("open_support", true);
                this.activity.startActivity(intent3);
                return;
            case 24:
                settingActivity = this.activity;
                if (settingActivity.blockIfProviderLocked("guide_layout")) {
                    return;
                }
                // strArr9 holds the stored value for each row: "" for automatic, then "grid" and
                // "list". The labels come from strArr10, whose automatic text depends on isTvBox
                // being Boolean.TRUE.
                final String[] strArr9 = {"", "grid", "list"};
                String[] strArr10 = {settingActivity.getString(Boolean.TRUE.equals(settingActivity.isTvBox) ? R.string.epg_layout_auto_tv : R.string.epg_layout_auto_phone), settingActivity.getString(R.string.epg_layout_grid), settingActivity.getString(R.string.epg_layout_list)};
                String string = ((SharedPreferences) settingActivity.settings.preferences).getString("guide_layout", "");
                // Any stored value other than exactly "grid" or "list" counts as automatic; for
                // example, "GRID" or an empty string checks row 0.
                if (!"grid".equals(string) && !"list".equals(string)) {
                    string = "";
                }
                int i4 = "grid".equals(string) ? 1 : "list".equals(string) ? 2 : 0;
                AlertDialogBuilder alertDialogBuilderP9 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP9.setTitle(R.string.epg_guide_layout);
                alertDialogBuilderP9.setSingleChoiceItems(strArr10, i4, null);
                alertDialogBuilderP9.setPositiveButton(R.string.save, new DialogClickListener2(settingActivity, strArr9, (byte) 16)).setNegativeButton(R.string.cancel, new CancelClickListener((byte) 4)).show();
                return;
            case 25:
                settingActivity = this.activity;
                if (settingActivity.blockIfProviderLocked("remind_lead")) {
                    return;
                }
                // These are the allowed reminder leads in minutes, where 0 uses the lead-start
                // label.
                final int[] iArr = {0, 1, 2, 5, 10};
                String[] strArr11 = new String[iArr.length];
                int i5 = ((SharedPreferences) settingActivity.settings.preferences).getInt("remind_lead", 2);
                // A stored lead outside the list resets to 2, the same as the default when unset;
                // for example, 3 becomes 2 and checks row 2.
                if (i5 != 0 && i5 != 1 && i5 != 2 && i5 != 5 && i5 != 10) {
                    i5 = 2;
                }
                int i6 = 0;
                // A single pass builds each label and finds the checked row; non-zero leads are
                // formatted into epg_remind_lead_min.
                for (int i7 = 0; i7 < iArr.length; i7++) {
                    int i8 = iArr[i7];
                    strArr11[i7] = i8 == 0 ? settingActivity.getString(R.string.epg_remind_lead_start) : settingActivity.getString(R.string.epg_remind_lead_min, Integer.valueOf(i8));
                    if (iArr[i7] == i5) {
                        i6 = i7;
                    }
                }
                AlertDialogBuilder alertDialogBuilderP10 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP10.setTitle(R.string.epg_remind_lead_row);
                alertDialogBuilderP10.setSingleChoiceItems(strArr11, i6, null);
                // The same iArr goes to the Save listener, so its order must match the labels;
                // that holds here because strArr11 was built from iArr by index.
                alertDialogBuilderP10.setPositiveButton(R.string.save, new DialogClickListener2(settingActivity, iArr, (byte) 14)).setNegativeButton(R.string.cancel, new DismissClickListener((byte) 28)).show();
                return;
            case 26:
                try {
                    // Opens the system Wi-Fi settings by its action string; devices without that
                    // screen throw, and the catch shows a not-available toast.
                    this.activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    return;
                } catch (Exception e) {
                    Toast.makeText(this.activity, R.string.err_not_available_device, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 27:
                settingActivity = this.activity;
                if (settingActivity.blockIfProviderLocked("crash_report")) {
                    return;
                }
                String[] strArr12 = {settingActivity.getString(R.string.crash_report_off), settingActivity.getString(R.string.crash_report_on)};
                // Crash reporting defaults to off: row 0 is off, row 1 is on, and a missing key
                // checks row 0.
                int iChecked4 = ((SharedPreferences) settingActivity.settings.preferences).getBoolean("crash_report", false) ? 1 : 0;
                AlertDialogBuilder alertDialogBuilderP11 = new AlertDialogBuilder(settingActivity);
                alertDialogBuilderP11.setTitle(R.string.crash_report_row);
                alertDialogBuilderP11.setSingleChoiceItems(strArr12, iChecked4, null);
                AlertDialogBuilder alertDialogBuilderP12 = alertDialogBuilderP11.setPositiveButton(R.string.save, new SaveChoiceListener(settingActivity, (byte) 5));
                alertDialogBuilderP12.setNeutralButton(R.string.crash_report_what, new SaveChoiceListener(settingActivity, (byte) 6));
                alertDialogBuilderP12.setNegativeButton(R.string.cancel, new CancelClickListener((byte) 2)).show();
                return;
            case 28:
                settingActivity = this.activity;
                // Case 28 and default share showToggleDialog, passing a title, the preference key,
                // its current value (false for show_ch_num and true for idle_dim when unset) and a
                // ConfigHolder of mode 0 or 1 on the settings session.
                settingActivity.showToggleDialog(R.string.misc_show_ch_num, "show_ch_num", ((SharedPreferences) settingActivity.settings.preferences).getBoolean("show_ch_num", false), new ConfigHolder(this.activity.settings, (byte) 0));
                return;
            default:
                settingActivity = this.activity;
                settingActivity.showToggleDialog(R.string.misc_idle_dim, "idle_dim", ((SharedPreferences) settingActivity.settings.preferences).getBoolean("idle_dim", true), new ConfigHolder(this.activity.settings, (byte) 1));
                return;
        }
    }
}
