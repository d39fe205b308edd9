/*
 * Click handler for one clock choice: it only sets the activity's use24Hour field, which
 * TimeFormatSaveListener later writes to preferences.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.SettingTimeFormatActivity;

/** Kind 0 picks the 12-hour clock, kind 1 the 24-hour clock; Save stores the pick. */
public final class TimeFormatChoiceListener implements View.OnClickListener {
    public final SettingTimeFormatActivity activity;
    public final byte kind;

    public TimeFormatChoiceListener(SettingTimeFormatActivity activity, SettingsSession prefs, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.use24Hour = kind == 1;
    }
}
