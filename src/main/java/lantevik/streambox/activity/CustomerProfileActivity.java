/*
 * Profile screen for the signed-in customer. onCreate sets up the window, theme and background,
 * creates the session and API client, and fills the email label and name field from the session's
 * stored preferences. It then binds the three password fields and attaches ProfileClickListener
 * instances, told apart only by their byte code, to the save-name, change-password and
 * delete-account buttons. All fields are assigned before the listeners are attached.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ErrorLog;
import unnamed.ProfileClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class CustomerProfileActivity extends BaseActivity {

    public SettingsSession sessionManager;
    public ApiClient apiClient;
    public EditText nameField;
    public EditText currentPasswordField;
    public EditText newPasswordField;
    public EditText confirmPasswordField;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ErrorLog((byte) 16));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        sessionManager = new SettingsSession(this, (byte) 1);
        apiClient = new ApiClient(this, (byte) 2);

        TextView emailText = findViewById(R.id.tv_email);
        // The session's preferences field is cast to SharedPreferences, and an empty string is
        // shown when no email is stored.
        emailText.setText(((SharedPreferences) sessionManager.preferences).getString("customer_email", ""));

        nameField = findViewById(R.id.et_name);
        // The name field is prefilled with the stored name, or left empty when none is saved, so
        // it can be edited and saved.
        nameField.setText(((SharedPreferences) sessionManager.preferences).getString("customer_name", ""));

        currentPasswordField = findViewById(R.id.et_current_password);
        newPasswordField = findViewById(R.id.et_new_password);
        confirmPasswordField = findViewById(R.id.et_confirm_password);

        // Codes 0, 1 and 2 select the save-name, change-password and delete-account actions of the
        // shared listener.
        findViewById(R.id.ll_btn_save_name).setOnClickListener(new ProfileClickListener(this, (byte) 0));
        findViewById(R.id.ll_btn_change_password).setOnClickListener(new ProfileClickListener(this, (byte) 1));
        findViewById(R.id.ll_btn_delete_account).setOnClickListener(new ProfileClickListener(this, (byte) 2));
    }
}
