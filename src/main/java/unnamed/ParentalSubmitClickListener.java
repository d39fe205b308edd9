/*
 * Handles the save button of the parental-control dialog. It checks three fields in order and
 * stops at the first failure, showing that field's error message. If every check passes, it stores
 * the new PIN through the session's cipher, shows a confirmation toast and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.z4iptv.player.R;

/**
 * The parental-control dialog's save button. With a PIN stored, the current PIN must match it; the
 * new PIN must not be empty and must equal its confirmation. The PIN is stored encrypted.
 */
public final class ParentalSubmitClickListener implements View.OnClickListener {
    public final MediaFeatureController controller;
    public final EditText currentPin;
    public final EditText newPin;
    public final EditText confirmPin;

    public ParentalSubmitClickListener(MediaFeatureController controller, View currentPin, EditText newPin, EditText confirmPin, byte kind) {
        this.controller = controller;
        this.currentPin = (EditText) currentPin;
        this.newPin = newPin;
        this.confirmPin = confirmPin;
    }

    @Override
    public void onClick(View view) {
        // The session provides both the stored PIN and the preferences editor and cipher that are
        // used to save the new one.
        SettingsSession session = (SettingsSession) controller.target;
        String stored = session.getAdultPassword();
        // An empty stored value means no PIN is set yet, so the current-PIN field is not checked.
        // Otherwise the field must match the stored value exactly.
        if (!stored.isEmpty() && !stored.equals(currentPin.getText().toString())) {
            controller.showError(currentPin, R.string.unlock_st_invalid);
            return;
        }
        String pin = newPin.getText().toString();
        // Only an empty string is rejected, so a PIN made of spaces passes this check.
        if (pin.isEmpty()) {
            controller.showError(newPin, R.string.err_cannot_empty);
            return;
        }
        // A mismatch marks the confirmation field, not the new-PIN field, with the same invalid
        // message used for a wrong current PIN.
        if (!pin.equals(confirmPin.getText().toString())) {
            controller.showError(confirmPin, R.string.unlock_st_invalid);
            return;
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) session.editor;
        // The text passed through CredentialCipher.encrypt is what gets stored, under the key
        // adult_password.
        editor.putString("adult_password", ((CredentialCipher) session.holder).encrypt(pin));
        // apply writes in the background; the toast and the dismissal do not wait for the write to
        // finish.
        editor.apply();
        Context context = (Context) controller.holder;
        Toast.makeText(context, context.getString(R.string.customer_password_changed), Toast.LENGTH_SHORT).show();
        controller.dismissDialog();
    }
}
