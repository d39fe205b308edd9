/*
 * One click listener serves several sign-in buttons and picks its action by kind; any kind other
 * than 0, 1 or 2 opens the trial screen. Kind 0 either asks the device pairing screen to check its
 * status or runs login. login fills the URL from a chosen saved server, checks that all four
 * fields are filled and that a network is up, and then starts a RequestTask whose result goes to a
 * TypedCallbackAdapter of kind 30.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.item.ItemDns;

/**
 * Buttons of the sign-in screens. Kind 0 logs in with the typed credentials (on the device
 * pairing screen: checks the pairing now); 1 opens the saved users; 2 the VPN; 3 the trial lines.
 */
public final class SignInClickListener implements android.view.View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public SignInClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View view) {
        Activity a = activity;
        switch (kind) {
            case 0:
                if (a instanceof SignInDeviceActivity) ((SignInDeviceActivity) a).checkDeviceStatus(false);
                else login((SignInActivity) a);
                return;
            case 1:
                a.startActivity(new Intent(a, UsersListActivity.class).putExtra("from", ""));
                return;
            case 2:
                a.startActivity(new Intent(a, OpenVPNActivity.class).putExtra("from", ""));
                return;
            default:
                a.startActivity(new Intent(a, TrialAccountActivity.class));
        }
    }

    private static void login(SignInActivity a) {
        // A saved server picked in the list (entry 0 is "External") fills the URL field.
        if (a.dnsAdapter != null && a.dnsAdapter.selectedPosition > 0) {
            // This runs before the checks, so picking a saved server also satisfies the empty-URL
            // check.
            a.urlInput.setText(((ItemDns) ((ArrayList) a.dnsAdapter.items).get(a.dnsAdapter.selectedPosition)).getBase());
        }
        for (EditText field : new EditText[]{a.anyNameInput, a.userNameInput, a.passwordInput, a.urlInput}) {
            // Fields are checked in screen order and only the first empty one is flagged; text
            // made only of spaces counts as empty.
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(a.getString(R.string.err_cannot_empty));
                field.requestFocus();
                return;
            }
        }
        if (!NetworkUtils.isConnected(a)) {
            Toasty.makeText(a, a.getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // The user name is trimmed, but the password and URL are passed as typed.
        new RequestTask(new TypedCallbackAdapter(a, (byte) 30), a.urlInput.getText().toString(), StreamUtils.buildCredentialsForm(
                a.userNameInput.getText().toString().trim(), a.passwordInput.getText().toString())).execute();
    }
}
