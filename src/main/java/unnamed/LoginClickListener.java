/*
 * Reads the CustomerLoginActivity form and turns clicks into one of three actions: starting
 * registration, collecting an e-mail for a password reset, or sending the login request on a
 * background task. It only reads the activity's fields and apiClient. Results flow back through
 * the listeners it builds.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.CustomerRegisterActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final CustomerLoginActivity activity;
    public final byte kind;

    public LoginClickListener(CustomerLoginActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CustomerLoginActivity a = activity;
        // 0 logs in, 1 opens registration, 2 asks for the e-mail to reset the password.
        if (kind == 1) {
            a.startActivity(new Intent(a, CustomerRegisterActivity.class));
        } else if (kind == 2) {
            EditText email = new EditText(a);
            // The dialog field starts with whatever is already typed in the login e-mail field. It
            // is handed to DialogClickListener2 so the OK handler can read the final text when
            // pressed.
            email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            email.setText(StringUtils.getText(a.emailField));
            new AlertDialog.Builder(a).setView(email)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener2(a, email, (byte) 3))
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else {
            String email = StringUtils.getText(a.emailField);
            String password = StringUtils.getText(a.passwordField);
            // Empty fields are checked before connectivity, so an incomplete form shows the
            // fill-all-fields message even when offline.
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(a, a.getString(R.string.customer_fill_all_fields), Toast.LENGTH_SHORT).show();
            } else if (!NetworkUtils.isConnected(a)) {
                Toasty.makeText(a, a.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            } else {
                // The device ID is joined to a fixed prefix, and empty strings fill the remaining
                // request parameters. The response goes to a ListenerDispatcher of kind 9 built on
                // this activity.
                new LoginRequestTask(new ListenerDispatcher(a, (byte) 9), a.apiClient.customerRequest("customer_login",
                        "", email, password, "WIXOS" + DeviceUtils.getDeviceID(a), "", "", ""), (byte) 0).execute();
            }
        }
    }
}
