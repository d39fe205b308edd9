/*
 * Email and password login screen. onCreate sets up the window, theme and background, creates the
 * session and API client, and binds the input fields and progress view. It then attaches three
 * LoginClickListener instances, told apart only by their byte code, to the login button and the
 * register and forgot-password links; the fields are public and are set before any listener is
 * attached. The back key closes the screen directly.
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
import unnamed.LoginClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class CustomerLoginActivity extends BaseActivity {

    public EditText emailField;
    public EditText passwordField;
    public View progressBar;
    public SettingsSession sessionManager;
    public ApiClient apiClient;
    /**
     * Starts false on each new instance of the screen.
     */
    public boolean isBusy = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_login;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ErrorLog((byte) 15));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        sessionManager = new SettingsSession(this, (byte) 1);
        apiClient = new ApiClient(this, (byte) 2);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);
        progressBar = findViewById(R.id.pb);

        // The codes 0, 1 and 2 pick the login, register and forgot-password behaviour of the
        // shared listener class.
        findViewById(R.id.ll_btn_login).setOnClickListener(new LoginClickListener(this, (byte) 0));
        findViewById(R.id.tv_register).setOnClickListener(new LoginClickListener(this, (byte) 1));
        findViewById(R.id.tv_forgot_password).setOnClickListener(new LoginClickListener(this, (byte) 2));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is consumed, so key-up and every other key still
        // reach the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Finishing here closes the screen without handing the back key to the base class.
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
