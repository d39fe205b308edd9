/*
 * Settings screen for which networks downloads may use. The Wi-Fi checkbox loads
 * "download_wifi_allowed" (default true), and the mobile checkbox loads "download_mobile_allowed"
 * (default false). Only the mobile setting can be locked by the provider through the
 * "download_mobile" override, which disables it and tags its label. A summary line shows one of
 * four messages chosen from the two checkbox states. The back arrow and the save button both use
 * DownloadClickListener, told apart by their mode byte.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.DownloadClickListener;
import unnamed.InsetsListener3;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SettingDownloadActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public SettingsSession prefs;
    public CheckBox wifiSwitch;
    public CheckBox mobileSwitch;
    public TextView networkSummary;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_download;
    }

    /**
     * Reads the live checkbox states, not the preferences, so it reflects whatever is currently
     * ticked. Both checked gives "any", Wi-Fi alone gives "wifi only", mobile alone gives "mobile
     * only", and neither gives "blocked".
     */
    public final void updateNetworkSummary() {
        boolean wifi   =   wifiSwitch.isChecked();
        boolean mobile = mobileSwitch.isChecked();

        int msgRes;
        if (wifi) {
            msgRes = mobile
                    ? R.string.download_network_summary_any
                    : R.string.download_network_summary_wifi_only;
        } else {
            msgRes = mobile
                    ? R.string.download_network_summary_mobile_only
                    : R.string.download_network_summary_blocked;
        }
        networkSummary.setText(msgRes);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityHelper.prepareWindow(this);

        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 13);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        ImageView backBtn = findViewById(R.id.iv_back_page);
        backBtn.setOnClickListener(new DownloadClickListener(this, (byte) 0));
        if (DeviceUtils.isTvBox(this)) {
            backBtn.setVisibility(View.GONE);
        }
        prefs = new SettingsSession(this, (byte) 1);

        networkSummary = findViewById(R.id.tv_download_network_summary);

        wifiSwitch = findViewById(R.id.switch_wifi);
        wifiSwitch.setChecked(((SharedPreferences) prefs.preferences).getBoolean("download_wifi_allowed", true));

        mobileSwitch = findViewById(R.id.switch_mobile);
        // The provider may lock the mobile-data download setting.
        boolean mobileLocked = prefs.isRemoteManaged("download_mobile");
        // When locked, the override value is shown, falling back to the stored preference if the
        // override lacks the key. The box is disabled so it cannot be changed, and its label is
        // tagged as provider-set.
        if (mobileLocked) {
            mobileSwitch.setChecked(prefs.getOverrides().getBoolean(
                    "download_mobile",
                    ((SharedPreferences) prefs.preferences).getBoolean("download_mobile_allowed", false)));
            mobileSwitch.setEnabled(false);
            mobileSwitch.setText(mobileSwitch.getText() + " · " + getString(R.string.set_by_provider));
        } else {
            mobileSwitch.setChecked(((SharedPreferences) prefs.preferences).getBoolean("download_mobile_allowed", false));
        }

        findViewById(R.id.ll_btn_save).setOnClickListener(new DownloadClickListener(this, (byte) 1));

        // Must run after both checkboxes have been given their initial states, because it reads
        // them.
        updateNetworkSummary();

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed only on ACTION_DOWN; Back finishes the screen, Home opens the
        // home screen, and every other key uses the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME && event.getAction() == KeyEvent.ACTION_DOWN) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
