/*
 * Handles the customer registration screen's buttons: kind 1 closes the screen, and any other kind
 * checks the form and sends a registration request whose answer goes to MultiRoleHandler kind 11.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.CustomerRegisterActivity;

public final class RegisterClickListener implements View.OnClickListener {

    public final CustomerRegisterActivity activity;
    public final byte kind;

    public RegisterClickListener(CustomerRegisterActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CustomerRegisterActivity a = activity;
        if (kind == 1) {
            // Back to the login screen below this one.
            a.finish();
            return;
        }
        String name = StringUtils.getText(a.nameField);
        String email = StringUtils.getText(a.emailField);
        String password = StringUtils.getText(a.passwordField);
        // The checks run in this order and stop at the first failure: an empty field, a mismatched
        // confirmation, then no network.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            Toast.makeText(a, a.getString(R.string.customer_fill_all_fields), Toast.LENGTH_SHORT).show();
        } else if (!password.equals(StringUtils.getText(a.confirmPasswordField))) {
            a.confirmPasswordField.setError(a.getString(R.string.customer_validate_failed));
            a.confirmPasswordField.requestFocus();
        } else if (!NetworkUtils.isConnected(a)) {
            Toasty.makeText(a, a.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
        } else {
            // The device field is a fixed prefix followed by DeviceUtils.getDeviceID, and the
            // three trailing empty strings fill the request's remaining arguments.
            new LoginRequestTask(new MultiRoleHandler(a, (byte) 11), a.apiClient.customerRequest("customer_register",
                    name, email, password, "WIXOS" + DeviceUtils.getDeviceID(a), "", "", ""), (byte) 1).execute();
        }
    }
}
