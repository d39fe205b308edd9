/*
 * Handles the activation-code screen's buttons by kind: 1 and 2 open other screens, and every
 * other kind runs the code login. That path checks the trimmed code and the network, shows the
 * progress dialog, and starts a UserLoadTask whose users go to a UsersCallback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.UsersListActivity;

/** Kind 0 looks up the account of the typed activation code and logs in; 1 opens the saved users; 2 the VPN. */
public final class SignInCodeClickListener implements View.OnClickListener {
    public final SignInCodeActivity activity;
    public final byte kind;

    public SignInCodeClickListener(SignInCodeActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SignInCodeActivity a = activity;
        if (kind == 1) {
            a.startActivity(new Intent(a, UsersListActivity.class).putExtra("from", ""));
            return;
        }
        if (kind == 2) {
            a.startActivity(new Intent(a, OpenVPNActivity.class).putExtra("from", ""));
            return;
        }
        // Surrounding spaces are removed before both the empty check and the request.
        String code = a.activationCodeInput.getText().toString().trim();
        if (code.isEmpty()) {
            a.activationCodeInput.setError(a.getString(R.string.err_cannot_empty));
            a.activationCodeInput.requestFocus();
            return;
        }
        if (!NetworkUtils.isConnected(a)) {
            Toasty.makeText(a, a.getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // The dialog is shown only after both checks pass, so a rejected tap leaves nothing on
        // screen. The request carries the action name, three empty strings and the code.
        a.progressDialog.show();
        new UserLoadTask(a.activationTask.reportRequest("get_activation_code", "", "", "", code), new UsersCallback(a)).execute();
    }
}
