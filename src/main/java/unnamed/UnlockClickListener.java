/*
 * Compares the typed password with the stored parental password. A match sets the static unlocked
 * flag, closes the dialog and passes position to the callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.z4iptv.player.R;

/** The parental dialog's unlock button: the right password unlocks this run and tells the callback. */
public final class UnlockClickListener implements View.OnClickListener {
    public final EditText password;
    public final Context context;
    public final SettingsSession preferences;
    public final UnlockCallback callback;
    public final int position;

    public UnlockClickListener(EditText password, Context context, SettingsSession preferences, UnlockCallback callback, int position) {
        this.password = password;
        this.context = context;
        this.preferences = preferences;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is exact, with no trimming. If getAdultPassword returns null, equals is
        // false and the error shows.
        if (!password.getText().toString().equals(preferences.getAdultPassword())) {
            password.setError(context.getString(R.string.err_login_not_incorrect));
            return;
        }
        // The flag is set before the callback runs, so any code the callback reaches already sees
        // the unlocked state.
        ContentLockHelper.unlocked = true;
        DialogHelper.dismissCurrentDialog();
        callback.onUnlocked(position);
    }
}
