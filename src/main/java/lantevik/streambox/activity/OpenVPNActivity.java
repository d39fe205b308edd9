/*
 * Collects an OpenVPN config path, username and password, stores a profile entry, and starts the
 * connection. onCreate binds the fields and the seven buttons, each to OpenVpnClickListener with
 * its own code. connectVpn validates input, then calls saveProfile before VolumeUtils.l.
 * VpnProfileStore keeps profiles newest first, and OpenVPNProfileActivity lists them.
 */
package lantevik.streambox.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

import lantevik.streambox.item.ItemOpenVpnProfile;

import unnamed.ThemeApplier;
import unnamed.InsetsListener;
import unnamed.ActivityHelper;
import unnamed.ResultLauncher;
import unnamed.ActivityCallback;
import unnamed.VpnProfileStore;
import unnamed.q05;
import unnamed.SettingsSession;
import unnamed.VolumeUtils;
import unnamed.BaseActivity;
import unnamed.ActionDispatcher2;
import unnamed.OpenVpnClickListener;

public class OpenVPNActivity extends BaseActivity {
    public static final int defaultCode = 0;

    public VpnProfileStore profileStore;
    public EditText userNameField;
    public EditText passwordField;
    public EditText urlField;
    public TextView browseButton;
    /**
     * Caller tag taken from the "from" extra; the value "app" hides the user-list button.
     */
    public String from = "";

    public String lastPath = "";

    public final ResultLauncher fileLauncher = registerForResult(new ActionDispatcher2(this, (byte) 20),
            new ThemeApplier((byte) 3));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_vpn;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View theme_bg = findViewById(R.id.theme_bg);
        q05.k(theme_bg, new InsetsListener((byte) 15));

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        userNameField = findViewById(R.id.et_user_name);
        passwordField = findViewById(R.id.et_login_password);
        urlField = findViewById(R.id.et_url);
        profileStore = new VpnProfileStore(this);

        findViewById(R.id.rd_1).setOnClickListener(new OpenVpnClickListener(this, (byte) 0));
        findViewById(R.id.rd_2).setOnClickListener(new OpenVpnClickListener(this, (byte) 1));
        findViewById(R.id.ll_btn_connected).setOnClickListener(new OpenVpnClickListener(this, (byte) 2));
        browseButton = findViewById(R.id.btn_browse);
        browseButton.setOnClickListener(new OpenVpnClickListener(this, (byte) 3));
        findViewById(R.id.btn_openvpn_profiles).setOnClickListener(new OpenVpnClickListener(this, (byte) 4));
        findViewById(R.id.btn_openvpn_help).setOnClickListener(new OpenVpnClickListener(this, (byte) 5));
        findViewById(R.id.btn_list_users).setOnClickListener(new OpenVpnClickListener(this, (byte) 6));
        // The user-list button stays visible only when not opened with from "app" and the
        // multi_account setting is enabled.
        if (from.equals("app") || !new SettingsSession(this, (byte) 1).getConfig().isEnabled("multi_account")){
            findViewById(R.id.btn_list_users).setVisibility(View.GONE);
        }

        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 15));
    }

    public final void connectVpn(String filePath, String username, String password) {
        // All three values are required; if any is null or empty, an error toast is shown and
        // nothing is saved or started.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            Toasty.makeText(this, true, getString(R.string.err_vpn_config_missing), 0);
            return;
        }
        // The server URL is recorded only while its field is visible, after trimming; otherwise
        // the profile's source falls back to the unknown-source label.
        saveProfile(username, password, filePath, urlField.getVisibility() == View.VISIBLE ? urlField.getText().toString().trim() : "");
        VolumeUtils.l(this, filePath, username, password);
    }

    /**
     * Each line is rejoined with "\n", so non-empty output always ends in a newline and an empty
     * stream yields "".
     */
    public static String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        }
        return sb.toString();
    }

    public final String readUri(Uri uri) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = getContentResolver().openInputStream(uri);
             BufferedReader reader = new BufferedReader(new java.io.InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * As called from connectVpn, vpnInfo is the username, vpnOvpn the password, profileName the
     * config path and profileNameOvpn the URL.
     */
    public final void saveProfile(String vpnInfo, String vpnOvpn, String profileName, String profileNameOvpn) {
        if (profileStore == null || TextUtils.isEmpty(profileName)) return;

        String displayName = !TextUtils.isEmpty(vpnInfo) ? vpnInfo : getString(R.string.vpn_profile_default);
        String sourceName = TextUtils.isEmpty(profileNameOvpn) ? getString(R.string.vpn_profile_unknown_source) : profileNameOvpn;
        ItemOpenVpnProfile profile;
        // With the fallbacks above, this test comes down to both vpnInfo and vpnOvpn being
        // non-empty. For example, "user", "pw", "/a.ovpn", "" gives the title "user" and the
        // unknown-source label.
        if (!TextUtils.isEmpty(profileName) && !TextUtils.isEmpty(sourceName) && !TextUtils.isEmpty(displayName)
                && !TextUtils.isEmpty(vpnInfo) && !TextUtils.isEmpty(vpnOvpn)) {
            String title = TextUtils.isEmpty(displayName) ? "" : displayName;
            profile = new ItemOpenVpnProfile(UUID.randomUUID().toString(), title, vpnInfo, vpnOvpn,
                    profileName, sourceName, System.currentTimeMillis());
        } else {
            // incomplete data gives an empty profile, which is not stored
            profile = new ItemOpenVpnProfile("", "", "", "", "", "", System.currentTimeMillis());
        }
        if (!profile.getTitle().isEmpty()) {
            ArrayList<ItemOpenVpnProfile> list = profileStore.getProfiles();
            // Inserted at the front so the newest profile lists first; a fresh UUID is generated
            // each time, so saving the same credentials twice gives two entries.
            list.add(0, profile);
            profileStore.saveProfiles(list);
        }
    }
}
