/*
 * Routes a CompoundButton's checked-state change to one of three behaviours, chosen by the kind
 * byte fixed at construction. Kind 0 stores the new state under the "home_new" preference. Kind 1
 * runs the activity's save handler. Any other kind does nothing. The callback must match the kind,
 * or the cast throws ClassCastException: a SettingUIActivity for kinds 0 and 1, and a Chip for
 * every other kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import lantevik.streambox.activity.SettingUIActivity;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {

    public final KeyEvent.Callback callback;
    public final byte kind;

    public CheckedChangeRouter(KeyEvent.Callback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                SettingUIActivity activity = (SettingUIActivity) callback;
                int index = SettingUIActivity.defaultIndex;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.settings.editor;

                // When the settings report "home_new" as remotely managed, the toggle is not saved
                // at all; apply() writes the edit asynchronously.
                if (!activity.settings.isRemoteManaged("home_new")) {
                    editor.putBoolean("home_new", isChecked);
                    editor.apply();
                }
                break;
            }
            case 1: {
                SettingUIActivity activity = (SettingUIActivity) callback;
                int index = SettingUIActivity.defaultIndex;
                activity.saveHandler.run();
                break;
            }
            default: {
                // Chip keeps its own listener private and forwards to it itself, so nothing is
                // forwarded here.
                Chip chip = (Chip) callback;
                break;
            }
        }
    }
}
