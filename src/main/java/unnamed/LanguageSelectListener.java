package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import lantevik.streambox.activity.SettingActivity;

/** Saves the default audio or subtitle language code picked in SettingActivity's language dialog. */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final boolean subtitle;
    public final String[] codes;

    public LanguageSelectListener(SettingActivity activity, boolean subtitle, String[] codes) {
        this.activity = activity;
        this.subtitle = subtitle;
        this.codes = codes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int checked = ((AlertDialogWrapper) dialog).alert.listView.getCheckedItemPosition();
        if (checked >= 0 && checked < codes.length) {
            ((SharedPreferences) activity.settings.preferences).edit()
                    .putString(subtitle ? "pref_sub_lang" : "pref_audio_lang", codes[checked]).apply();
        }
        dialog.dismiss();
    }
}
