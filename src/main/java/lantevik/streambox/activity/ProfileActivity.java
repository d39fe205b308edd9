/*
 * Shows the signed-in account and device details. updateProfileInfo copies the username,
 * connection counts, expiry, display name, message and status from the settings session and its
 * SharedPreferences into the text views. onCreate binds those views and fills them from stored
 * values. Then, if the network is up and credentials exist, it sends a RequestTask to the stored
 * server, whose reply goes to a DispatchHolder. It also shows the device ID and the server host
 * without its scheme. The back key closes the screen and the home key opens home.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.DispatchHolder;
import unnamed.HiddenOnlyClickListener;
import unnamed.ProfileClickListener;
import unnamed.RequestTask;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.StringUtil;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.InsetsListener;

public class ProfileActivity extends BaseActivity {

    public static final int defaultMode = 0;

    /**
     * Built in onCreate before updateProfileInfo, which reads its preferences directly.
     */
    public SettingsSession session;

    public TextView tv_profile_name, tv_active_connections,
            tv_card_expiry, card_any_name, tv_profile_note,
            tv_active, tv_active_none;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Reads values that are already stored and sends no request, so it can run before or after the
     * server reply.
     */
    public final void updateProfileInfo() {
        tv_profile_name.setText(session.getUsername());

        String act = ((SharedPreferences) session.preferences).getString("active_cons", "");
        String maxCon = ((SharedPreferences) session.preferences).getString("max_connections", "");

        // A missing or blank count becomes "0", so both sides of the " / " separator always show a
        // number.
        if (act == null || act.trim().isEmpty()) {
            act = "0";
        }
        if (maxCon == null || maxCon.trim().isEmpty()) {
            maxCon = "0";
        }
        String con = StringUtil.join(act, " / ", maxCon);
        tv_active_connections.setText(con);

        String expDate = session.getExpDate();

        // A null, blank or "0" expiry shows the unlimited label. Any other value goes as-is to
        // convertIntToDate, which formats it with the full month name, a two-digit day and the
        // year.
        if (expDate == null || expDate.trim().isEmpty() || expDate.trim().equals("0")) {
            tv_card_expiry.setText(R.string.unlimited);
        } else {
            tv_card_expiry.setText(FormatUtils.convertIntToDate(expDate, "MMMM dd, yyyy"));
        }

        card_any_name.setText(session.getAnyName());

        tv_profile_note.setText(((SharedPreferences) session.preferences).getString("message", ""));

        // The match is exact and case-sensitive: only "Active" shows the active badge. Any other
        // value, including the empty default when the key is missing, shows that raw text in the
        // other view.
        if (((SharedPreferences) session.preferences).getString("status", "").equals("Active")) {
            tv_active.setVisibility(View.VISIBLE);
            tv_active_none.setVisibility(View.GONE);
        } else {
            tv_active.setVisibility(View.GONE);
            tv_active_none.setVisibility(View.VISIBLE);
            tv_active_none.setText(((SharedPreferences) session.preferences).getString("status", ""));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener insetsListener = new InsetsListener((byte) 21);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        session = new SettingsSession(this, (byte) 1);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new ProfileClickListener(this, (byte) 0));
        // TV boxes hide the on-screen back arrow, and the back key in onKeyDown closes the screen
        // instead.
        if(DeviceUtils.isTvBox(ProfileActivity.this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        tv_profile_name = findViewById(R.id.tv_profile_name);
        tv_active_connections = findViewById(R.id.tv_active_connections);
        tv_card_expiry = findViewById(R.id.tv_card_expiry);
        card_any_name = findViewById(R.id.card_any_name);
        tv_profile_note = findViewById(R.id.tv_profile_note);
        tv_active = findViewById(R.id.tv_active);
        tv_active_none = findViewById(R.id.tv_active_none);
        // The seven views must be bound before this call, or it will throw on a null view.
        updateProfileInfo();

        // Any exception in this block is swallowed, so the screen still opens with the stored
        // values.
        try {
            if(NetworkUtils.isConnected(this)) {
                String finalUsername = session.getUsername();
                String finalServerUrl = session.getServerUrl();
                // The request is sent only when the username is non-blank and the server URL is
                // non-blank. The password is not checked.
                if(finalUsername != null && !finalUsername.trim().isEmpty()
                        && !finalServerUrl.trim().isEmpty()){
                    new RequestTask(new DispatchHolder(this, (byte) 28), finalServerUrl, StreamUtils.buildCredentialsForm(finalUsername, session.getPassword()))
                            .execute();
                }
            }
        } catch (Exception e) {
        }

        String mDeviceID = DeviceUtils.getDeviceID(this);
        ((TextView)findViewById(R.id.tv_profile_device)).setText(mDeviceID);
        // The same device ID string is shown in the view and given to the row's listener.
        findViewById(R.id.ll_profile_device).setOnClickListener(new HiddenOnlyClickListener(this, mDeviceID, (byte) 10));

        String  finalUsername = session.getUsername();
        String serverUrl = "";
        // Without a username, serverUrl stays empty and the server row below is hidden.
        if(finalUsername != null && !finalUsername.trim().isEmpty()) {
            serverUrl = session.getServerUrl();
            serverUrl = serverUrl.replaceFirst("^https?://", "");
            if (serverUrl.endsWith(":")) {
                serverUrl = serverUrl.substring(0, serverUrl.length() - 1);
            }
        }
        if (serverUrl.isEmpty()) {
            findViewById(R.id.ll_profile_server).setVisibility(View.GONE);
        } else {
            ((TextView)findViewById(R.id.tv_profile_server)).setText(serverUrl);
        }

        findViewById(R.id.btn_delete_account).setOnClickListener(new ProfileClickListener(this, (byte) 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only down events are handled. Both keys are consumed here, and any other key goes to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
