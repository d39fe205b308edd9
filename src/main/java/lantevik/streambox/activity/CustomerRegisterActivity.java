/*
 * Account registration screen. onCreate sets up the window, theme and background, creates the
 * session and API client, and binds the name, email, password, confirm-password and progress
 * views. It then attaches RegisterClickListener instances, told apart only by their byte code, to
 * the register button and the login link. The public fields are all set before those listeners
 * exist. Pressing back finishes the screen without calling the base handler.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ErrorLog;
import unnamed.RegisterClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class CustomerRegisterActivity extends BaseActivity {

    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public View progressBar;
    public SettingsSession sessionManager;
    public ApiClient apiClient;
    /**
     * Starts false each time the screen is created.
     */
    public boolean isBusy = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_register;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ErrorLog((byte) 17));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        sessionManager = new SettingsSession(this, (byte) 1);
        apiClient = new ApiClient(this, (byte) 2);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        nameField = findViewById(R.id.et_name);
        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);
        confirmPasswordField = findViewById(R.id.et_confirm_password);
        progressBar = findViewById(R.id.pb);

        // Code 0 drives the register button and code 1 the link back to login, both on the same
        // listener class.
        findViewById(R.id.ll_btn_register).setOnClickListener(new RegisterClickListener(this, (byte) 0));
        findViewById(R.id.tv_login).setOnClickListener(new RegisterClickListener(this, (byte) 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key on its down event is consumed here, so every other key event goes to
        // the base implementation.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
