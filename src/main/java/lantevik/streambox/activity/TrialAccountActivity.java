/*
 * Shows a trial-account screen: it builds a user name from the device ID, displays it and, when
 * connected, requests trial data from the server under that name. The add button stays hidden
 * until updateActionLabel sets its label and click handler. When offline, only a toast appears, no
 * request is sent and the button stays hidden. The list-users button is hidden when the
 * multi_account setting is off.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;


import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.InsetsListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.LocalDatabase;
import unnamed.RemoteTask;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.TrialClickListener;
import unnamed.ViewInsetsCompat;

public class TrialAccountActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public ApiClient apiClient;
    public SettingsSession prefs;
    public LocalDatabase database;

    public TextView messageText, loginText, noteText;
    public LinearLayout addButtonContainer;
    public ProgressDialog progressDialog;
    /**
     * Replaced in onCreate by the fixed prefix plus the upper-cased device ID; this value is sent
     * as the user name of the get_trial request.
     */
    public String userName = "N/A";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_trial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ── Edge-to-edge + insets ──
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener insetsListener = new InsetsListener((byte) 10);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        EdgeToEdgeHelper.setupStatusBar(this);
        EdgeToEdgeHelper.setupNavigationBar(this);
        EdgeToEdgeHelper.setupDisplayCutout(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        apiClient = new ApiClient(this, (byte) 2);
        prefs = new SettingsSession(this, (byte) 1);
        database = new LocalDatabase(this);

        findViewById(R.id.btn_list_users).setOnClickListener(new TrialClickListener(this, (byte) 0));
        if (!prefs.getSettings().getBoolean("multi_account")) {
            findViewById(R.id.btn_list_users).setVisibility(View.GONE);
        }

        userName = "WIXOS" + DeviceUtils.getDeviceID(this).toUpperCase();
        ((TextView) findViewById(R.id.tv_user_name)).setText(userName);

        messageText = findViewById(R.id.tv_msg);
        loginText = findViewById(R.id.tv_login_text);
        addButtonContainer = findViewById(R.id.ll_btn_add);
        addButtonContainer.setVisibility(View.GONE);
        noteText = findViewById(R.id.tv_msg_note);

        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
        } else {
            new RemoteTask(new CallbackDispatcher(this, (byte) 10), apiClient.reportRequest("get_trial",userName,"","",""))
                    .execute();
        }
    }

    public void updateActionLabel(boolean isRegistered) {
        // true selects the create-account label and false the login label; both cases reveal the
        // add button and attach its click handler.
        if (isRegistered) {
            loginText.setText(getString(R.string.create_trial_account));
        } else {
            loginText.setText(getString(R.string.login_trial_account));
        }
        addButtonContainer.setVisibility(View.VISIBLE);
        addButtonContainer.setOnClickListener(new TrialClickListener(this, (byte) 1));
    }

}
