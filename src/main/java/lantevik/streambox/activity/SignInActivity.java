/*
 * Shows the account sign-in form: name, user, password and URL fields, a password visibility
 * toggle, and buttons handled by SignInClickListener under different codes. The "from" extra of
 * the launching intent decides fromStream, and that flag selects which preference key and table
 * supply the saved DNS entries. Those entries appear in a horizontal list after a fixed "External"
 * entry, with "External" selected at first. Both the back dispatcher callback and the hardware
 * back key leave the screen; the key handler clears the stack back to SelectPlayerActivity.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.item.ItemDns;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.EpgTabAdapter;
import unnamed.HiddenOnlyClickListener;
import unnamed.InsetsListener3;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.SignInClickListener;
import unnamed.StringUtil;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.WrappedCallback;

public class SignInActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    /**
     * fromStream starts true and becomes false only when the "from" extra equals "stream".
     */
    public boolean passwordVisible = false,fromStream = true;
    public EpgTabAdapter dnsAdapter;
    public SettingsSession settings;
    public LocalDatabase dnsDatabase;
    public RecyclerView dnsList;
    public ProgressDialog progressDialog;
    public EditText anyNameInput, userNameInput, passwordInput, urlInput;
    public LinearLayout urlLayout;
    public static final int
            defaultIndex = 0;
    /**
     * While an add is not ready, a progress bar replaces the add icon. When it becomes ready, the
     * icon returns, and on TV boxes the add button takes focus.
     */
    public final void setAddButtonReady(boolean ready) {
        if (ready) {
            findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
            findViewById(R.id.pb_add).setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)) {
                findViewById(R.id.ll_btn_add).requestFocus();
            }
        } else {
            findViewById(R.id.iv_add).setVisibility(View.GONE);
            findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 21));
        ActivityHelper.applySoftInputMode(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("stream")) {
            fromStream = false;
        }

        progressDialog  = new ProgressDialog(SignInActivity.this);
        settings        = new SettingsSession(SignInActivity.this, (byte) 1);
        dnsDatabase     = new LocalDatabase(SignInActivity.this);

        urlLayout   = findViewById(R.id.ll_url);
        anyNameInput = findViewById(R.id.et_any_name);
        userNameInput   = findViewById(R.id.et_user_name);
        passwordInput   = findViewById(R.id.et_login_password);
        urlInput        = findViewById(R.id.et_url);

        ImageView btnVisibility = findViewById(R.id.iv_visibility);
        // passwordVisible is still false here, so the toggle always starts with the visibility_off
        // icon.
        if (passwordVisible) {
            btnVisibility.setImageResource(R.drawable.ic_login_visibility);
        } else {
            btnVisibility.setImageResource(R.drawable.ic_login_visibility_off);
        }
        btnVisibility.setOnClickListener(new HiddenOnlyClickListener(this, btnVisibility, (byte) 12));

        findViewById(R.id.ll_btn_add).setOnClickListener(new SignInClickListener(this, (byte) 0));
        findViewById(R.id.btn_list_users).setOnClickListener(new SignInClickListener(this, (byte) 1));

        // The user list button stays visible only when the provider overrides enable
        // "multi_account".
        if (!settings.getOverrides().isEnabled("multi_account")) {
            findViewById(R.id.btn_list_users).setVisibility(View.GONE);
        }

        findViewById(R.id.btn_vpn).setOnClickListener(new SignInClickListener(this, (byte) 2));
        findViewById(R.id.btn_vpn).setVisibility(StringUtil.getBoolean(
                (SharedPreferences) settings.preferences, "is_oven", true, true) ? View.VISIBLE : View.GONE);

        // The lines button is hidden when fromStream is false or "is_trial" is exactly FALSE; a
        // null setting leaves it visible.
        if (!fromStream || Boolean.FALSE.equals(settings.getBooleanSetting("is_trial"))) {
            findViewById(R.id.btn_lines).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_lines).setOnClickListener(new SignInClickListener(this, (byte) 3));

        if (DeviceUtils.isTvBox(this)) {
            anyNameInput.requestFocus();
        }

        dnsList = findViewById(R.id.rv_dns);
        dnsList.setHasFixedSize(true);
        LinearLayoutManager mManager = new LinearLayoutManager(SignInActivity.this, LinearLayoutManager.HORIZONTAL, false);
        dnsList.setLayoutManager(mManager);
        dnsList.setNestedScrollingEnabled(false);

        List<ItemDns> dnsItems = new ArrayList<>();
        // The "External" entry with an empty value is always first, so index 0 (defaultIndex)
        // selects it.
        dnsItems.add(new ItemDns("External",""));

        // If reading the database throws, the exception is swallowed and the list keeps only the
        // "External" entry.
        try {
            if(fromStream){
                // Stream-launched and other logins read separate flags and tables: "is_xui_dns"
                // with tbl_dns_xui, and "is_stream_dns" with tbl_dns_stream.
                if (Boolean.TRUE.equals(((SharedPreferences) settings.preferences).getBoolean("is_xui_dns", false))) {
                    List<ItemDns> savedDnsList = new ArrayList<>(dnsDatabase.getDnsList("tbl_dns_xui"));
                    if (!savedDnsList.isEmpty()) {
                        dnsItems.addAll(savedDnsList);
                    }
                }else {
                    // Even when the list is hidden, the adapter below still receives the
                    // "External" entry and selects it.
                    dnsList.setVisibility(View.GONE);
                }
            }else {
                if (Boolean.TRUE.equals(((SharedPreferences) settings.preferences).getBoolean("is_stream_dns", false))) {
                    List<ItemDns> savedDnsList = new ArrayList<>(dnsDatabase.getDnsList("tbl_dns_stream"));
                    if (!savedDnsList.isEmpty()) {
                        dnsItems.addAll(savedDnsList);
                    }
                }else {
                    dnsList.setVisibility(View.GONE);
                }
            }
        }catch (Exception ignored){}

        dnsAdapter = new EpgTabAdapter(this, (ArrayList) dnsItems, new WrappedCallback(this, (byte) 1));
        dnsList.setAdapter(dnsAdapter);
        dnsAdapter.selectedPosition = defaultIndex;
        // selectedPosition is set before refresh so the first drawn state already marks index 0.
        dnsAdapter.refresh();

        ActivityCallback nbc = new ActivityCallback(this, (byte) 22);
        getOnBackPressedDispatcher().addCallback(this, nbc);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(SignInActivity.this, SelectPlayerActivity.class);
                // CLEAR_TOP together with finish() returns to an existing SelectPlayerActivity
                // rather than stacking a new one on top of this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
