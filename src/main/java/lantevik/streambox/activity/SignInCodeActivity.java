/*
 * Shows the activation-code sign-in screen. onCreate applies the theme, insets and bar styling,
 * then creates the progress dialog, an ApiClient with code 2, the settings session and the local
 * database. The add, user list and VPN buttons share SignInCodeClickListener, told apart by codes
 * 0, 1 and 2. The VPN button is shown only when the "is_oven" preference allows it. On TV boxes
 * the code field takes focus, and a dispatcher callback with code 23 handles back navigation.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.InsetsListener3;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.SignInCodeClickListener;
import unnamed.StringUtil;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SignInCodeActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in_code;
    }
    public static final int
            defaultIndex = 0;
    public ProgressDialog progressDialog;
    /**
     * Created once in onCreate and kept in a field, so the same client is reused for every sign-in
     * attempt.
     */
    public ApiClient activationTask;
    public SettingsSession settings;
    public LocalDatabase dnsDatabase;
    public EditText activationCodeInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 22));
        ActivityHelper.applySoftInputMode(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog  = new ProgressDialog(SignInCodeActivity.this);
        activationTask  = new ApiClient(this, (byte) 2);
        settings        = new SettingsSession(SignInCodeActivity.this, (byte) 1);
        dnsDatabase     = new LocalDatabase(SignInCodeActivity.this);

        activationCodeInput = findViewById(R.id.et_activation_code);

        findViewById(R.id.ll_btn_add).setOnClickListener(new SignInCodeClickListener(this, (byte) 0));
        findViewById(R.id.btn_list_users).setOnClickListener(new SignInCodeClickListener(this, (byte) 1));

        findViewById(R.id.btn_vpn).setOnClickListener(new SignInCodeClickListener(this, (byte) 2));
        // The VPN button's visibility follows the same "is_oven" preference read used on the
        // account sign-in screen.
        findViewById(R.id.btn_vpn).setVisibility(StringUtil.getBoolean(
                (SharedPreferences) settings.preferences, "is_oven", true, true) ? View.VISIBLE : View.GONE);

        if (DeviceUtils.isTvBox(this)) {
            activationCodeInput.requestFocus();
        }

        ActivityCallback nbc = new ActivityCallback(this, (byte) 23);
        getOnBackPressedDispatcher().addCallback(this, nbc);
    }
}
