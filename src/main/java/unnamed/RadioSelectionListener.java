/*
 * Applies a radio dialog choice to the UI settings screen. Kind 0 saves the home theme at once and
 * flags a recreate. Any other kind only updates the pending blur radius and its label.
 */
package unnamed;

import android.content.SharedPreferences;

import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.callback.Callback;

/** Radio dialog results of the UI settings: kind 0 the home theme, kind 1 the blur radius. */
public final class RadioSelectionListener implements RadioCallback {
    public final SettingUIActivity activity;
    public final byte kind;

    public RadioSelectionListener(SettingUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSelected(int id) {
        if (kind == 0) {
            // -1 is the provider default; the home screen is rebuilt with the new theme.
            ((SharedPreferences) activity.settings.preferences).edit().putInt("home_theme", id).apply();
            activity.updateThemeLabel();
            Callback.setIsRecreate(true);
        } else {
            // Kept until Save writes it.
            activity.blurRadius = id;
            // The label shows the raw id, so dialog ids are used directly as radius values; for
            // example, id 15 shows and stores 15.
            activity.blurRadiusView.setText(String.valueOf(id));
        }
    }
}
