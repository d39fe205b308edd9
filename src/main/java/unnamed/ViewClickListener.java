/*
 * Handles the PIN removal button: the typed PIN is compared with the session's stored adult
 * password, and only on a match is it cleared, a toast shown and the dialog closed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.z4iptv.player.R;

/** The parental-control dialog's "Remove PIN" (kind 9): the current PIN must match the stored one. */
public final class ViewClickListener implements View.OnClickListener {
    public final MediaFeatureController controller;
    public final EditText currentPin;

    /**
     * kind is accepted but not stored; this listener has only the one behaviour.
     */
    public ViewClickListener(MediaFeatureController controller, View currentPin, byte kind) {
        this.controller = controller;
        this.currentPin = (EditText) currentPin;
    }

    @Override
    public void onClick(View view) {
        SettingsSession session = (SettingsSession) controller.target;
        // A mismatch, including an empty field against a set PIN, shows the error on the field and
        // leaves the dialog open.
        if (!session.getAdultPassword().equals(currentPin.getText().toString())) {
            controller.showError(currentPin, R.string.unlock_st_invalid);
            return;
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
        editor.putString("adult_password", "");
        editor.apply();
        Context context = (Context) controller.holder;
        Toast.makeText(context, context.getString(R.string.cw_removed), Toast.LENGTH_SHORT).show();
        controller.dismissDialog();
    }
}
